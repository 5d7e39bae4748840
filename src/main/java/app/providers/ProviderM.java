/*
 * Each get call creates a new DependencyC1 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderM implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderM(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyC1();
  }
}
