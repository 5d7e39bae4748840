package app.providers;

import ei.a_2;

public class ProviderG implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderG(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyI0 tied to this subcomponent.
    return owner.new DependencyI0();
  }
}
