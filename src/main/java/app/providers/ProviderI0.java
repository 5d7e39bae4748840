package app.providers;

import ei.a_2;

public class ProviderI0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderI0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyK1 tied to this subcomponent.
    return owner.new DependencyK1();
  }
}
