/*
 * Each get call creates a new subcomponent DependencyG, distinct from AppComponent's DependencyG,
 * bound to the owner given here.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderE0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderE0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyG();
  }
}
