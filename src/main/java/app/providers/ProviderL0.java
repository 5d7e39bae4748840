/*
 * Each get call creates a new DependencyS0 inner instance of the owning MainActivitySubcomponent
 * and returns it as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderL0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderL0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyS0();
  }
}
