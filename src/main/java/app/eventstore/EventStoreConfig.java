/*
 * Holds five fixed event-store limits: storage size, load batch size, critical-section entry
 * timeout, clean-up age and per-row blob size. Each has a getter that the base type defines.
 * Equality and hashing use all five values. Any EventStoreConfigBase with the same five getter
 * results counts as equal, whatever its concrete class.
 */
package app.eventstore;

public final class EventStoreConfig extends EventStoreConfigBase {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Every field is final and set once here, so a built config never changes and can be shared
     * between threads.
     */
    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs,
            long eventCleanUpAge, int maxBlobByteSizePerRow, EventStoreConfigMarker marker) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return this.maxStorageSizeInBytes;
    }

    @Override
    public int getLoadBatchSize() {
        return this.loadBatchSize;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return this.criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return this.eventCleanUpAge;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return this.maxBlobByteSizePerRow;
    }

    @Override
    public String toString() {
        return "EventStoreConfig{maxStorageSizeInBytes=" + this.maxStorageSizeInBytes
                + ", loadBatchSize=" + this.loadBatchSize
                + ", criticalSectionEnterTimeoutMs=" + this.criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge=" + this.eventCleanUpAge
                + ", maxBlobByteSizePerRow=" + this.maxBlobByteSizePerRow + "}";
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Compares through the base type's getters, not the fields, so another implementation with
        // the same limits is equal to this one.
        if (other instanceof EventStoreConfigBase) {
            EventStoreConfigBase that = (EventStoreConfigBase) other;
            return this.maxStorageSizeInBytes == that.getMaxStorageSizeInBytes()
                    && this.loadBatchSize == that.getLoadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == that.getCriticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == that.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == that.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same five values as equals, so equal configs always hash alike.
        long storageSize = this.maxStorageSizeInBytes;
        // The shift binds tighter than the XOR, so this folds the high 32 bits into the low 32
        // bits. For a size under 2^32, such as 10485760, the high half is zero and the hash starts
        // as 10485760 itself.
        int hash = (int) (storageSize ^ storageSize >>> 32);
        // Each step XORs or multiplies by the prime 1000003 and mixes in the next value. Overflow
        // simply wraps in int arithmetic, which is expected here.
        hash = (hash ^ 1000003) * 1000003 ^ this.loadBatchSize;
        long cleanUpAge = this.eventCleanUpAge;
        hash = (hash * 1000003 ^ this.criticalSectionEnterTimeoutMs) * 1000003
                ^ (int) (cleanUpAge ^ cleanUpAge >>> 32);
        return hash * 1000003 ^ this.maxBlobByteSizePerRow;
    }
}
