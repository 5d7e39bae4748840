/*
 * Each get call creates a new DependencyQ0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderR implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderR(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyQ0();
  }
}
