package app.eventstore;

import com.google.auto.value.AutoValue;

/**
 * An event persisted in an {@link EventStore}, together with its id and transport context.
 */
@AutoValue
public abstract class PersistedEvent {
    /**
     * PersistedEventValue compares and hashes by these three values.
     */
    public abstract long getEventId();

    public abstract u9.r_2 getTransportContext();

    public abstract u9.n_2 getEvent();
}
