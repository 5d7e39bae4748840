/*
 * Each get call creates a new DependencyM1 inner instance of the owning MainActivitySubcomponent
 * and returns it as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderJ0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderJ0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyM1();
  }
}
