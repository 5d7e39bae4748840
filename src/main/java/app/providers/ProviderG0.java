/*
 * Each get call creates a new DependencyA0 inner instance of the owning MainActivitySubcomponent
 * and returns it as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderG0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderG0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyA0();
  }
}
