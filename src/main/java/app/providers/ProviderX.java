/*
 * Each get call creates a new DependencyK inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderX implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderX(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyK();
  }
}
