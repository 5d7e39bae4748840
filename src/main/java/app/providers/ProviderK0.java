package app.providers;

import ei.a_2;

public class ProviderK0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderK0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyI1 tied to this subcomponent.
    return owner.new DependencyI1();
  }
}
