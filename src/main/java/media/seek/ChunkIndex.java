/*
 * Maps playback times to byte offsets for a stream split into chunks. Parallel arrays give, for
 * each index, a chunk's size, start offset, start time and duration. A seek looks up a chunk
 * through timesUs and returns its start time and offset, adding the following chunk when the found
 * one starts before the target. The map always reports itself seekable.
 */
package media.seek;

import java.util.Arrays;

import rb.x_2;

public final class ChunkIndex implements SeekMap {
    public final long durationUs;
    public final long[] durationsUs;
    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int count = sizes.length;
        this.length = count;
        if (count > 0) {
            // Duration is the last chunk's start plus its length. For example, a last chunk
            // starting at 8,000,000 µs and lasting 2,000,000 µs gives 10,000,000. An empty index
            // gives 0.
            this.durationUs = durationsUs[count - 1] + timesUs[count - 1];
        } else {
            this.durationUs = 0;
        }
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        boolean z;
        int index = x_2.d(this.timesUs, timeUs, true, true);
        SeekPoint seekPoint = new SeekPoint(this.timesUs[index], this.offsets[index]);
        // A second seek point, for the next chunk, is added only when the found chunk starts
        // before the requested time and is not the last one. Otherwise the single point is
        // returned.
        if (this.timesUs[index] >= timeUs || index == this.length - 1) {
            z = false;
        } else {
            z = true;
        }
        if (!z) {
            return new SeekMap.SeekPoints(seekPoint);
        }
        int nextIndex = index + 1;
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(this.timesUs[nextIndex], this.offsets[nextIndex]));
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
