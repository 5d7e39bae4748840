/*
 * Each get call returns a fresh AppComponent.DependencyG created on the owner component given at
 * construction.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderA implements Provider<Object> {
  public final AppComponent owner;

  public ProviderA(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyG();
  }
}
