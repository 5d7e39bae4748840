package app.providers;

import ei.a_2;

public class ProviderE0 implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderE0(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // This is the subcomponent's own DependencyG, not AppComponent's one.
    return owner.new DependencyG();
  }
}
