/*
 * Collects paged story-viewer responses for one story into a single response held in a shared
 * Ref.ObjectRef. It emits a Resource only when the last page arrives or a fetch fails, and each of
 * those terminal paths completes the emitter and removes storyId from the owner's
 * storyViewerCache. The constructor chosen sets the kind: holder first gives kind 0, the page
 * callback, and emitter first gives kind 1, the error callback.
 */
package storyviewer3;

import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerResponse;
import com.talmetec.inreports.data.remote.storyviewer.model.StoryViewerUser;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Ref;

/**
 * Kind 0 merges a fetched page of story viewers into the accumulated response and finishes
 * the stream once no further page exists; any other kind reports a failed fetch.
 */
public final class StoryViewerMerger implements Consumer {
    public final int kind;
    public final ObservableEmitter emitter;
    /**
     * The page and error callbacks of one fetch share this holder, so an error can still report
     * the pages merged so far.
     */
    public final Ref.ObjectRef mergedResponse;
    public final StoryViewerRemoteDataSource owner;
    public final String storyId;

    public StoryViewerMerger(Ref.ObjectRef responseHolder, ObservableEmitter observableEmitter, StoryViewerRemoteDataSource storyViewerRemoteDataSource, String str) {
        this.kind = 0;
        this.mergedResponse = responseHolder;
        this.emitter = observableEmitter;
        this.owner = storyViewerRemoteDataSource;
        this.storyId = str;
    }

    public StoryViewerMerger(ObservableEmitter observableEmitter, Ref.ObjectRef responseHolder, StoryViewerRemoteDataSource storyViewerRemoteDataSource, String str) {
        this.kind = 1;
        this.emitter = observableEmitter;
        this.mergedResponse = responseHolder;
        this.owner = storyViewerRemoteDataSource;
        this.storyId = str;
    }

    @Override
    public final void accept(Object obj) {
        Ref.ObjectRef responseHolder = this.mergedResponse;
        ObservableEmitter observableEmitter = this.emitter;
        StoryViewerRemoteDataSource storyViewerRemoteDataSource = this.owner;
        String str = this.storyId;
        switch (this.kind) {
            case 0: {
                StoryViewerResponse storyViewerResponse = (StoryViewerResponse) obj;
                // The first page is stored as it is; each later page appends its users after those
                // already held and takes its counts and nextMaxId from the newest page. Example: a
                // page of 3 users with a next id, followed by a page of 2 users with none, yields
                // one response of 5 users with the second page's counts and next id.
                if (((StoryViewerResponse) responseHolder.element) == null) {
                    responseHolder.element = storyViewerResponse;
                } else {
                    ArrayList<StoryViewerUser> arrayList = new ArrayList<>();
                    Object t = responseHolder.element;
                    Objects.requireNonNull(t);
                    arrayList.addAll(((StoryViewerResponse) t).getUsers());
                    arrayList.addAll(storyViewerResponse.getUsers());
                    responseHolder.element = new StoryViewerResponse(storyViewerResponse.getUserCount(), storyViewerResponse.getTotalViewerCount(), storyViewerResponse.getNextMaxId(), arrayList);
                }
                Object t2 = responseHolder.element;
                // The holder stays null only when the first page itself was null, and that case is
                // reported as an ERROR.
                if (t2 == null) {
                    observableEmitter.onNext(new Resource(Status.ERROR, t2, new IllegalStateException("Can not fetch story viewers"), null));
                    observableEmitter.onComplete();
                    storyViewerRemoteDataSource.storyViewerCache.remove(str);
                    return;
                }
                boolean z = true;
                // A null or empty nextMaxId marks the last page; otherwise nothing is emitted and
                // the stream waits for the next page.
                if (!(((StoryViewerResponse) t2).getNextMaxId() == null || ((StoryViewerResponse) t2).getNextMaxId().length() == 0)) {
                    z = false;
                }
                if (z) {
                    Object t3 = responseHolder.element;
                    Objects.requireNonNull(t3);
                    observableEmitter.onNext(new Resource(Status.SUCCESS, t3, (Throwable) null, 4));
                    observableEmitter.onComplete();
                    storyViewerRemoteDataSource.storyViewerCache.remove(str);
                }
                return;
            }
            default: {
                Throwable throwable = (Throwable) obj;
                observableEmitter.onNext(new Resource(Status.ERROR, responseHolder.element, throwable, null));
                observableEmitter.onComplete();
                storyViewerRemoteDataSource.storyViewerCache.remove(str);
                return;
            }
        }
    }
}
