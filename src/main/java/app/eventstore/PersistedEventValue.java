/*
 * Holds an event's id, transport context and event as an immutable value. Equality and hashing
 * compare all three.
 */
package app.eventstore;

/**
 * A {@link PersistedEvent} holding its id, transport context and event.
 */
public final class PersistedEventValue extends PersistedEvent {
    public final long eventId;
    public final u9.r_2 transportContext;
    public final u9.n_2 event;

    /**
     * Rejects a null context or event right away, so the getters, equals and hashCode never meet
     * null and can call equals and hashCode on these fields directly.
     */
    public PersistedEventValue(long eventId, u9.r_2 transportContext, u9.n_2 event) {
        this.eventId = eventId;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        if (event == null) {
            throw new NullPointerException("Null event");
        }
        this.event = event;
    }

    @Override
    public u9.n_2 getEvent() {
        return this.event;
    }

    @Override
    public long getEventId() {
        return this.eventId;
    }

    @Override
    public u9.r_2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id=" + this.eventId
                + ", transportContext=" + this.transportContext
                + ", event=" + this.event
                + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any PersistedEvent and reads it through the getters, so other implementations
        // with the same id, context and event compare equal.
        if (other instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) other;
            return this.eventId == that.getEventId()
                    && this.transportContext.equals(that.getTransportContext())
                    && this.event.equals(that.getEvent());
        }
        return false;
    }

    @Override
    public int hashCode() {
        long id = this.eventId;
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. For id 5 this gives
        // 5, and 5 ^ 1000003 is 1000006 before the multiply. The context and event hashes are then
        // mixed in the same order that equals checks them.
        int hash = (int) (id ^ id >>> 32);
        hash = (hash ^ 1000003) * 1000003 ^ this.transportContext.hashCode();
        return hash * 1000003 ^ this.event.hashCode();
    }
}
