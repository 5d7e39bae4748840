/*
 * Each get call creates a new DependencyG1 inner instance of the owning MainActivitySubcomponent,
 * typed as Object.
 */
package app.providers;

import javax.inject.Provider;

public class ProviderN implements Provider<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderN(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    return owner.new DependencyG1();
  }
}
