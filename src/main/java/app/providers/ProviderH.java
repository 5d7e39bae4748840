package app.providers;

import ei.a_2;

public class ProviderH implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderH(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyK0 tied to this subcomponent.
    return owner.new DependencyK0();
  }
}
