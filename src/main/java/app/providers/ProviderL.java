/*
 * Each get call creates a new subcomponent DependencyC, not AppComponent's DependencyC, typed as
 * Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderL implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderL(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyC();
  }
}
