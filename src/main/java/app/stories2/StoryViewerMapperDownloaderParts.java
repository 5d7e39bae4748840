/*
 * Holds two RxJava Function mappings over a RecordRepository's records, selected by caseIndex. The
 * constructor picks the index from the type of its second argument: a String url gives 4 and a
 * RecordItem gives 5. Case 4 turns a record count into a Single holding the stored record for that
 * url, or a blank RecordItem when the count is not positive. Case 5 copies the captured
 * RecordItem's fields into a FileInfo. An index below 4 returns null.
 */
package app.stories2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.talmetec.inreports.data.remote.selfmedialiker.model.BeldeVelResponse;
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import app.common.ImageBindingAdapters;

import database.PritaVik;
import database.PritaVikEntity;
import database.PritaVikLocalDataSource;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.follower.FollowerItem;

import app.friendship5.PritaVikController;

import app.likers.SelfBeldeVelEntity;

import app.beldevel.BeldeVelRepository;
import app.beldevel.StoryViewModel;

import app.recorder.FileInfo;
import app.recorder.FindRecordTask;
import app.recorder.RecordDao2;
import app.recorder.RecordFunctions;
import app.recorder.RecordRepository;

import recording.RecordItem;

import app.resource.Resource;

import storyviewer3.StoryViewerRemoteDataSource;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;



/**
 * Kinds 4 and 5 of StoryViewerMapper: lambdas of the file-download library's recorder (RecordRepository,
 * RecordDao2, RecordItem), a library that no registry serves and that is only partly in the tree. They
 * stay out of the build (not-built.txt).
 */
public final class StoryViewerMapperDownloaderParts {

    /** The merged class as it stood, for the kinds listed above. */
    static final class StoryViewerMapper implements Function {
    public final int caseIndex;
    public final Object captured;
    public final Object secondCaptured;

    public final Object apply(Object obj) {
        int index = this.caseIndex;
        if (index < 4) {
            return null;
                } else if (index == 4) {
                    RecordRepository recordRepository = (RecordRepository) this.captured;
                    String url = (String) this.secondCaptured;
                    // Unboxing a null count throws NullPointerException. For example, a count of 2
                    // runs the url lookup, while 0 or a negative count yields the blank record.
                    Integer recordCount = (Integer) obj;
                    if (recordCount.intValue() > 0) {
                        RecordDao2 recordDao = (RecordDao2) recordRepository.recorderDao;
                        // The query is acquired with one argument slot and bound at position 1,
                        // because SQLite placeholders count from 1.
                        // RecordFunctions(recordRepository, 2) then maps the row the task finds.
                        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from record_entity WHERE url = ?", 1);
                        query.bindString(1, url);
                        Single recordSingle = RxRoom.createSingle(new FindRecordTask(recordDao, query));
                        return recordSingle.map(new RecordFunctions(recordRepository, 2));
                    }
                    // Both branches return a Single, so the result type does not depend on the
                    // count. The blank record is built only from empty strings and zeros.
                    return Single.just(new RecordItem("", "", "", "", "", 0, 0, "", 0));
                } else {
                    RecordRepository repository = (RecordRepository) this.captured;
                    RecordItem record = (RecordItem) this.secondCaptured;
                    RecordItem loadedRecord = (RecordItem) obj;
                    // Throws NullPointerException if the repository's dataProvider is null. The
                    // FileInfo is then copied field by field from the record captured at
                    // construction, not from the emitted value.
                    Objects.requireNonNull(repository.dataProvider);
                    return new FileInfo(record.id, record.title, record.filePath, record.thumbnail, record.url, record.size, record.downloadedAt, record.mediaType, record.duration);
                }
    }

    /**
     * The two constructors differ only in the type of their second argument, which fixes
     * caseIndex, so no instance can be built with an index below 4.
     */
    public StoryViewerMapper(RecordRepository captured, String secondCaptured) {
        caseIndex = 4;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    public StoryViewerMapper(RecordRepository captured, RecordItem secondCaptured) {
        caseIndex = 5;
        this.captured = captured;
        this.secondCaptured = secondCaptured;
    }

    }
}
