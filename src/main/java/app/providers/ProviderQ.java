/*
 * Each get call creates a new DependencyO1 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderQ implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderQ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyO1();
  }
}
