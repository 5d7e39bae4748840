package app.providers;

import ei.a_2;

public class ProviderC0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderC0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyU tied to this subcomponent.
    return owner.new DependencyU();
  }
}
