/*
 * Each get call creates a new DependencyI1 inner instance of the owning MainActivitySubcomponent
 * and returns it as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderK0 implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderK0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyI1();
  }
}
