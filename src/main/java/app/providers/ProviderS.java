package app.providers;

import ei.a_2;

public class ProviderS implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderS(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyM0 tied to this subcomponent.
    return owner.new DependencyM0();
  }
}
