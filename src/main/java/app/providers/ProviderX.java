package app.providers;

import ei.a_2;

public class ProviderX implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderX(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyK tied to this subcomponent.
    return owner.new DependencyK();
  }
}
