package app.providers;

import ei.a_2;

public class ProviderJ implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderJ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyE1 tied to this subcomponent.
    return owner.new DependencyE1();
  }
}
