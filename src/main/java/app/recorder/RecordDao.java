package app.recorder;

import io.reactivex.Single;

/**
 * The record database's DAO (record_entity), as RecordDatabase hands it out; RecordDao2 is its Room
 * implementation.
 */
public interface RecordDao {
    Single<Integer> countByUrl(String url);
}
