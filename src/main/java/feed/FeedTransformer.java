/*
 * Supplies the two mapping steps of FeedLoader's remote refresh chain. Kind 0 runs inside map and
 * turns a remote Resource into feed items. Kind 1 runs inside flatMapCompletable and turns those
 * items into a Completable that rewrites the local store.
 */
package feed;

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;

import java.util.List;
import java.util.Objects;

import app.feed.UserFeedBatchInserter;
import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import app.resource.Resource;

import mapper.Mapper;

/**
 * Kind 0 maps a remote feed response to feed items; any other kind replaces the stored feed
 * with the given items.
 */
public final class FeedTransformer implements Function {
    public final int kind;
    public final SelfUserFeedRepository repository;

    public FeedTransformer(SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.kind = i;
        this.repository = selfUserFeedRepository;
    }

    @Override
    public final Object apply(Object obj) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                UserFeedItemMapper feedMapper = selfUserFeedRepository.selfUserFeedMapper;
                UserFeedResponse userFeedResponse = (UserFeedResponse) resource.data;
                List list = null;
                if (userFeedResponse != null) {
                    list = userFeedResponse.getItems();
                }
                // A Resource with no response data, or a response with no items, fails here with
                // NullPointerException, which ends the chain in FeedResultConsumer's error path.
                Objects.requireNonNull(list);
                return feedMapper.mapAll(list);
            }
            default: {
                List list = (List) obj;
                UserFeedBatchInserter localDataSource = selfUserFeedRepository.selfUserFeedLocalDataSource;
                Completable completable;
                // An empty list leaves the stored feed untouched, so a blank response never wipes
                // the stored items.
                if (list.isEmpty()) {
                    completable = Completable.complete();
                } else {
                    // deleteAll runs first and insertBatch runs only after it completes, so old
                    // and new items never mix in the store.
                    completable = localDataSource.userFeedDao.deleteAll().andThen(localDataSource.insertBatch(0, list)).subscribeOn(Schedulers.io());
                }
                return completable;
            }
        }
    }
}
