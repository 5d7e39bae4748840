/*
 * Routes a click on a profile feed row to one of two callbacks held by the row's view holder. Mode
 * 0 goes to the post-detail callback and any other mode goes to the media callback. Either way the
 * callback receives the item currently bound in the holder's binding, and the click is dropped
 * when that callback is null.
 */
package app.userprofile;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * To handle clicks on the feed items
 */
public final class PostClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. 0 selects the post-detail callback, and every other value selects the
     * media callback.
     */
    public final int mode;

    public final UserProfileFeedAdapter.UserProfilePostViewHolder viewHolder;

    public PostClickListener(UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder, int i) {
        this.mode = i;
        this.viewHolder = userProfilePostViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder = this.viewHolder;
                Intrinsics.checkNotNullParameter(userProfilePostViewHolder, "this$0");
                Function1<UserProfileFeedItemViewState, Unit> function1 = userProfilePostViewHolder.onPostDetailClick;
                if (function1 != null) {
                    UserProfileFeedItemViewState item = userProfilePostViewHolder.binding.post;
                    // A click must not arrive before a post is bound. A null item fails this
                    // Kotlin check with an exception instead of reaching the callback.
                    Intrinsics.checkNotNull(item);
                    function1.invoke(item);
                    return;
                }
                return;
            default:
                UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(userProfilePostViewHolder2, "this$0");
                Function1<UserProfileFeedItemViewState, Unit> function12 = userProfilePostViewHolder2.onMediaClick;
                if (function12 != null) {
                    UserProfileFeedItemViewState item2 = userProfilePostViewHolder2.binding.post;
                    Intrinsics.checkNotNull(item2);
                    function12.invoke(item2);
                    return;
                }
                return;
        }
    }
}
