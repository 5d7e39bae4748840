package app.providers;

import ei.a_2;

public class ProviderK implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderK(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // This is the subcomponent's own DependencyA, not AppComponent's one.
    return owner.new DependencyA();
  }
}
