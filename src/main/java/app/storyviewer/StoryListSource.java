package app.storyviewer;

import app.feed.remote.ResultCallback;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.ViewerSubscriber;

import dh.o_2;
import dh.p_2;

/**
 * Both modes emit LOADING first, then forward a local viewer query to the emitter. Mode 0 uses
 * ViewerSubscriber mode 0 and ResultCallback 9; other modes use 1 and 10.
 */
public final class StoryListSource implements p_2 {
    public final int mode;
    public final StoryViewerRepository owner;

    public StoryListSource(StoryViewerRepository storyViewerRepository, int mode) {
        this.mode = mode;
        this.owner = storyViewerRepository;
    }

    @Override
    public final void f(o_2 emitter) {
        switch (this.mode) {
            case 0: {
                StoryViewerRepository storyViewerRepository = this.owner;
                w.e_2.e((Object)storyViewerRepository, (String)"this$0");
                w.e_2.e((Object)emitter, (String)"emitter");
                // LOADING carries no data, because nothing has been read yet.
                Resource resource = new Resource(Status.LOADING, null, null, 4);
                ((sh.d_2.a_2)emitter).e((Object)resource);
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                localDataSource.getClass();
                ViewerSubscriber viewerSubscriber = new ViewerSubscriber(localDataSource, 0);
                // The query is subscribed on ci.a_2.c. Its results reach the emitter only through
                // the ResultCallback.
                new sh.d_2<>(viewerSubscriber).A(ci.a_2.c).y(new ResultCallback(emitter, 9), lh.a_2.e, lh.a_2.c, lh.a_2.d);
                break;
            }
            default: {
                StoryViewerRepository storyViewerRepository = this.owner;
                w.e_2.e((Object)storyViewerRepository, (String)"this$0");
                w.e_2.e((Object)emitter, (String)"emitter");
                Resource resource = new Resource(Status.LOADING, null, null, 4);
                ((sh.d_2.a_2)emitter).e((Object)resource);
                app.stories2.StoryViewerRepository localDataSource = storyViewerRepository.localDataSource;
                localDataSource.getClass();
                ViewerSubscriber viewerSubscriber = new ViewerSubscriber(localDataSource, 1);
                new sh.d_2<>(viewerSubscriber).A(ci.a_2.c).y(new ResultCallback(emitter, 10), lh.a_2.e, lh.a_2.c, lh.a_2.d);
            }
        }
    }
}
