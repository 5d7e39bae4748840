package followlist;

import android.provider.Settings;

import dh.o_2;
import dh.p_2;

import pi.l_2;

// Loads all follower (kind 0) or following (other kinds) pages and merges them into one result.
public final class FriendshipFetchSource implements p_2 {
    public final int kind;
    public final FollowListRepository owner;

    public FriendshipFetchSource(FollowListRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void f(o_2 observableEmitter) {
        // Both branches start from an empty cursor "" and the device's android_id. Kind 0 reads
        // followers and any other kind reads following.
        switch (this.kind) {
            case 0:
                FollowListRepository repository = this.owner;
                w.e_2.e(repository, "this$0");
                w.e_2.e(observableEmitter, "emitter");
                String string = Settings.Secure.getString(repository.deviceIdProvider.appContext.getContentResolver(), "android_id");
                w.e_2.d(string, "getString(appContext.con\u2026ntResolver, \"android_id\")");
                // One holder is shared by the page handler and the error handler. An error result
                // therefore carries whatever pages were merged before it.
                l_2 objectRef = new l_2<>();
                repository.fetchFollowers("", string).A(ci.a_2.c).y(new ResponseMerger(objectRef, observableEmitter, repository, 0), new ResponseMerger(observableEmitter, objectRef, repository, 1), lh.a_2.c, lh.a_2.d);
                return;
            default:
                FollowListRepository repository2 = this.owner;
                w.e_2.e(repository2, "this$0");
                w.e_2.e(observableEmitter, "emitter");
                String string2 = Settings.Secure.getString(repository2.deviceIdProvider.appContext.getContentResolver(), "android_id");
                w.e_2.d(string2, "getString(appContext.con\u2026ntResolver, \"android_id\")");
                l_2 objectRef2 = new l_2<>();
                repository2.fetchFollowing("", string2).A(ci.a_2.c).y(new ResponseMerger(objectRef2, observableEmitter, repository2, 2), new ResponseMerger(observableEmitter, objectRef2, repository2, 3), lh.a_2.c, lh.a_2.d);
                return;
        }
    }
}
