package app.providers;

import ei.a_2;

public class ProviderL implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderL(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // This is the subcomponent's own DependencyC, not AppComponent's one.
    return owner.new DependencyC();
  }
}
