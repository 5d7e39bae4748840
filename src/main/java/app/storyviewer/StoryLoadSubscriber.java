package app.storyviewer;

import app.resource.Resource;
import app.resource.Status;

import java.util.List;

/**
 * Receives local rows in StoryViewLoader; loading is true when a remote refresh will follow.
 */
public final class StoryLoadSubscriber
implements jh.e_2 {
    public final boolean loading;
    public final dh.h_2 emitter;
    public final StoryViewerRepository owner;
    public final String storyId;

    public StoryLoadSubscriber(boolean loading, dh.h_2 emitter, StoryViewerRepository storyViewerRepository, String storyId) {
        this.loading = loading;
        this.emitter = emitter;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }

    @Override
    public final void d(Object object) {
        dh.h_2 emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        w.e_2.e((Object)emitter, (String)"$emitter");
        w.e_2.e((Object)storyViewerRepository, (String)"this$0");
        w.e_2.e((Object)storyId, (String)"$storyId");
        // With a refresh pending, rows go out as LOADING and the stream stays open. Otherwise they
        // are final: SUCCESS, completion, and removal of the story's cache entry.
        if (this.loading) {
            emitter.e((Object)new Resource(Status.LOADING, object, null, 4));
        } else {
            w.e_2.d((Object)object, (String)"it");
            emitter.e((Object)new Resource(Status.SUCCESS, object, null, 4));
            emitter.a();
            storyViewerRepository.storyViewerCache.remove(storyId);
        }
    }
}
