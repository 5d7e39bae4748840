/*
 * Binds one search-result user row: it reads a SearchFragmentItemViewState and writes the avatar,
 * the names, the row background, the follow button and a progress spinner. setMediaItemState or
 * setVariable store the state, set dirty bit 1 and request a rebind, while invalidateAll sets bit
 * 2. executeBindings later takes and clears the bits under the lock, derives every view value from
 * the state in one pass, and writes the values only if either bit was set. While a follow request
 * is loading, the spinner takes the place of the follow button.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import app.common.ImageBindingAdapters;
import app.search.SearchFragmentItemViewState;
import app.util.AppUtils;

public class FollowItemBinding2 extends MediaItemBaseBinding {
    /**
     * Dirty bits: 1 means a new state was set and 2 means a full refresh was requested. A new
     * binding starts at -1 until invalidateAll narrows it to 2. Guarded by this object's lock.
     */
    public long dirtyFlags;
    public final AppCompatTextView followButton;
    public final AppCompatTextView fullNameText;
    public final ProgressBar progressBar;
    public final AppCompatTextView usernameText;

    public FollowItemBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a 7-slot array from the layout's views: 0 is the root, 1 the avatar, 2
        // the full name, 3 the username, 4 the container, 5 the follow button and 6 the progress
        // bar.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, null));
        dirtyFlags = -1L;
        // Queues the first bind, so the row is written even before any state is set.
        invalidateAll();
    }

    private FollowItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4 and 1 go up to the base class as the container and the image.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[4], (AppCompatImageView) bindings[1]);
        dirtyFlags = -1L;
        // Clears the tags the layout used to locate views, now that the views are held in fields.
        this.mediaItemContainer.setTag(null);
        this.mediaImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        AppCompatTextView fullNameView = (AppCompatTextView) bindings[2];
        this.fullNameText = fullNameView;
        fullNameView.setTag(null);
        AppCompatTextView usernameView = (AppCompatTextView) bindings[3];
        this.usernameText = usernameView;
        usernameView.setTag(null);
        AppCompatTextView followView = (AppCompatTextView) bindings[5];
        this.followButton = followView;
        followView.setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        this.progressBar = progressBar;
        progressBar.setTag(null);
        // Registers this binding on the root view under the dataBinding id, so it can be found
        // from the view later.
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Snapshot and clear happen in one locked step. A setter that runs during the bind
            // sets its bit again and requests another pass, so no change is lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SearchFragmentItemViewState searchFragmentItemViewState = this.mMediaItemState;
        int color = 0;
        // Bit 0: view state changed, bit 1: everything invalidated.
        long changed = 3 & flags;
        String userName;
        Drawable drawable;
        int progressColor;
        int buttonVisibility;
        String followText;
        String profilePicUrl;
        String displayName;
        int progressVisibility;
        // A null state falls to the else branch even when bits are set. That branch blanks the
        // texts, sets no background, and leaves both the button and the spinner visible with color
        // 0.
        if (changed != 0 && searchFragmentItemViewState != null) {
            userName = searchFragmentItemViewState.searchUserModel.getUserName();
            // The username falls back to an empty string, so the text view is never given null.
            if (userName == null) {
                userName = "";
            }
            Context context = getRoot().getContext();
            UserFriendshipStatus friendshipStatus = searchFragmentItemViewState.searchUserModel.getFriendshipStatus();
            Boolean following = friendshipStatus == null ? null : friendshipStatus.getFollowing();
            Boolean bool = Boolean.TRUE;
            // Intrinsics.areEqual compares null safely, so a missing status or a null following
            // flag counts as not following. Following gives white text; anything else gives blue.
            int textColor = Intrinsics.areEqual(following, bool) ? ContextCompat.getColor(context, R.color.color_white)
                    : ContextCompat.getColor(context, R.color.colorFollowBlue);
            Context context2 = getRoot().getContext();
            // While loading, the plain follow background is always shown, whatever the current
            // relation. Otherwise the following background is used only when following is TRUE.
            if (searchFragmentItemViewState.isRequestLoading) {
                drawable = ContextCompat.getDrawable(context2, R.drawable.bg_follow);
            } else {
                UserFriendshipStatus backgroundStatus = searchFragmentItemViewState.searchUserModel.getFriendshipStatus();
                if (backgroundStatus == null ? false : Intrinsics.areEqual(backgroundStatus.getFollowing(), bool)) {
                    drawable = ContextCompat.getDrawable(context2, R.drawable.bg_following);
                } else {
                    drawable = ContextCompat.getDrawable(context2, R.drawable.bg_follow);
                }
            }
            Context context3 = getRoot().getContext();
            progressColor = ContextCompat.getColor(context3, R.color.colorFollowBlue);
            boolean loading = searchFragmentItemViewState.isRequestLoading;
            if (loading) {
                // 8 is View.GONE, so the button hides while a request runs; otherwise it is 0
                // (VISIBLE).
                buttonVisibility = 8;
            } else {
                // Never reached: the flag was checked just above.
                if (loading) {
                    throw new NoWhenBranchMatchedException();
                }
                buttonVisibility = 0;
            }
            Context context4 = getRoot().getContext();
            UserFriendshipStatus textStatus = searchFragmentItemViewState.searchUserModel.getFriendshipStatus();
            // Label precedence: following beats an outgoing request, which beats plain follow. For
            // example, following FALSE with outgoing request TRUE shows the requested label.
            if (textStatus == null ? false : Intrinsics.areEqual(textStatus.getFollowing(), bool)) {
                followText = context4.getString(R.string.following);
            } else {
                UserFriendshipStatus requestStatus = searchFragmentItemViewState.searchUserModel.getFriendshipStatus();
                if (requestStatus == null ? false : Intrinsics.areEqual(requestStatus.getOutgoingRequest(), bool)) {
                    followText = context4.getString(R.string.follow_requested);
                } else {
                    followText = context4.getString(R.string.follow);
                }
            }
            profilePicUrl = searchFragmentItemViewState.searchUserModel.getProfilePicUrl();
            String fullName = searchFragmentItemViewState.searchUserModel.getFullName();
            // Display name: the full name when it is non-empty, otherwise the username, otherwise
            // a dash. For example, an empty full name with a null username shows the dash.
            if (fullName == null || fullName.length() == 0) {
                displayName = searchFragmentItemViewState.searchUserModel.getUserName();
                if (displayName == null) {
                    displayName = "-";
                }
            } else {
                displayName = searchFragmentItemViewState.searchUserModel.getFullName();
            }
            boolean loading2 = searchFragmentItemViewState.isRequestLoading;
            // The spinner mirrors the button: visible (0) while loading and gone (8) otherwise, so
            // for a non-null state exactly one of them shows.
            progressVisibility = 0;
            if (!loading2) {
                // Never reached: the flag was checked just above.
                if (loading2) {
                    throw new NoWhenBranchMatchedException();
                }
                progressVisibility = 8;
            }
            // The text color is only copied out here; on the else path it stays 0.
            color = textColor;
        } else {
            userName = null;
            drawable = null;
            followText = null;
            profilePicUrl = null;
            displayName = null;
            progressVisibility = 0;
            progressColor = 0;
            buttonVisibility = 0;
        }
        // All views are written together whenever either dirty bit is set; nothing is tracked per
        // field.
        if (changed != 0) {
            this.mediaItemContainer.setBackground(drawable);
            // The placeholder drawable is resolved on each bind from the image view's context and
            // passed along with the URL. The URL is null when the state is null.
            ImageBindingAdapters.loadImage(this.mediaImage, profilePicUrl, AppCompatResources.getDrawable(this.mediaImage.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            TextViewSetter.setText(this.fullNameText, displayName);
            TextViewSetter.setText(this.usernameText, userName);
            TextViewSetter.setText(this.followButton, followText);
            this.followButton.setTextColor(color);
            this.followButton.setVisibility(buttonVisibility);
            this.progressBar.setVisibility(progressVisibility);
            // For a non-null state the spinner tint is always the follow blue.
            AppUtils.setProgressColor(this.progressBar, progressColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setter call.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits instead of ORing them; bit 2 alone is enough to make
            // executeBindings rewrite every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout knows only variable id 17; any other id returns false to report that it is
        // not used here.
        if (17 != variableId) {
            return false;
        }
        setMediaItemState((SearchFragmentItemViewState) variable);
        return true;
    }

    @Override
    public void setMediaItemState(SearchFragmentItemViewState searchFragmentItemViewState) {
        this.mMediaItemState = searchFragmentItemViewState;
        synchronized (this) {
            // The OR keeps a pending bit 2 from invalidateAll when the state changes before the
            // bind runs.
            this.dirtyFlags |= 1;
        }
        // Notifies property listeners for id 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed per field: the base was built with zero local fields, so there are
        // no field changes to report.
        return false;
    }
}
