/*
 * Acts as both a filter predicate and an item consumer for the emitter of a single story's load.
 * As a predicate it stops error Resources from going further, while making them end the stream. It
 * lets through only those reported as success. As a consumer it takes the final viewer list and
 * ends the stream with it. Both paths emit a last Resource, complete the emitter, and drop the
 * story from the repository's storyViewerCache.
 */
package app.storyviewer;

import app.resource.Resource;
import app.resource.Status;

import java.util.List;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public final class StoryLoadObserver
implements Predicate,
Consumer {
    /**
     * Receives the terminal Resource from whichever of the two methods ends the load.
     */
    public final FlowableEmitter emitter;
    public final StoryViewerRepository owner;
    /**
     * Key of the entry removed from storyViewerCache once the load ends.
     */
    public final String storyId;

    @Override
    public boolean test(Object object) {
        FlowableEmitter emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        Resource resource = (Resource)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)emitter, (String)"$emitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)resource, (String)"it");
        // When there is an error, the exception is recorded with Crashlytics and becomes an ERROR
        // item instead of an onError signal. Downstream therefore sees a normal item and then
        // completion.
        if (resource.isError()) {
            FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
            Throwable throwable = resource.throwable;
            // Throws if an error Resource carries no throwable, before anything is recorded or
            // emitted.
            kotlin.jvm.internal.Intrinsics.checkNotNull((Object)throwable);
            crashReporter.recordException(throwable);
            Throwable error = resource.throwable;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)error, (String)"error");
            Resource errorResource = new Resource(Status.ERROR, null, error, null);
            emitter.onNext(errorResource);
            emitter.onComplete();
            // Removal comes after onComplete, so the entry stays in the cache until the terminal
            // item has been delivered.
            storyViewerRepository.storyViewerCache.remove(storyId);
        }
        // Returning false for errors keeps them out of the mapping steps. Resources that are
        // neither error nor success are dropped without emitting anything.
        return resource.isSuccess();
    }

    @Override
    public void accept(Object object) {
        FlowableEmitter emitter = this.emitter;
        StoryViewerRepository storyViewerRepository = this.owner;
        String storyId = this.storyId;
        object = (List)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)emitter, (String)"$emitter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyViewerRepository, (String)"this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object)storyId, (String)"$storyId");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue((Object)object, (String)"it");
        // The list becomes SUCCESS data; accept assumes nothing has completed the emitter yet.
        emitter.onNext((Object)new Resource(Status.SUCCESS, object, null, 4));
        emitter.onComplete();
        storyViewerRepository.storyViewerCache.remove(storyId);
    }

    /**
     * The mode argument is accepted but not stored, so every instance behaves the same.
     */
    public StoryLoadObserver(FlowableEmitter emitter, StoryViewerRepository storyViewerRepository, String storyId, int mode) {
        this.emitter = emitter;
        this.owner = storyViewerRepository;
        this.storyId = storyId;
    }
}
