package app.providers;

import ei.a_2;

public class ProviderO implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderO(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyA1 tied to this subcomponent.
    return owner.new DependencyA1();
  }
}
