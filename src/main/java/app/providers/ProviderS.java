/*
 * Each get call creates a new DependencyM0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderS implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderS(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyM0();
  }
}
