package app.providers;

import ei.a_2;

public class ProviderA implements a_2<Object> {
  public final AppComponent owner;

  public ProviderA(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyG tied to this component.
    return owner.new DependencyG();
  }
}
