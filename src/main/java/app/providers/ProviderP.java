package app.providers;

import ei.a_2;

public class ProviderP implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderP(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyI tied to this subcomponent.
    return owner.new DependencyI();
  }
}
