/*
 * Each get call creates a new DependencyI inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderP implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderP(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyI();
  }
}
