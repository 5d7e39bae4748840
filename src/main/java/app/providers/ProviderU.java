/*
 * Each get call creates a new DependencyE0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderU implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderU(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyE0();
  }
}
