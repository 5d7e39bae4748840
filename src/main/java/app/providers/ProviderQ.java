package app.providers;

import ei.a_2;

public class ProviderQ implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderQ(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyO1 tied to this subcomponent.
    return owner.new DependencyO1();
  }
}
