package app.providers;

import ei.a_2;

public class ProviderU implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderU(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyE0 tied to this subcomponent.
    return owner.new DependencyE0();
  }
}
