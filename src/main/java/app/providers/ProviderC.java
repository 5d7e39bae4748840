/*
 * Each get call returns a fresh AppComponent.DependencyC created on the owner component given at
 * construction.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderC implements Provider<Object> {
  public final AppComponent owner;

  public ProviderC(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyC();
  }
}
