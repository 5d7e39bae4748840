/*
 * Each get call creates a new DependencyM inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderF implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderF(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyM();
  }
}
