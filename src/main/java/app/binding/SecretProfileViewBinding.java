/*
 * Binds a MySecretDetailViewState to a profile detail screen: name, username, picture, follow
 * status texts and icons, a profile-view summary, a blocked status and a refresh indicator.
 * setDetailModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, computes every display value from the model's Resource fields and
 * their loading, error and data states, and then writes all values in one block. Most statuses
 * show a loading text, icon or "-" while their Resource is loading, and fall back to "-" or a
 * default when the Resource or its data is null.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;
import com.google.android.material.appbar.AppBarLayout;

import app.common.ImageBindingAdapters;
import app.ui.home.ByDateComparator;
import app.ui.home.MySecretDetailViewState;
import app.profileviewer.ProfileViewer;
import app.resource.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SecretProfileViewBinding extends DetailScreenBinding {
    /**
     * Assigns slots 16 to 30 of the mapped array to views found by layout id rather than by
     * binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final AppCompatImageView imageViewProfilePic;
    public final AppCompatTextView textViewFollowedBy;
    public final AppCompatImageView imageViewFollowedByIcon;
    public final AppCompatTextView textViewFollowingStatus;
    public final AppCompatTextView textViewBlockedStatus;
    public final AppCompatTextView textViewFullName;
    public final AppCompatTextView textViewUsername;
    public final AppCompatTextView textViewSubtitle;
    public final AppCompatImageView imageViewOutgoingIcon;

    static {
        viewIds.put(R.id.appBarLayout, 16);
        viewIds.put(R.id.imageViewBack, 17);
        viewIds.put(R.id.layoutToolbarProfile, 18);
        viewIds.put(R.id.textViewDeleteSecret, 19);
        viewIds.put(R.id.layoutProfileView, 20);
        viewIds.put(R.id.layoutProfileViewPreview, 21);
        viewIds.put(R.id.imageViewIconProfileView, 22);
        viewIds.put(R.id.imageViewProfileViewExpand, 23);
        viewIds.put(R.id.layoutHerStatus, 24);
        viewIds.put(R.id.layoutMyStatus, 25);
        viewIds.put(R.id.layoutBlockedMe, 26);
        viewIds.put(R.id.layoutBlockedMePreview, 27);
        viewIds.put(R.id.imageViewIconBlockedMe, 28);
        viewIds.put(R.id.imageViewBlockedMeExpand, 29);
        viewIds.put(R.id.recyclerViewViewedMyStory, 30);
    }

    public SecretProfileViewBinding(DataBindingComponent bindingComponent, View root) {
        // 31 slots are mapped: slot 0 is the root layout, slots 1 to 15 are tagged views, and
        // slots 16 to 30 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass constructor.
    private SecretProfileViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 21 views in its own parameter order; each index must hold a view
        // of the cast type, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, ((AppBarLayout) bindings[16]), ((TextView) bindings[14]), ((TextView) bindings[6]), ((AppCompatImageView) bindings[17]), ((AppCompatImageView) bindings[29]), ((AppCompatImageView) bindings[28]), ((AppCompatImageView) bindings[22]), ((AppCompatImageView) bindings[23]), ((RelativeLayout) bindings[26]), ((RelativeLayout) bindings[13]), ((RelativeLayout) bindings[27]), ((LinearLayout) bindings[24]), ((LinearLayout) bindings[25]), ((RelativeLayout) bindings[20]), ((RelativeLayout) bindings[5]), ((RelativeLayout) bindings[21]), ((LinearLayout) bindings[18]), ((RecyclerView) bindings[30]), ((SwipeRefreshLayout) bindings[4]), ((AppCompatTextView) bindings[19]), ((AppCompatTextView) bindings[7]));
        this.fullNameText.setTag(null);
        this.bioText.setTag(null);
        this.followingLayout.setTag(null);
        this.actionLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.imageViewProfilePic = ((AppCompatImageView) bindings[1]);
        this.imageViewProfilePic.setTag(null);
        this.textViewFollowedBy = ((AppCompatTextView) bindings[10]);
        this.textViewFollowedBy.setTag(null);
        this.imageViewFollowedByIcon = ((AppCompatImageView) bindings[11]);
        this.imageViewFollowedByIcon.setTag(null);
        this.textViewFollowingStatus = ((AppCompatTextView) bindings[12]);
        this.textViewFollowingStatus.setTag(null);
        this.textViewBlockedStatus = ((AppCompatTextView) bindings[15]);
        this.textViewBlockedStatus.setTag(null);
        this.textViewFullName = ((AppCompatTextView) bindings[2]);
        this.textViewFullName.setTag(null);
        this.textViewUsername = ((AppCompatTextView) bindings[3]);
        this.textViewUsername.setTag(null);
        this.textViewSubtitle = ((AppCompatTextView) bindings[8]);
        this.textViewSubtitle.setTag(null);
        this.imageViewOutgoingIcon = ((AppCompatImageView) bindings[9]);
        this.imageViewOutgoingIcon.setTag(null);
        this.refreshLayout.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view under the dataBinding id; invalidateAll then
        // schedules the first full pass with bit 2 set.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; it is the only bit that also reapplies the refresh
            // colour scheme at the end of executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            // Only id 17 is handled, matching the id that setDetailModel passes to
            // notifyPropertyChanged.
            case 17:
                this.setDetailModel((MySecretDetailViewState) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setDetailModel(MySecretDetailViewState detailModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // model.
        this.detailModel = detailModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MySecretDetailViewState detailModel = this.detailModel;
        // Either bit 1 (new model) or bit 2 (full refresh) makes every display value be recomputed
        // and rewritten.
        long modelChanged = 3L & dirtyFlags;
        String fullName;
        String profileViewSubtitle;
        Drawable followingIcon;
        int profileViewVisibility;
        String profileViewTitle;
        Drawable followedByIcon;
        boolean isRefreshing;
        String blockedStatus;
        String profilePicUrl;
        int subscriptionVisibility;
        String usernameString;
        int blockedMeVisibility;
        String followingStatus;
        String followedByStatus;
        int lockedVisibility;
        if (modelChanged != 0L && detailModel != null) {
            // All strings and drawables below resolve against the root view's context.
            Context context = this.getRoot().getContext();

            Resource<List<ProfileViewer>> profileViewers = detailModel.profileViewerInfo;
            // The subtitle stays "-" while the viewer list is loading or its Resource is null.
            profileViewSubtitle = "-";
            if (profileViewers != null && !profileViewers.isLoading()) {
                if (detailModel.profileViewerInfo.isError()) {
                    profileViewSubtitle = context.getString(R.string.secret_profile_view_no_subtitle);
                } else {
                    List<ProfileViewer> viewers = detailModel.profileViewerInfo.data;
                    // An error or an empty list both give the no-viewers subtitle; a null list
                    // without an error skips this check and reaches requireNonNull below, which
                    // then throws NullPointerException.
                    if (viewers != null && viewers.size() == 0) {
                        profileViewSubtitle = context.getString(R.string.secret_profile_view_no_subtitle);
                    } else {
                        // Sorts a copy, so the model's own list keeps its order; the list has at
                        // least one element here, so get(0) returns an entry, and which viewer
                        // comes first depends on ByDateComparator.
                        List<ProfileViewer> sortedViewers = new ArrayList<>(Objects.requireNonNull(detailModel.profileViewerInfo.data));
                        Collections.sort(sortedViewers, new ByDateComparator<>());
                        String lastViewTime = ImageBindingAdapters.formatTimeAgo(context, sortedViewers.get(0).profileViewTime);
                        // When formatTimeAgo returns null, the subtitle uses "Now" as its time
                        // argument.
                        profileViewSubtitle = context.getString(R.string.secret_profile_view_yes_subtitle, lastViewTime == null ? "Now" : lastViewTime);
                    }
                }
            }

            Resource<UserFriendshipStatus> friendship = detailModel.friendshipResponseResource;
            // The swipe indicator spins only while the friendship request is loading.
            isRefreshing = friendship != null && friendship.isLoading();

            subscriptionVisibility = detailModel.hasSubscription ? View.VISIBLE : View.GONE;

            // Icon for whether the other user follows me
            Resource<UserFriendshipStatus> friendshipForFollowedByIcon = detailModel.friendshipResponseResource;
            // Default for the following icon; only the following-icon branch below overwrites it.
            int followingIconRes = R.drawable.ic_icon_not_following_circle;
            if (friendshipForFollowedByIcon != null && friendshipForFollowedByIcon.isLoading()) {
                followedByIcon = ContextCompat.getDrawable(context, R.drawable.ic_loading_my_secret_data);
            } else {
                Resource<UserFriendshipStatus> friendshipResource = detailModel.friendshipResponseResource;
                if (friendshipResource != null) {
                    UserFriendshipStatus status = friendshipResource.data;
                    if (status != null) {
                        int iconRes;
                        // An incoming request takes precedence over followedBy, so with both TRUE
                        // the waiting icon wins; Boolean.TRUE.equals treats a null flag as false.
                        if (Boolean.TRUE.equals(status.getIncomingRequest())) {
                            iconRes = R.drawable.ic_icon_request_waiting;
                        } else if (Boolean.TRUE.equals(status.getFollowedBy())) {
                            iconRes = R.drawable.ic_icon_account_check_green;
                        } else {
                            iconRes = R.drawable.ic_icon_not_following_circle;
                        }
                        followedByIcon = ContextCompat.getDrawable(context, iconRes);
                    } else {
                        // A Resource with null data and a null Resource both fall back to the
                        // not-following icon.
                        followedByIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_not_following_circle);
                    }
                } else {
                    followedByIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_not_following_circle);
                }
            }

            // Icon for whether I follow the other user
            Resource<UserFriendshipStatus> friendshipForFollowingIcon = detailModel.friendshipResponseResource;
            if (friendshipForFollowingIcon != null && friendshipForFollowingIcon.isLoading()) {
                followingIcon = ContextCompat.getDrawable(context, R.drawable.ic_loading_my_secret_data);
            } else {
                Resource<UserFriendshipStatus> friendshipResource = detailModel.friendshipResponseResource;
                if (friendshipResource != null) {
                    UserFriendshipStatus status = friendshipResource.data;
                    if (status != null) {
                        // An outgoing request outranks following; when neither is TRUE, the
                        // default kept in followingIconRes is used.
                        if (Boolean.TRUE.equals(status.getOutgoingRequest())) {
                            followingIconRes = R.drawable.ic_icon_request_waiting;
                        } else if (Boolean.TRUE.equals(status.getFollowing())) {
                            followingIconRes = R.drawable.ic_icon_account_check_green;
                        }
                        followingIcon = ContextCompat.getDrawable(context, followingIconRes);
                    } else {
                        followingIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_not_following_circle);
                    }
                } else {
                    followingIcon = ContextCompat.getDrawable(context, R.drawable.ic_icon_not_following_circle);
                }
            }

            profileViewVisibility = detailModel.profileViewExpanded ? View.VISIBLE : View.GONE;

            Resource<UserFriendshipStatus> friendshipForFollowingText = detailModel.friendshipResponseResource;
            // Uses the same order as the following icon: loading text, then requested, following
            // or not following, and "-" when the Resource or its data is null.
            if (friendshipForFollowingText != null && friendshipForFollowingText.isLoading()) {
                followingStatus = context.getString(R.string.secret_data_loading);
            } else {
                Resource<UserFriendshipStatus> friendshipResource = detailModel.friendshipResponseResource;
                if (friendshipResource != null) {
                    UserFriendshipStatus status = friendshipResource.data;
                    if (status != null) {
                        int textRes;
                        if (Boolean.TRUE.equals(status.getOutgoingRequest())) {
                            textRes = R.string.secret_you_are_requested;
                        } else if (Boolean.TRUE.equals(status.getFollowing())) {
                            textRes = R.string.secret_you_are_following;
                        } else {
                            textRes = R.string.secret_you_are_not_following;
                        }
                        followingStatus = context.getString(textRes);
                    } else {
                        followingStatus = "-";
                    }
                } else {
                    followingStatus = "-";
                }
            }

            blockedMeVisibility = detailModel.blockedMeExpanded ? View.VISIBLE : View.GONE;

            Resource<UserFriendshipStatus> friendshipForFollowedByText = detailModel.friendshipResponseResource;
            // Uses the same order as the followed-by icon: loading text, then an incoming request,
            // followedBy or neither, and "-" when the Resource or its data is null.
            if (friendshipForFollowedByText != null && friendshipForFollowedByText.isLoading()) {
                followedByStatus = context.getString(R.string.secret_data_loading);
            } else {
                Resource<UserFriendshipStatus> friendshipResource = detailModel.friendshipResponseResource;
                if (friendshipResource != null) {
                    UserFriendshipStatus status = friendshipResource.data;
                    if (status != null) {
                        int textRes;
                        if (Boolean.TRUE.equals(status.getIncomingRequest())) {
                            textRes = R.string.secret_you_are_requested;
                        } else if (Boolean.TRUE.equals(status.getFollowedBy())) {
                            textRes = R.string.secret_following_you;
                        } else {
                            textRes = R.string.secret_not_following_you;
                        }
                        followedByStatus = context.getString(textRes);
                    } else {
                        followedByStatus = "-";
                    }
                } else {
                    followedByStatus = "-";
                }
            }

            // lockedVisibility is the inverse of subscriptionVisibility: it is VISIBLE only
            // without a subscription.
            lockedVisibility = detailModel.hasSubscription ? View.GONE : View.VISIBLE;

            // mySecretUserEntity is read without a null check and must be non-null; a null
            // userName produces the text "@null" through string concatenation.
            usernameString = "@" + detailModel.mySecretUserEntity.userName;

            Resource<List<ProfileViewer>> viewersForTitle = detailModel.profileViewerInfo;
            // The title shows "-" while the viewer list is loading.
            if (viewersForTitle != null && viewersForTitle.isLoading()) {
                profileViewTitle = "-";
            } else {
                Resource<List<ProfileViewer>> viewersResource = detailModel.profileViewerInfo;
                if (viewersResource != null && viewersResource.isError()) {
                    profileViewTitle = context.getString(R.string.secret_profile_view_no_title, detailModel.getDisplayName());
                } else {
                    Resource<List<ProfileViewer>> viewersData = detailModel.profileViewerInfo;
                    List<ProfileViewer> viewers;
                    // An error and an empty list both produce the no-viewers title with the
                    // display name.
                    if (viewersData != null && (viewers = viewersData.data) != null && viewers.size() == 0) {
                        profileViewTitle = context.getString(R.string.secret_profile_view_no_title, detailModel.getDisplayName());
                    } else {
                        Object[] titleArgs = new Object[2];
                        titleArgs[0] = detailModel.getDisplayName();
                        Resource<List<ProfileViewer>> viewersForCount = detailModel.profileViewerInfo;
                        List<ProfileViewer> countedViewers;
                        Integer viewerCount;
                        // With a null Resource or null data the count stays null, and
                        // String.valueOf then passes the text "null" into the title. Example:
                        // three viewers give the arguments (display name, "3").
                        if (viewersForCount != null && (countedViewers = viewersForCount.data) != null) {
                            viewerCount = countedViewers.size();
                        } else {
                            viewerCount = null;
                        }
                        titleArgs[1] = String.valueOf(viewerCount);
                        profileViewTitle = context.getString(R.string.secret_profile_view_yes_title, titleArgs);
                    }
                }
            }

            profilePicUrl = detailModel.mySecretUserEntity.profilePicUrl;

            // A failed user info request while the friendship request succeeds means the user blocked me
            Resource<UserInfo> userInfo = detailModel.userInfo;
            // The blocked status shows "-" while either the user info or the friendship request is
            // loading.
            if (userInfo == null || !userInfo.isLoading()) {
                Resource<UserFriendshipStatus> friendshipForBlocked = detailModel.friendshipResponseResource;
                if (friendshipForBlocked == null || !friendshipForBlocked.isLoading()) {
                    Resource<UserInfo> userInfoForBlocked = detailModel.userInfo;
                    if (userInfoForBlocked != null && userInfoForBlocked.isError()) {
                        Resource<UserFriendshipStatus> friendshipResource = detailModel.friendshipResponseResource;
                        // Only a non-null friendship Resource that is not in error confirms the
                        // block; a null or failed one gives the not-blocked text, as does any user
                        // info outcome other than an error.
                        if (friendshipResource != null && !friendshipResource.isError()) {
                            blockedStatus = context.getString(R.string.secret_blocked_by, detailModel.getDisplayName());
                        } else {
                            blockedStatus = context.getString(R.string.secret_not_blocked_by, detailModel.getDisplayName());
                        }
                    } else {
                        blockedStatus = context.getString(R.string.secret_not_blocked_by, detailModel.getDisplayName());
                    }
                } else {
                    blockedStatus = "-";
                }
            } else {
                blockedStatus = "-";
            }

            fullName = detailModel.getDisplayName();
        } else {
            // With a null model every text and drawable is null, the refresh flag is false and
            // each visibility is 0, which equals View.VISIBLE.
            fullName = null;
            followingStatus = null;
            followedByStatus = null;
            profilePicUrl = null;
            followingIcon = null;
            blockedStatus = null;
            usernameString = null;
            followedByIcon = null;
            isRefreshing = false;
            subscriptionVisibility = 0;
            profileViewVisibility = 0;
            lockedVisibility = 0;
            blockedMeVisibility = 0;
            profileViewSubtitle = null;
            profileViewTitle = null;
        }

        if (modelChanged != 0L) {
            // lockedVisibility goes to the name and bio texts, blockedMeVisibility to the
            // following layout, and profileViewVisibility to the action layout.
            this.fullNameText.setVisibility(lockedVisibility);
            this.bioText.setVisibility(lockedVisibility);
            this.followingLayout.setVisibility(blockedMeVisibility);
            this.actionLayout.setVisibility(profileViewVisibility);
            ImageView profilePic = this.imageViewProfilePic;
            // Loads the picture with a placeholder drawable resolved from the image view's own
            // context; the null URL of a cleared model is passed on as is.
            ImageBindingAdapters.loadImage(profilePic, profilePicUrl, AppCompatResources.getDrawable(profilePic.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            TextViewSetter.setText(this.textViewFollowedBy, followedByStatus);
            // The icon built from outgoingRequest and following goes to imageViewFollowedByIcon,
            // and the one built from incomingRequest and followedBy goes to imageViewOutgoingIcon
            // below.
            this.imageViewFollowedByIcon.setImageDrawable(followingIcon);
            TextViewSetter.setText(this.textViewFollowingStatus, followingStatus);
            TextViewSetter.setText(this.textViewBlockedStatus, blockedStatus);
            // The blocked status, the subtitle and the title all share subscriptionVisibility, so
            // they are hidden without a subscription.
            this.textViewBlockedStatus.setVisibility(subscriptionVisibility);
            TextViewSetter.setText(this.textViewFullName, fullName);
            TextViewSetter.setText(this.textViewUsername, usernameString);
            TextViewSetter.setText(this.textViewSubtitle, profileViewSubtitle);
            this.textViewSubtitle.setVisibility(subscriptionVisibility);
            this.imageViewOutgoingIcon.setImageDrawable(followedByIcon);
            this.refreshLayout.setRefreshing(isRefreshing);
            TextViewSetter.setText(this.statusText, profileViewTitle);
            this.statusText.setVisibility(subscriptionVisibility);
        }

        // Bit 2 is set only by invalidateAll, including the constructor's call, so the colour
        // scheme is applied on full refreshes and not on every model change.
        if ((2L & dirtyFlags) != 0) {
            SwipeRefreshLayout refreshLayout = this.refreshLayout;
            refreshLayout.setColorSchemeColors(getColorFromResource(refreshLayout, R.color.colorMySecretBlue));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
