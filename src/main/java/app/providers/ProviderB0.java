package app.providers;

import ei.a_2;

public class ProviderB0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderB0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyY0 tied to this subcomponent.
    return owner.new DependencyY0();
  }
}
