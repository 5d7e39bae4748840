package app.providers;

import ei.a_2;

public class ProviderT implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderT(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyO0 tied to this subcomponent.
    return owner.new DependencyO0();
  }
}
