package app.providers;

import ei.a_2;

public class ProviderV implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderV(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyC0 tied to this subcomponent.
    return owner.new DependencyC0();
  }
}
