package app.providers;

import ei.a_2;

public class ProviderC implements a_2<Object> {
  public final AppComponent owner;

  public ProviderC(AppComponent owner) {
    this.owner = owner;
  }

  @Override
  public Object get() {
    // Each call builds a new DependencyC tied to this component.
    return owner.new DependencyC();
  }
}
