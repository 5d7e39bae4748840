package app.providers;

import ei.a_2;

public class ProviderF implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderF(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyM tied to this subcomponent.
    return owner.new DependencyM();
  }
}
