/*
 * Maps a row count to a Completable: when the count is positive it updates the stored url's
 * last-read time to the stored timestamp, otherwise it completes at once.
 */
package app.recorder;

import functions.Transform;

import reactive.Completable;

public final class ReadAtUpdateIfFound implements Transform {
    public final RecordRepository repository;
    public final long readAt;
    public final String url;

    public ReadAtUpdateIfFound(RecordRepository recordRepository, String str, long j) {
        this.repository = recordRepository;
        this.url = str;
        this.readAt = j;
    }

    @Override
    public final Object apply(Object obj) {
        Completable completable;
        RecordRepository recordRepository = this.repository;
        String str = this.url;
        long j = this.readAt;
        Integer num = (Integer) obj;
        // E.g. a count of 1 schedules the update and 0 does nothing; a null input throws on
        // unboxing.
        if (num.intValue() > 0) {
            RecordDao2 recordDao2 = (RecordDao2) recordRepository.recorderDao;
            // The update runs only when the returned Completable is subscribed.
            completable = Completable.fromCallable(new UpdateReadAtTask(recordDao2, j, str));
        } else {
            completable = Completable.complete();
        }
        return completable;
    }
}
