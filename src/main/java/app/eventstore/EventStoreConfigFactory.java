/*
 * Supplies the shared default event-store configuration through one holder instance, and rejects a
 * null default at call time.
 */
package app.eventstore;

import java.util.Objects;

public final class EventStoreConfigFactory implements ei.a_2 {
  public static final class EventStoreConfigFactoryHolder {
    public static final EventStoreConfigFactory INSTANCE = new EventStoreConfigFactory();
  }

  @Override
  public Object get() {
    // Throws NullPointerException with this message if the default is null, instead of handing
    // null to the caller.
    return Objects.requireNonNull(EventStoreConfigBase.DEFAULT,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
