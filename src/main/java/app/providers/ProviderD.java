package app.providers;

import ei.a_2;

public class ProviderD implements a_2<Object> {
  public final AppComponent owner;

  public ProviderD(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyA tied to this component.
    return owner.new DependencyA();
  }
}
