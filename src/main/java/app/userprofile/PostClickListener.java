package app.userprofile;

import android.view.View;

/**
 * To handle clicks on the feed items
 */
public final class PostClickListener implements View.OnClickListener {
    public final int mode;

    public final UserProfileFeedAdapter.UserProfilePostViewHolder viewHolder;

    public PostClickListener(UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder, int i) {
        this.mode = i;
        this.viewHolder = userProfilePostViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 forwards the bound item to onPostDetailClick, and any other mode forwards it to
        // onMediaClick.
        switch (this.mode) {
            case 0:
                UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder = this.viewHolder;
                w.e_2.e(userProfilePostViewHolder, "this$0");
                oi.l_2<UserProfileFeedItemViewState, fi.g_2> function1 = userProfilePostViewHolder.onPostDetailClick;
                // An unset callback makes the click a no-op. The binding's item is expected to be
                // set by the time a click arrives.
                if (function1 != null) {
                    UserProfileFeedItemViewState item = userProfilePostViewHolder.binding.item;
                    w.e_2.c(item);
                    function1.d(item);
                    return;
                }
                return;
            default:
                UserProfileFeedAdapter.UserProfilePostViewHolder userProfilePostViewHolder2 = this.viewHolder;
                w.e_2.e(userProfilePostViewHolder2, "this$0");
                oi.l_2<UserProfileFeedItemViewState, fi.g_2> function12 = userProfilePostViewHolder2.onMediaClick;
                if (function12 != null) {
                    UserProfileFeedItemViewState item2 = userProfilePostViewHolder2.binding.item;
                    w.e_2.c(item2);
                    function12.d(item2);
                    return;
                }
                return;
        }
    }
}
