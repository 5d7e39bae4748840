package app.storyviewer;

import app.resource.Resource;
import app.resource.Status;

import java.util.List;

import jh.i_2;

/**
 * Filter and final consumer for the remote refresh in StoryViewLoader.
 */
public final class StoryLoadObserver
implements i_2,
jh.e_2 {
    public final dh.h_2 emitter;
    public final StoryViewerRepository owner;
    public final String storyId;

    /**
     * On error, reports the throwable, emits ERROR, completes the stream and drops the story's
     * cache entry. Only SUCCESS passes; LOADING is dropped without any emission.
     */
    @Override
    public boolean c(Object object) {
        dh.h_2 emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        Resource resource = (Resource)object;
        w.e_2.e((Object)emitter, (String)"$emitter");
        w.e_2.e((Object)storyViewerRepository, (String)"this$0");
        w.e_2.e((Object)storyId, (String)"$storyId");
        w.e_2.e((Object)resource, (String)"it");
        if (resource.isError()) {
            ge.f_2 crashReporter = ge.f_2.a();
            Throwable throwable = resource.throwable;
            w.e_2.c((Object)throwable);
            crashReporter.b(throwable);
            Throwable error = resource.throwable;
            w.e_2.e((Object)error, (String)"error");
            Resource errorResource = new Resource(Status.ERROR, null, error, null);
            emitter.e(errorResource);
            emitter.a();
            storyViewerRepository.storyViewerCache.remove(storyId);
        }
        return resource.isSuccess();
    }

    /**
     * Emits the stored list as the final SUCCESS, completes the stream and drops the story's cache
     * entry.
     */
    @Override
    public void d(Object object) {
        dh.h_2 emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        w.e_2.e((Object)emitter, (String)"$emitter");
        w.e_2.e((Object)storyViewerRepository, (String)"this$0");
        w.e_2.e((Object)storyId, (String)"$storyId");
        w.e_2.d((Object)object, (String)"it");
        emitter.e((Object)new Resource(Status.SUCCESS, object, null, 4));
        emitter.a();
        storyViewerRepository.storyViewerCache.remove(storyId);
    }

    /**
     * mode is not kept; c and d do not depend on it.
     */
    public StoryLoadObserver(dh.h_2 emitter, StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.emitter = emitter;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }
}
