package app.providers;

import ei.a_2;

public class ProviderW implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderW(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyG0 tied to this subcomponent.
    return owner.new DependencyG0();
  }
}
