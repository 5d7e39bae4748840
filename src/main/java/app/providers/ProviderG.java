/*
 * Each get call creates a new DependencyI0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderG implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderG(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyI0();
  }
}
