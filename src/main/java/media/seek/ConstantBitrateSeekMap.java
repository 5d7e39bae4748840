/*
 * Converts between time and byte position for a stream with a fixed bit rate and frame size,
 * counting bytes from firstFrameOffset. Seeks are snapped to whole frames and may offer the
 * following frame as a second point. When dataStart is -1, the map is not seekable and every seek
 * goes to firstFrameOffset at time 0.
 */
package media.seek;

import rb.x_2;

public class ConstantBitrateSeekMap implements SeekMap {
    public final long dataSize;
    public final long dataStart;
    public final long durationUs;
    public final int frameSize;
    public final long firstFrameOffset;
    public final int bitrate;

    public ConstantBitrateSeekMap(long dataStart, long firstFrameOffset, int bitrate, int frameSize) {
        this.dataStart = dataStart;
        this.firstFrameOffset = firstFrameOffset;
        // A frame size of -1 is treated as 1, so frame steps in getSeekPoints become single bytes.
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        if (dataStart == -1) {
            this.dataSize = -1;
            this.durationUs = -9223372036854775807L;
            return;
        }
        this.dataSize = dataStart - firstFrameOffset;
        this.durationUs = bitrateDuration(dataStart, firstFrameOffset, bitrate);
    }

    // Microseconds taken by the bytes after the offset at the given bit rate.
    public static long bitrateDuration(long position, long offset, int bitrate) {
        // Bits divided by bit rate. For example, 16,000 bytes past the offset at 128,000 bit/s
        // gives 16000*8*1000000/128000 = 1,000,000 µs. A position before the offset counts as 0,
        // and a bit rate of 0 throws ArithmeticException.
        return (Math.max(0, position - offset) * 8 * 1000000) / ((long) bitrate);
    }

    public long timeUsAt(long position) {
        return bitrateDuration(position, this.firstFrameOffset, this.bitrate);
    }

    @Override
    public boolean isSeekable() {
        return this.dataSize != -1;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (this.dataSize == -1) {
            return new SeekMap.SeekPoints(new SeekPoint(0, this.firstFrameOffset));
        }
        long bitrate = (long) this.bitrate;
        // Target bytes are bitrate*timeUs/8,000,000, then truncated to whole frames. For example,
        // 1,000,000 µs at 128,000 bit/s is 16,000 bytes, which with 418-byte frames is 38 frames.
        long frameCount = ((bitrate * timeUs) / 8000000) / ((long) this.frameSize);
        long position = x_2.h(frameCount * ((long) this.frameSize), 0, this.dataSize - ((long) this.frameSize)) + this.firstFrameOffset;
        long seekTimeUs = timeUsAt(position);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
        // A second point one frame later is offered only when the first lands before the target
        // time and that next frame still starts before dataStart.
        if (seekTimeUs < timeUs) {
            long frameSize = (long) this.frameSize;
            if (frameSize + position < this.dataStart) {
                long nextPosition = position + frameSize;
                return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timeUsAt(nextPosition), nextPosition));
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
