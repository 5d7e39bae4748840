/*
 * Each get call creates a new subcomponent DependencyA, not AppComponent's DependencyA, typed as
 * Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderK implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderK(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyA();
  }
}
