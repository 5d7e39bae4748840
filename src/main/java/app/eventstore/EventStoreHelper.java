/*
 * Exposes an event store and schedules work by delay, priority and backend name.
 */
package app.eventstore;

public interface EventStoreHelper {
    y9.a_2 getEventStore();

    void schedule(long delayMs, y9.c_2.a_2 priority, String backendName);
}
