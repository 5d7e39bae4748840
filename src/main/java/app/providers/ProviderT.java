/*
 * Each get call creates a new DependencyO0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderT implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderT(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyO0();
  }
}
