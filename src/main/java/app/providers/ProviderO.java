/*
 * Each get call creates a new DependencyA1 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderO implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderO(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyA1();
  }
}
