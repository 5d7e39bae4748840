/*
 * Each get call creates a new subcomponent DependencyE3, distinct from AppComponent's
 * DependencyE3, bound to the owner given here.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderF0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderF0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyE3();
  }
}
