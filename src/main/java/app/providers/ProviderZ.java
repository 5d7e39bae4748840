package app.providers;

import ei.a_2;

public class ProviderZ implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderZ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyU0 tied to this subcomponent.
    return owner.new DependencyU0();
  }
}
