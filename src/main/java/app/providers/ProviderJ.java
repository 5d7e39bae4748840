/*
 * Each get call creates a new DependencyE1 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderJ implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderJ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyE1();
  }
}
