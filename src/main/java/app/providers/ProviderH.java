/*
 * Each get call creates a new DependencyK0 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderH implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderH(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyK0();
  }
}
