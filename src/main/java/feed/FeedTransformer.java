package feed;

import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;

import java.util.List;
import java.util.Objects;

import app.feed.UserFeedLocalDataSource;
import app.resource.Resource;

import mapper.Mapper;

/**
 * Kind 0 maps a remote feed response to feed items; any other kind replaces the stored feed
 * with the given items.
 */
public final class FeedTransformer implements jh.h_2 {
    public final int kind;
    public final SelfUserFeedRepository repository;

    public FeedTransformer(SelfUserFeedRepository selfUserFeedRepository, int i) {
        this.kind = i;
        this.repository = selfUserFeedRepository;
    }

    @Override
    public final Object a(Object obj) {
        SelfUserFeedRepository selfUserFeedRepository = this.repository;
        switch (this.kind) {
            case 0: {
                Resource resource = (Resource) obj;
                UserFeedItemMapper feedMapper = selfUserFeedRepository.feedMapper;
                UserFeedResponse userFeedResponse = (UserFeedResponse) resource.data;
                List list = null;
                if (userFeedResponse != null) {
                    list = userFeedResponse.getItems();
                }
                // Throws NullPointerException when the resource data or its item list is null.
                Objects.requireNonNull(list);
                return Mapper.DefaultImpls.mapAll(feedMapper, list);
            }
            default: {
                List list = (List) obj;
                UserFeedLocalDataSource localDataSource = selfUserFeedRepository.localDataSource;
                dh.a_2 completable;
                // An empty list skips clearFeed and insertFeed, so the feed already stored is
                // kept. A refresh returning zero items leaves the old feed in place.
                if (list.isEmpty()) {
                    completable = dh.a_2.g();
                } else {
                    // The old feed is cleared before the new items are inserted.
                    completable = localDataSource.userFeedDao.clearFeed().c(localDataSource.insertFeed(0, list)).p(ci.a_2.c);
                }
                return completable;
            }
        }
    }
}
