/*
 * Runs a byte-position search that converges on the data for a target time. A SeekStage reads at
 * the current bounds and reports where the target lies. setSeekTarget opens a search by creating
 * SearchBounds, and seek is then called repeatedly with the input, each call either narrowing the
 * bounds or returning a position request. seek returns 0 when the input already sits at the chosen
 * position, and 1 when the caller must move to positionHolder.position and call again.
 * finishSearch clears the bounds and releases the stage, so hasPendingSearch turns false.
 */
package media.seek;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.io.EOFException;
import java.util.Objects;

import qb.c0_2;

import rb.x_2;

public abstract class TimestampSeeker {
  /**
   * Largest remaining byte span, between low and high bounds, that is accepted as found.
   */
  public final int searchTolerance;
  /**
   * Null when no search is pending; seek needs it set, or requireNonNull throws.
   */
  public SearchBounds searchBounds;
  public final InterpolatingSeekMap seekMap;
  public final SeekStage seekReader;

  public interface SeekStage {
    void release();

    SeekOperationResult readSeek(ExtractorInput extractorInput, long targetPosition) throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedException, c0_2.a_2, qb.c_2.a_2, qb.f_2.a_2, qb.t_2.a_2, qb.v_2;
  }

  public TimestampSeeker(TimeToPosition timeToPosition, SeekStage seekStage, long durationUs, long dataStart, long dataEnd, long timeStart, long timeEnd, long bitrate, int searchTolerance) {
    this.seekReader = seekStage;
    this.searchTolerance = searchTolerance;
    this.seekMap = new InterpolatingSeekMap(timeToPosition, durationUs, dataStart, dataEnd, timeStart, timeEnd, bitrate);
  }

  public int seek(ExtractorInput extractorInput, PositionHolder positionHolder) throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedException, c0_2.a_2, qb.c_2.a_2, qb.f_2.a_2, qb.t_2.a_2, qb.v_2 {
    SeekStage seekStage = this.seekReader;
    Objects.requireNonNull(seekStage);
    // Narrows the bounds with each reader result until the target is reached.
    while (true) {
      SearchBounds bounds = this.searchBounds;
      Objects.requireNonNull(bounds);
      long positionLow = bounds.positionLow;
      long positionHigh = bounds.positionHigh;
      long estimatedPosition = bounds.estimatedPosition;
      // For example, with low 1000, high 1500 and tolerance 1000, the width of 500 ends the search
      // and the caller is sent to 1000.
      if (positionHigh - positionLow <= ((long) this.searchTolerance)) {
        finishSearch(false, positionLow);
        return handleSearchPosition(extractorInput, positionLow, positionHolder);
      } else if (!skipInput(extractorInput, estimatedPosition)) {
        return handleSearchPosition(extractorInput, estimatedPosition, positionHolder);
      } else {
        // Peeking restarts at the input's current position before the stage reads.
        extractorInput.peekPosition = 0;
        SeekOperationResult result = seekStage.readSeek(extractorInput, bounds.positionStart);
        int type = result.type;
        // Type -3, the type of NONE, ends the search at the current estimate.
        if (type == -3) {
          finishSearch(false, estimatedPosition);
          return handleSearchPosition(extractorInput, estimatedPosition, positionHolder);
        } else if (type == -2) {
          long resultTimeUs = result.timeUs;
          long resultPosition = result.position;
          bounds.timeStart = resultTimeUs;
          bounds.positionLow = resultPosition;
          bounds.estimatedPosition = SearchBounds.interpolate(bounds.positionStart, resultTimeUs, bounds.timeEnd, resultPosition, bounds.positionHigh, bounds.positionEnd);
        } else if (type != -1) {
          if (type != 0) {
            throw new IllegalStateException("Invalid case");
          }
          finishSearch(true, result.position);
          skipInput(extractorInput, result.position);
          return handleSearchPosition(extractorInput, result.position, positionHolder);
        } else {
          long resultTimeUs = result.timeUs;
          long resultPosition = result.position;
          bounds.timeEnd = resultTimeUs;
          bounds.positionHigh = resultPosition;
          bounds.estimatedPosition = SearchBounds.interpolate(bounds.positionStart, bounds.timeStart, resultTimeUs, bounds.positionLow, resultPosition, bounds.positionEnd);
        }
      }
    }
  }

  public final boolean hasPendingSearch() {
    return this.searchBounds != null;
  }

  public final void finishSearch(boolean z, long position) {
    // Clearing the bounds means a later setSeekTarget always starts a fresh search.
    this.searchBounds = null;
    this.seekReader.release();
  }

  public final int handleSearchPosition(ExtractorInput extractorInput, long position, PositionHolder positionHolder) {
    // Returns 0 when no move is needed; otherwise stores the position for the caller and returns
    // 1.
    if (position == extractorInput.position) {
      return 0;
    }
    positionHolder.position = position;
    return 1;
  }

  public final void setSeekTarget(long timeUs) {
    SearchBounds current = this.searchBounds;
    // Asking again for the time already being searched keeps the current bounds and progress.
    if (current != null && current.timeUs == timeUs) {
      return;
    }
    InterpolatingSeekMap map = this.seekMap;
    this.searchBounds = new SearchBounds(timeUs, map.delegate.positionForTime(timeUs), map.dataStart, map.dataEnd, map.timeStart, map.timeEnd, map.bitrate);
  }

  /**
   * Mutable window of one search. The low and high positions and the start and end times narrow as
   * results arrive, while the target time, start position and end position stay fixed.
   */
  public static class SearchBounds {
    public long estimatedPosition;
    public final long positionEnd;
    public long positionHigh;
    public long positionLow;
    public final long positionStart;
    public long timeEnd;
    public long timeStart;
    public final long timeUs;

    public SearchBounds(long timeUs, long positionStart, long timeStart, long timeEnd, long positionLow, long positionHigh, long positionEnd) {
      this.timeUs = timeUs;
      this.positionStart = positionStart;
      this.timeStart = timeStart;
      this.timeEnd = timeEnd;
      this.positionLow = positionLow;
      this.positionHigh = positionHigh;
      this.positionEnd = positionEnd;
      this.estimatedPosition = interpolate(positionStart, timeStart, timeEnd, positionLow, positionHigh, positionEnd);
    }

    // Linear estimate of the position for the target, backed off by a twentieth and kept inside the bounds.
    public static long interpolate(long target, long timeStart, long timeEnd, long positionLow, long positionHigh, long positionEnd) {
      // Returns the low bound when the position span or time span is at most one, which also keeps
      // the time divisor at two or more.
      if (positionLow + 1 >= positionHigh || timeStart + 1 >= timeEnd) {
        return positionLow;
      }
      // For example, target 5,000, times 0 to 10,000, positions 0 to 100,000 and positionEnd 0
      // give offset 50,000. That makes the estimate 50,000 minus 2,500, or 47,500, before the
      // final x_2.h step.
      long offset = (long) ((target - timeStart) * (((float) (positionHigh - positionLow)) / (timeEnd - timeStart)));
      long estimate = ((offset + positionLow) - positionEnd) - (offset / 20);
      return x_2.h(estimate, positionLow, positionHigh - 1);
    }
  }

  /**
   * Always reports itself seekable, with the duration it was built with.
   */
  public static class InterpolatingSeekMap implements SeekMap {
    public final long bitrate;
    public final long dataEnd;
    public final long dataStart;
    public final TimeToPosition delegate;
    public final long durationUs;
    public final long timeEnd;
    public final long timeStart;

    public InterpolatingSeekMap(TimeToPosition timeToPosition, long durationUs, long dataStart, long dataEnd, long timeStart, long timeEnd, long bitrate) {
      this.delegate = timeToPosition;
      this.durationUs = durationUs;
      this.dataStart = dataStart;
      this.dataEnd = dataEnd;
      this.timeStart = timeStart;
      this.timeEnd = timeEnd;
      this.bitrate = bitrate;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
      return new SeekMap.SeekPoints(new SeekPoint(timeUs, SearchBounds.interpolate(this.delegate.positionForTime(timeUs), this.dataStart, this.dataEnd, this.timeStart, this.timeEnd, this.bitrate)));
    }

    @Override
    public boolean isSeekable() {
      return true;
    }

    @Override
    public long getDurationUs() {
      return this.durationUs;
    }
  }

  /**
   * Turns a target time into the value stored as the search's start position in setSeekTarget.
   */
  public interface TimeToPosition {
    long positionForTime(long timeUs);
  }

  /**
   * Passes the time through unchanged, so the start position equals the target time.
   */
  public static final class IdentityTimeToPosition implements TimeToPosition {
    @Override
    public long positionForTime(long timeUs) {
      return timeUs;
    }
  }

  /**
   * Reader result whose type tells seek how to react. -1 and -2 carry a time and position that
   * narrow the bounds, 0 carries a final position, and -3 ends the search.
   */
  public static final class SeekOperationResult {
    public static final SeekOperationResult NONE = new SeekOperationResult(-3, -9223372036854775807L, -1L);
    public final long position;
    public final long timeUs;
    public final int type;

    public SeekOperationResult(int type, long timeUs, long position) {
      this.type = type;
      this.timeUs = timeUs;
      this.position = position;
    }

    public static SeekOperationResult inRange(long timeUs, long position) {
      return new SeekOperationResult(-1, timeUs, position);
    }

    public static SeekOperationResult atPosition(long position) {
      return new SeekOperationResult(0, -9223372036854775807L, position);
    }

    public static SeekOperationResult seekTo(long timeUs, long position) {
      return new SeekOperationResult(-2, timeUs, position);
    }
  }

  public final boolean skipInput(ExtractorInput extractorInput, long position) throws RawResourceDataSource.RawResourceDataSourceException, EOFException, InterruptedException, c0_2.a_2, qb.c_2.a_2, qb.f_2.a_2, qb.t_2.a_2, qb.v_2 {
    // Skips forward and returns true only when the position is 0 to 262144 ahead of the input. A
    // position behind or further away is left to the caller and returns false.
    long distance = position - extractorInput.position;
    if (distance < 0 || distance > 262144) {
      return false;
    }
    // The distance is at most 262144 here, so it fits in an int.
    extractorInput.skip((int) distance);
    return true;
  }
}
