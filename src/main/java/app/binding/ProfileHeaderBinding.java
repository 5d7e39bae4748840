/*
 * Binds one friendship-list row. A FriendshipUserListItemViewState set through setItemState or
 * setVariable marks a dirty bit and requests a rebind, and executeBindings later turns that state
 * into the avatar, display name, handle, follow label, its colour and background, and a loading
 * spinner. Dirty bits are read and cleared under the object's lock, so state set while a pass runs
 * is picked up by the next pass. Every derived value comes from friendshipUserModel, whose data
 * may be null and whose loading flag hides the follow label and shows the progress bar.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;
import app.friendship.list.FriendshipUserModel;
import app.friendship.list.FriendshipUserListItemViewState;
import app.util.AppUtils;

import com.talmetec.inreports.R;

import java.util.Objects;

public class ProfileHeaderBinding extends AvatarBinding {
    // Dirty flag bits: 0x1 item state, 0x2 invalidate all.
    public long mDirtyFlags = -1L;
    public final AppCompatTextView nameText;
    public final AppCompatTextView usernameText;
    public final AppCompatTextView followText;
    public final ProgressBar progressBar;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array with the layout's views, and indexes 0 to 6 are
        // cast below, so the layout must keep that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the superclass rootLayout, which later receives the follow background and
        // the page-type visibility, and slot 1 becomes the avatar image.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (AppCompatImageView) bindings[1]);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.usernameText = (AppCompatTextView) bindings[3];
        this.usernameText.setTag(null);
        this.followText = (AppCompatTextView) bindings[5];
        this.followText.setTag(null);
        this.progressBar = (ProgressBar) bindings[6];
        this.progressBar.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this object back.
        root.setTag(R.id.dataBinding, this);
        // Runs last because the pass it schedules touches every field assigned above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: a setter racing with this pass sets its bit on
        // the cleared value, so its change starts another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FriendshipUserListItemViewState featureListItemViewState = this.mItemState;
        int buttonVisibility = 0;
        // Mask 3 covers the item bit and the invalidate-all bit, and either one rewrites every
        // view below. With no state set, as right after construction with flags 0x2, the else
        // branch supplies nulls and zeros that are still written.
        long itemFlags = dirtyFlags & 3L;
        String userName;
        int followTextColor;
        Drawable followBackground;
        int progressColor;
        int followTextVisibility;
        String followLabel;
        String profilePicUrl;
        int progressVisibility;
        String displayName;
        if (itemFlags != 0L && featureListItemViewState != null) {
            int ordinal = featureListItemViewState.getFriendshipListPageType().ordinal();
            // Page types with ordinal 0 or 1 hide the follow container (8, View.GONE) and any
            // other type shows it (0, View.VISIBLE); for example, ordinal 2 gives 0.
            int typeVisibility = ordinal != 0 && ordinal != 1 ? 0 : 8;
            FriendshipUserModel handleUser = featureListItemViewState.friendshipUserModel.data;
            // The handle falls back to "-" when the user or its username is null; otherwise it
            // gets an "@" prefix, so username "sam" shows "@sam".
            userName = "-";
            if (handleUser != null) {
                String handle = handleUser.getUsername();
                if (handle != null) {
                    userName = "@" + handle;
                }
            }
            Context colorContext = getRoot().getContext();
            FriendshipUserModel colorUser = featureListItemViewState.friendshipUserModel.data;
            Boolean following = colorUser == null ? null : colorUser.following;
            // Objects.equals treats a null following flag like false, so only an explicit TRUE
            // turns the label white, and unknown or not-followed users get the blue colour.
            followTextColor = Objects.equals(following, Boolean.TRUE)
                    ? ContextCompat.getColor(colorContext, R.color.color_white)
                    : ContextCompat.getColor(colorContext, R.color.colorFollowBlue);
            Context backgroundContext = getRoot().getContext();
            // While the model is loading, the plain follow background is used whatever the
            // following flag says.
            if (featureListItemViewState.friendshipUserModel.isLoading()) {
                followBackground = ContextCompat.getDrawable(backgroundContext, R.drawable.bg_follow);
            } else {
                FriendshipUserModel backgroundUser = featureListItemViewState.friendshipUserModel.data;
                if (backgroundUser != null && Objects.equals(backgroundUser.following, Boolean.TRUE)) {
                    followBackground = ContextCompat.getDrawable(backgroundContext, R.drawable.bg_following);
                } else {
                    followBackground = ContextCompat.getDrawable(backgroundContext, R.drawable.bg_follow);
                }
            }
            Context progressContext = getRoot().getContext();
            progressColor = ContextCompat.getColor(progressContext, R.color.colorFollowBlue);
            // The label is hidden (8) during loading and shown (0) otherwise, the reverse of the
            // progress bar below.
            boolean textLoading = featureListItemViewState.friendshipUserModel.isLoading();
            if (textLoading) {
                followTextVisibility = 8;
            } else {
                if (textLoading) {
                    throw new NoWhenBranchMatchedException();
                }
                followTextVisibility = 0;
            }
            Context textContext = getRoot().getContext();
            FriendshipUserModel followingUser = featureListItemViewState.friendshipUserModel.data;
            // Label precedence: following wins, then an outgoing request, then plain follow; a
            // null user falls through to follow.
            if (followingUser != null && Objects.equals(followingUser.following, Boolean.TRUE)) {
                followLabel = textContext.getString(R.string.following);
            } else {
                FriendshipUserModel requestUser = featureListItemViewState.friendshipUserModel.data;
                if (requestUser != null && Objects.equals(requestUser.outgoingRequest, Boolean.TRUE)) {
                    followLabel = textContext.getString(R.string.follow_requested);
                } else {
                    followLabel = textContext.getString(R.string.follow);
                }
            }
            FriendshipUserModel profileUser = featureListItemViewState.friendshipUserModel.data;
            profilePicUrl = profileUser == null ? null : profileUser.getProfilePicUrl();
            String fullName = profileUser == null ? null : profileUser.getFullName();
            // A non-empty full name is shown as is; otherwise the username is used, and "-"
            // remains when the user or the username is null. Example: full name "" with username
            // "sam" gives "sam".
            displayName = "-";
            if (fullName != null && fullName.length() != 0) {
                FriendshipUserModel nameUser = featureListItemViewState.friendshipUserModel.data;
                if (nameUser != null) {
                    String name = nameUser.getFullName();
                    if (name != null) {
                        displayName = name;
                    } else {
                        displayName = "";
                    }
                } else {
                    displayName = "";
                }
            } else {
                FriendshipUserModel nameUser = featureListItemViewState.friendshipUserModel.data;
                if (nameUser != null) {
                    String name = nameUser.getUsername();
                    if (name != null) {
                        displayName = name;
                    }
                }
            }
            boolean progressLoading = featureListItemViewState.friendshipUserModel.isLoading();
            // The spinner is visible (0) while loading and gone (8) once loaded.
            progressVisibility = 0;
            if (!progressLoading) {
                if (progressLoading) {
                    throw new NoWhenBranchMatchedException();
                }
                progressVisibility = 8;
            }
            buttonVisibility = typeVisibility;
        } else {
            displayName = null;
            userName = null;
            followBackground = null;
            followLabel = null;
            profilePicUrl = null;
            progressVisibility = 0;
            followTextColor = 0;
            progressColor = 0;
            followTextVisibility = 0;
        }
        // Views are written only when the item bit or the invalidate-all bit was set, and the
        // results of one computation go to all of them together.
        if (itemFlags != 0L) {
            this.rootLayout.setBackground(followBackground);
            this.rootLayout.setVisibility(buttonVisibility);
            ImageView icon = this.iconView;
            // Passes the picture URL, which is null when there is no user data, together with the
            // placeholder drawable to ImageBindingAdapters.loadImage.
            ImageBindingAdapters.loadImage(icon, profilePicUrl,
                    AppCompatResources.getDrawable(icon.getContext(), R.drawable.ic_placeholder_profile_pic),
                    Boolean.TRUE, null);
            TextViewSetter.setTextIfChanged(this.nameText, displayName);
            TextViewSetter.setTextIfChanged(this.usernameText, userName);
            TextViewSetter.setTextIfChanged(this.followText, followLabel);
            this.followText.setTextColor(followTextColor);
            this.followText.setVisibility(followTextVisibility);
            this.progressBar.setVisibility(progressVisibility);
            AppUtils.setProgressColor(this.progressBar, progressColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or invalidateAll.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending item bit is replaced; mask 3 in
            // executeBindings still treats 0x2 as a full rebind.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 17 is handled. Any other id returns false so the caller knows the
        // variable was not taken, and an object of another type fails the cast.
        if (17 != i) {
            return false;
        }
        setItemState((FriendshipUserListItemViewState) obj);
        return true;
    }

    @Override
    public void setItemState(FriendshipUserListItemViewState featureListItemViewState) {
        // The state is stored before the bit is set and the rebind is requested, so the pass that
        // follows reads this value.
        this.mItemState = featureListItemViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so nothing is marked dirty from here; updates arrive
        // only through setItemState and invalidateAll.
        return false;
    }
}
