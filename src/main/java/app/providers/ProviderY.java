package app.providers;

import ei.a_2;

public class ProviderY implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderY(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyO tied to this subcomponent.
    return owner.new DependencyO();
  }
}
