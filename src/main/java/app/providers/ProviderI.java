/*
 * Each get call creates a new DependencyW0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderI implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderI(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyW0();
  }
}
