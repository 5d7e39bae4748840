/*
 * Declares a closeable store that keeps events per transport context, tracks pending and sent
 * events, counts and deletes them, and records a next-call time for each context.
 */
package app.eventstore;

import java.io.Closeable;

/**
 * A store for {@link PersistedEvent}s.
 */
public interface EventStore extends Closeable {
    PersistedEvent persist(u9.r_2 transportContext, u9.n_2 event);

    boolean hasPendingEvents(u9.r_2 transportContext);

    Iterable<u9.r_2> getAllTransportContexts();

    void recordNextCallTime(u9.r_2 transportContext, long nextSendTime);

    void markSent(Iterable<PersistedEvent> events);

    int getEventCount();

    void deleteEvents(Iterable<PersistedEvent> events);

    Iterable<PersistedEvent> loadEvents(u9.r_2 transportContext);

    long getNextCallTime(u9.r_2 transportContext);
}
