package app.providers;

import ei.a_2;

public class ProviderN implements a_2<Object> {
  public final AppComponent.MainActivitySubcomponent owner;

  public ProviderN(AppComponent.MainActivitySubcomponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyG1 tied to this subcomponent.
    return owner.new DependencyG1();
  }
}
