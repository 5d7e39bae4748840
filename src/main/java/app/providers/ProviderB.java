package app.providers;

import ei.a_2;

public class ProviderB implements a_2<Object> {
  public final AppComponent owner;

  public ProviderB(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyE3 tied to this component.
    return owner.new DependencyE3();
  }
}
