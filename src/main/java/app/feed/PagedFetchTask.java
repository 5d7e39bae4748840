/*
 * Returns one step of a paged insert as a Completable, for one of four repositories. Each
 * constructor stores its repository in owner together with a kind from 0 to 3, and call() switches
 * on that kind to cast owner back and choose that repository's batch insert method.
 */
package app.feed;

import app.likers.SelfBeldeVelRepository;
import app.stories2.StoryViewerRepository;
import database.PritaVikRepository;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class PagedFetchTask implements Callable<io.reactivex.Completable> {

    /**
     * Kept as given, not copied, so its size when call() runs decides whether offset counts as the
     * end.
     */
    public final List items;
    /**
     * Typed Object so one field can hold any of the four repositories; only the constructors
     * assign it, which keeps it in step with kind.
     */
    public final Object owner;
    /**
     * Compared with items.size() for equality only; a value past the end still goes to the
     * repository.
     */
    public final int offset;
    
    public final int kind;

    public PagedFetchTask(int offset, List userFeedItems, UserFeedBatchInserter userFeedRepository) {
		this.kind = 0;
        this.offset = offset;
        this.items = userFeedItems;
        this.owner = userFeedRepository;
    }

    public PagedFetchTask(int offset, List items, PritaVikRepository repository) {
		this.kind = 1;
        this.offset = offset;
        this.items = items;
        this.owner = repository;
    }

    public PagedFetchTask(int offset, List items, SelfBeldeVelRepository repository) {
		this.kind = 2;
        this.offset = offset;
        this.items = items;
        this.owner = repository;
    }

    public PagedFetchTask(int offset, List items, StoryViewerRepository repository) {
		this.kind = 3;
        this.offset = offset;
        this.items = items;
        this.owner = repository;
    }

    // Inserts the next batch starting at offset, or just completes once offset reaches the end;
    // either way the result is delayed by 100 ms.
    @Override
    public final io.reactivex.Completable call() {
        switch (this.kind) {
            case 0: {
                int offset = this.offset;
                List items = this.items;
                UserFeedBatchInserter repo = (UserFeedBatchInserter) this.owner;

                // These checks throw before size() is reached if the list or the repository is
                // null; the quoted strings are only the names used in that error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$userFeedItems");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");

                // Example: with 250 items, offset 250 completes after the pause, while offset 100
                // passes (100, items) on to insertBatch.
                if (offset == items.size()) {
                    return io.reactivex.Completable.complete()
                            .delay(100L, TimeUnit.MILLISECONDS);
                }
                // Completable.delay without a scheduler argument waits on RxJava's computation
                // scheduler and delays only completion, so an insert error is passed on at once
                // without the 100 ms pause.
                return repo.insertBatch(offset, items)
                        .delay(100L, TimeUnit.MILLISECONDS);
            }
            case 1: {
                int offset = this.offset;
                List items = this.items;
                PritaVikRepository repo = (PritaVikRepository) this.owner;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$pritaVikEntityList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");

                if (offset == items.size()) {
                    return io.reactivex.Completable.complete()
                            .delay(100L, TimeUnit.MILLISECONDS);
                }
                return repo.insertInChunks(offset, items)
                        .delay(100L, TimeUnit.MILLISECONDS);
            }
            case 2: {
                int offset = this.offset;
                List items = this.items;
                SelfBeldeVelRepository repo = (SelfBeldeVelRepository) this.owner;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$beldeVel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");

                if (offset == items.size()) {
                    return io.reactivex.Completable.complete()
                            .delay(100L, TimeUnit.MILLISECONDS);
                }
                return repo.insertLikersBatch(offset, items)
                        .delay(100L, TimeUnit.MILLISECONDS);
            }
            default: {
                int offset = this.offset;
                List items = this.items;
                StoryViewerRepository repo = (StoryViewerRepository) this.owner;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$torvaBex");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repo, "this$0");

                if (offset == items.size()) {
                    return io.reactivex.Completable.complete()
                            .delay(100L, TimeUnit.MILLISECONDS);
                }
                return repo.insertInBatches(offset, items)
                        .delay(100L, TimeUnit.MILLISECONDS);
            }
        }
    }
}
