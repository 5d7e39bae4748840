/*
 * Each get call creates a new DependencyO inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderY implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderY(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyO();
  }
}
