/*
 * Starts a full follower or following download when an observer subscribes. It reads the device's
 * ANDROID_ID from secure settings through the owner's app context and passes it, with an empty max
 * id, to request the first page. The page stream runs on the io scheduler and feeds two
 * ResponseMerger consumers, one for pages and one for errors, that share one accumulator.
 */
package followlist;

import android.provider.Settings;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Loads all follower (kind 0) or following (other kinds) pages and merges them into one result.
public final class FriendshipFetchSource implements ObservableOnSubscribe {
    public final int kind;
    public final FollowListRepository owner;

    public FriendshipFetchSource(FollowListRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void subscribe(ObservableEmitter observableEmitter) {
        switch (this.kind) {
            case 0:
                FollowListRepository repository = this.owner;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                // The following not-null check throws if the settings lookup returns null, so no
                // request starts without a device id.
                String string = Settings.Secure.getString(repository.deviceIdProvider.appContext.getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(string, "getString(appContext.con\u2026ntResolver, \"android_id\")");
                // A new accumulator is made for each subscription, so each subscriber's merge
                // starts empty and pages from separate subscriptions never mix.
                Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
                // Handing the inner subscription to the emitter means disposing the outer
                // observable also cancels the page requests. Merger kinds 0 and 1 handle follower
                // pages and follower errors.
                observableEmitter.setDisposable(repository.fetchFollowers("", string).subscribeOn(Schedulers.io()).subscribe(new ResponseMerger(objectRef, observableEmitter, repository, 0), new ResponseMerger(observableEmitter, objectRef, repository, 1)));
                return;
            default:
                FollowListRepository repository2 = this.owner;
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Intrinsics.checkNotNullParameter(observableEmitter, "emitter");
                String string2 = Settings.Secure.getString(repository2.deviceIdProvider.appContext.getContentResolver(), "android_id");
                Intrinsics.checkNotNullExpressionValue(string2, "getString(appContext.con\u2026ntResolver, \"android_id\")");
                Ref.ObjectRef objectRef2 = new Ref.ObjectRef<>();
                // Same flow for the following list, with merger kinds 2 and 3 for pages and
                // errors.
                observableEmitter.setDisposable(repository2.fetchFollowing("", string2).subscribeOn(Schedulers.io()).subscribe(new ResponseMerger(objectRef2, observableEmitter, repository2, 2), new ResponseMerger(observableEmitter, objectRef2, repository2, 3)));
                return;
        }
    }
}
