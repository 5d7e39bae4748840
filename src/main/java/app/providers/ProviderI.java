package app.providers;

import ei.a_2;

public class ProviderI implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderI(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyW0 tied to this subcomponent.
    return owner.new DependencyW0();
  }
}
