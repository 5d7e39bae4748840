/*
 * Takes the viewer list read from local storage for one story and forwards it to the load's
 * emitter. The loading flag, fixed at construction, decides whether that list is final. When it is
 * true, the list goes out as LOADING and the stream stays open for a later result. When it is
 * false, the list goes out as SUCCESS, the emitter completes, and the story's storyViewerCache
 * entry is removed.
 */
package app.storyviewer;

import app.resource.Resource;
import app.resource.Status;

import java.util.List;

public final class StoryLoadSubscriber
implements io.reactivex.functions.Consumer {
    /**
     * True when a remote refresh follows; StoryViewLoader passes its staleness result here.
     */
    public final boolean loading;
    public final io.reactivex.FlowableEmitter emitter;
    public final StoryViewerRepository owner;
    public final String storyId;

    public StoryLoadSubscriber(boolean loading, io.reactivex.FlowableEmitter emitter, StoryViewerRepository storyViewerRepository, String storyId) {
        this.loading = loading;
        this.emitter = emitter;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }

    @Override
    public final void accept(Object object) {
        io.reactivex.FlowableEmitter emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)emitter, (String)"$emitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
        if (this.loading) {
            // The list is not null-checked on this branch, unlike the SUCCESS branch.
            emitter.onNext((Object)new Resource(Status.LOADING, object, null, 4));
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)object, (String)"it");
            emitter.onNext((Object)new Resource(Status.SUCCESS, object, null, 4));
            emitter.onComplete();
            // Runs only on the final path, after completion has been signalled.
            storyViewerRepository.storyViewerCache.remove(storyId);
        }
    }
}
