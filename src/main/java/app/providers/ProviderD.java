/*
 * Each get call returns a fresh AppComponent.DependencyA created on the owner component given at
 * construction.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderD implements Provider<Object> {
  public final AppComponent owner;

  public ProviderD(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyA();
  }
}
