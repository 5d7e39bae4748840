/*
 * One Transform whose behavior depends on kind: 0 turns a list of FileInfo into an observable of
 * per-item store results on the IO scheduler, 1 and 2 pass a FileInfo to the repository's data
 * provider store, and any other kind wraps an insert task for the repository's dao.
 */
package app.recorder;

import java.util.List;

import callables.RxFunctionWrapper;

import functions.Transform;

import observable.IterableSource;
import observable.MappingSource;

import schedulers.Schedulers;

public final class RecordFunctions implements Transform {
    public final int kind;
    public final RecordRepository repository;

    public RecordFunctions(RecordRepository recordRepository, int i) {
        this.kind = i;
        this.repository = recordRepository;
    }

    @Override
    public final Object apply(Object obj) {
        RecordRepository recordRepository = this.repository;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                // Each element is mapped by a kind-1 instance, so a list of three FileInfo yields
                // three store results.
                return new MappingSource(new IterableSource(list), new RecordFunctions(recordRepository, 1)).toObservable().subscribeOn(Schedulers.IO_SCHEDULER);
            }
            case 1: {
                FileInfo fileInfo = (FileInfo) obj;
                return recordRepository.dataProvider.store(fileInfo);
            }
            case 2: {
                FileInfo fileInfo = (FileInfo) obj;
                return recordRepository.dataProvider.store(fileInfo);
            }
            default: {
                FileInfo fileInfo = (FileInfo) obj;
                // Any kind other than 0, 1 or 2 lands here.
                RecordDao2 recordDao2 = (RecordDao2) recordRepository.recorderDao;
                return new RxFunctionWrapper(new InsertRecordTask(recordDao2, fileInfo), 1);
            }
        }
    }
}
