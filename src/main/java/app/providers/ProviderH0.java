package app.providers;

import ei.a_2;

public class ProviderH0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderH0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyY tied to this subcomponent.
    return owner.new DependencyY();
  }
}
