/*
 * Each get call creates a new DependencyU0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderZ implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderZ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyU0();
  }
}
