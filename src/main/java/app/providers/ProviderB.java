/*
 * Each get call returns a fresh AppComponent.DependencyE3 created on the owner component given at
 * construction.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderB implements Provider<Object> {
  public final AppComponent owner;

  public ProviderB(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyE3();
  }
}
