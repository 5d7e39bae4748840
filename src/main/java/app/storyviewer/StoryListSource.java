/*
 * Starts a local read of story viewers each time an Observable subscribes. The emitter first
 * receives a LOADING Resource with no data. Then a ViewerSubscriber over the repository's local
 * data source runs on the io scheduler, and a ResultCallback passes its results to the same
 * emitter. Mode 0 pairs ViewerSubscriber mode 0 with ResultCallback 9. Any other mode pairs mode 1
 * with 10.
 */
package app.storyviewer;

import app.feed.remote.ResultCallback;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.ViewerSubscriber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class StoryListSource<T> implements ObservableOnSubscribe<T> {
    /**
     * Chooses which ViewerSubscriber/ResultCallback pair subscribe builds; only 0 is tested, and
     * every other value takes the default branch.
     */
    public final int mode;
    public final StoryViewerRepository owner;

    public StoryListSource(StoryViewerRepository storyViewerRepository, int mode) {
        this.mode = mode;
        this.owner = storyViewerRepository;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.mode) {
            case 0: {
                StoryViewerRepository storyViewerRepository = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)emitter, (String)"emitter");
                Resource resource = new Resource(Status.LOADING, null, null, 4);
                // LOADING is emitted synchronously on the subscribing thread, before the
                // background query starts.
                emitter.onNext((Object)resource);
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                // Calling getClass on a null reference throws NullPointerException, so this line
                // fails fast when the local data source is missing.
                localDataSource.getClass();
                ViewerSubscriber viewerSubscriber = new ViewerSubscriber(localDataSource, 0);
                // subscribeOn(Schedulers.io()) keeps the query off the caller's thread, so results
                // reach the emitter asynchronously after LOADING.
                Observable.create(viewerSubscriber).subscribeOn(Schedulers.io()).subscribe(new ResultCallback(emitter, 9));
                break;
            }
            // Identical to case 0 except for the ViewerSubscriber mode and the ResultCallback
            // code.
            default: {
                StoryViewerRepository storyViewerRepository = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)emitter, (String)"emitter");
                Resource resource = new Resource(Status.LOADING, null, null, 4);
                emitter.onNext((Object)resource);
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                localDataSource.getClass();
                ViewerSubscriber viewerSubscriber = new ViewerSubscriber(localDataSource, 1);
                Observable.create(viewerSubscriber).subscribeOn(Schedulers.io()).subscribe(new ResultCallback(emitter, 10));
            }
        }
    }
}
