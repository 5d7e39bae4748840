/*
 * Acts as an Observable source: on each subscription it runs one of two story viewer DAO queries
 * on the io scheduler. The query's outcome goes to the subscriber's emitter through
 * ResponseEmitterConsumer instances, and the selector fixed at construction picks which query
 * runs.
 */
package app.stories2;

import app.feed.ResponseEmitterConsumer;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public final class ViewerSubscriber implements ObservableOnSubscribe {
    public final int selector;
    public final StoryViewerRepository owner;

    // Selector 0 forwards all story viewers, any other value the seen statuses.
    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (selector) {
            case 0: {
                StoryViewerRepository repository = owner;
                // subscribeOn moves the database read off the subscribing thread.
                Single viewers = repository.storyViewerDao.getAllTorvaBex().subscribeOn(Schedulers.io());
                // The first consumer receives the list and the second the error; each is built
                // with the same emitter and its own code.
                viewers.subscribe(new ResponseEmitterConsumer(emitter, 16), new ResponseEmitterConsumer(emitter, 17));
                return;
            }
            default: {
                StoryViewerRepository repository = owner;
                Single statuses = repository.storyViewerDao.getSeenStatuses().subscribeOn(Schedulers.io());
                statuses.subscribe(new ResponseEmitterConsumer(emitter, 20), new ResponseEmitterConsumer(emitter, 21));
            }
        }
    }

    public ViewerSubscriber(StoryViewerRepository p2, int p3) {
        selector = p3;
        owner = p2;
    }
}
