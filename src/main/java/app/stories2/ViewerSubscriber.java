package app.stories2;

import app.feed.ResponseEmitterConsumer;

import observers.CallbackObserver;

import reactive.Emitter;
import reactive.Observable2;
import reactive.OnSubscribe;

import scheduling.Schedulers;

/**
 * Bridges a repository query into an emitter, choosing the query by selector.
 */
public final class ViewerSubscriber implements OnSubscribe {
    public final int selector;
    public final StoryViewerRepository owner;

    // Selector 0 forwards all story viewers, any other value the seen statuses.
    @Override
    public final void subscribe(Emitter emitter) {
        switch (selector) {
            case 0: {
                StoryViewerRepository repository = owner;
                // subscribeOn moves the DAO query onto the background scheduler, off the
                // subscribing thread.
                Observable2 viewers = repository.storyViewerDao.getAllTorvaBex().subscribeOn(Schedulers.background);
                viewers.subscribe(new CallbackObserver<>(new ResponseEmitterConsumer(emitter, 16), new ResponseEmitterConsumer(emitter, 17)));
                return;
            }
            default: {
                StoryViewerRepository repository = owner;
                // Any selector other than 0, including negative values, ends up here.
                Observable2 statuses = repository.storyViewerDao.getSeenStatuses().subscribeOn(Schedulers.background);
                statuses.subscribe(new CallbackObserver<>(new ResponseEmitterConsumer(emitter, 20), new ResponseEmitterConsumer(emitter, 21)));
            }
        }
    }

    /**
     * Takes the repository first and the selector second, the reverse of the field order.
     */
    public ViewerSubscriber(StoryViewerRepository p2, int p3) {
        selector = p3;
        owner = p2;
    }
}
