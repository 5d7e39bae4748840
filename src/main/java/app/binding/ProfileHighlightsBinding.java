/*
 * Binds a profile screen from four independent view states. The feed state drives the
 * swipe-refresh layout; the header state drives the avatar, story ring, biography, name and the
 * post, follower and following counts; the highlights state drives the highlights section; and the
 * friendship-status state drives the follow button and the private-account panel. Each setter ORs
 * its own dirty bit and requests a rebind. executeBindings snapshots the bits and recomputes and
 * rewrites only the groups whose bit, or the shared invalidate-all bit 0x10, is set. Missing
 * counts fall back to a dash string, and each resource's loading flag switches spinners on and
 * content off.
 */
package app.binding;

import kotlin.NoWhenBranchMatchedException;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.common.ImageBindingAdapters;
import app.userprofile.UserFriendshipStatusViewState;
import app.userprofile.UserProfileFeedViewState;
import app.userprofile.UserProfileHeaderViewState;
import app.userprofile.UserProfileHighlightsViewState;
import app.util.AppUtils;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse;
import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;

import java.util.Collection;
import java.util.Objects;

public class ProfileHighlightsBinding extends ProfileBinding {
    /**
     * Maps layout view ids to slots 18 to 29 of the binding array, for views that mapBindings
     * finds by id. The static block fills it once, before any instance is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Dirty flag bits: 0x1 banner, 0x2 header, 0x4 highlights, 0x8 friendship, 0x10 invalidate all.
    public long mDirtyFlags = -1L;
    public final ProgressBar mboundView12;
    public final AppCompatTextView mboundView13;
    public final RelativeLayout mboundView15;
    public final SwipeRefreshLayout mboundView16;
    public final RelativeLayout mboundView17;
    public final ProgressBar mboundView5;
    public final ProgressBar mboundView7;
    public final ProgressBar mboundView9;

    static {
        sViewsWithIds.put(R.id.layoutLoadingStoryHighlights, 18);
        sViewsWithIds.put(R.id.imageViewBack, 19);
        sViewsWithIds.put(R.id.layoutProfileDownload, 20);
        sViewsWithIds.put(R.id.viewProfileInfo, 21);
        sViewsWithIds.put(R.id.textViewPostCountText, 22);
        sViewsWithIds.put(R.id.textViewFollowerCountText, 23);
        sViewsWithIds.put(R.id.textViewFollowingCountText, 24);
        sViewsWithIds.put(R.id.recyclerViewHighlights, 25);
        sViewsWithIds.put(R.id.recyclerViewPostList, 26);
        sViewsWithIds.put(R.id.imageViewLock, 27);
        sViewsWithIds.put(R.id.textViewPrivateAccountTitle, 28);
        sViewsWithIds.put(R.id.textViewPrivateAccountSubtitle, 29);
    }

    public ProfileHighlightsBinding(DataBindingComponent bindingComponent, View root) {
        // Thirty slots: 0 to 17 hold the bound views, and 18 to 29 hold the id-mapped views listed
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ProfileHighlightsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the layout. executeBindings later writes the profile picture
        // into backImage, the biography into titleText, the follower, following and post counts
        // into subtitleText, countText and badgeText, and the display name into actionText.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[27], (AppCompatImageView) bindings[3], (RelativeLayout) bindings[11],
                (View) bindings[18], (RelativeLayout) bindings[20], (RelativeLayout) bindings[2],
                (RecyclerView) bindings[25], (RecyclerView) bindings[26], (TextView) bindings[14],
                (TextView) bindings[8], (TextView) bindings[23], (TextView) bindings[10], (TextView) bindings[24],
                (TextView) bindings[6], (TextView) bindings[22], (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[1], (LinearLayout) bindings[21]);
        this.backImage.setTag(null);
        this.imageViewStoryStroke.setTag(null);
        this.toolbarLayout.setTag(null);
        this.statsLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView12 = (ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (SwipeRefreshLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (RelativeLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.badgeText.setTag(null);
        this.actionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Called last so the pass it schedules finds every field assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits that a setter sets during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // mBannerItem holds the feed state, mSettingsItem the highlights state and mFeedItem the
        // friendship state, matching the types their setters take.
        UserProfileFeedViewState userProfileFeedViewState = this.mBannerItem;
        UserProfileHeaderViewState userProfileHeaderViewState = this.mHeaderItem;
        UserProfileHighlightsViewState userProfileHighlightsViewState = this.mSettingsItem;
        UserFriendshipStatusViewState userFriendshipStatusViewState = this.mFeedItem;

        // 0x11 is the banner bit plus invalidate-all; without feed state the refresh flag stays
        // false.
        boolean bannerChanged = (dirtyFlags & 0x11L) != 0L;
        boolean refreshing;
        if (bannerChanged && userProfileFeedViewState != null) {
            refreshing = userProfileFeedViewState.userFeedResource.isLoading();
        } else {
            refreshing = false;
        }

        // 0x12 selects a header change or a full rebind. Example: after only setHeaderItem the
        // flags are 0x2, so this group runs, while masks 0x14 and 0x18 give zero and the
        // highlights and friendship views are left as they were.
        long headerFlags = dirtyFlags & 0x12L;
        int storyRingDrawable;
        String followerCount;
        int countsVisibility;
        int biographyVisibility;
        boolean storyClickable;
        String profilePicUrl;
        String biography;
        int countsLoadingVisibility;
        String followingCount;
        String postCount;
        String displayName;
        if (headerFlags != 0L && userProfileHeaderViewState != null) {
            // The count spinners show (0) only while user info is loading, and the count texts get
            // the opposite value further down.
            countsLoadingVisibility = userProfileHeaderViewState.userInfoResource.isLoading() ? 0 : 8;
            Context context = getRoot().getContext();
            // While loading, the biography text is a dash; once loaded it is the biography, which
            // may be null.
            if (userProfileHeaderViewState.userInfoResource.isLoading()) {
                biography = context.getString(R.string.dash);
            } else {
                UserInfo bioInfo = userProfileHeaderViewState.userInfoResource.data;
                biography = bioInfo == null ? null : bioInfo.getBiography();
            }
            UserInfo picInfo = userProfileHeaderViewState.userInfoResource.data;
            profilePicUrl = picInfo == null ? null : picInfo.getProfilePicUrl();
            boolean storiesLoading = userProfileHeaderViewState.userStories.isLoading();
            // The ring keeps the story stroke while stories load or when at least one story
            // exists. Only a finished load with no data, a null list or an empty list switches it
            // to the grey circle.
            storyRingDrawable = R.drawable.ic_story_stroke;
            if (!storiesLoading) {
                StoryData ringStories = userProfileHeaderViewState.userStories.data;
                Collection ringStoryList;
                boolean hasStories = ringStories != null && (ringStoryList = ringStories.getStoryList()) != null
                        && !ringStoryList.isEmpty();
                if (!hasStories) {
                    storyRingDrawable = R.drawable.circle_stroke_gray;
                }
            }
            Context followerContext = getRoot().getContext();
            UserInfo followerInfo = userProfileHeaderViewState.userInfoResource.data;
            Integer followers;
            // Each count is the Integer's decimal text, or the dash string when the info or the
            // count is null; for example, 1200 followers shows "1200".
            if (followerInfo != null && (followers = followerInfo.getFollowerCount()) != null) {
                followerCount = followers.toString();
            } else {
                followerCount = null;
            }
            if (followerCount == null) {
                followerCount = followerContext.getString(R.string.dash);
            }
            UserInfo nameInfo = userProfileHeaderViewState.userInfoResource.data;
            String fullName = nameInfo == null ? null : nameInfo.getFullName();
            // The display name is the full name when non-empty, else the user name, else an empty
            // string.
            displayName = "";
            if (fullName != null && fullName.length() != 0) {
                UserInfo fullNameInfo = userProfileHeaderViewState.userInfoResource.data;
                displayName = fullNameInfo == null ? null : fullNameInfo.getFullName();
            } else {
                UserInfo userNameInfo = userProfileHeaderViewState.userInfoResource.data;
                if (userNameInfo != null) {
                    String userName = userNameInfo.getUserName();
                    if (userName != null) {
                        displayName = userName;
                    }
                }
            }
            countsVisibility = userProfileHeaderViewState.userInfoResource.isLoading() ? 8 : 0;
            StoryData storyData = userProfileHeaderViewState.userStories.data;
            Collection storyList;
            // Tapping the stories area is enabled only with a non-empty story list, whatever the
            // stories loading flag says.
            storyClickable = storyData != null && (storyList = storyData.getStoryList()) != null
                    && !storyList.isEmpty();
            Context postContext = getRoot().getContext();
            UserInfo postInfo = userProfileHeaderViewState.userInfoResource.data;
            Integer mediaCount;
            if (postInfo != null && (mediaCount = postInfo.getMediaCount()) != null) {
                postCount = mediaCount.toString();
            } else {
                postCount = null;
            }
            if (postCount == null) {
                postCount = postContext.getString(R.string.dash);
            }
            UserInfo bioVisibilityInfo = userProfileHeaderViewState.userInfoResource.data;
            String bio = bioVisibilityInfo == null ? null : bioVisibilityInfo.getBiography();
            // Visibility reads the loaded data, not the loading flag, so during a load the dash
            // text is visible only if the data already holds a non-empty biography.
            biographyVisibility = bio == null || bio.length() == 0 ? 8 : 0;
            Context followingContext = getRoot().getContext();
            UserInfo followingInfo = userProfileHeaderViewState.userInfoResource.data;
            Integer following;
            if (followingInfo != null && (following = followingInfo.getFollowingCount()) != null) {
                followingCount = following.toString();
            } else {
                followingCount = null;
            }
            if (followingCount == null) {
                followingCount = followingContext.getString(R.string.dash);
            }
        } else {
            displayName = null;
            followerCount = null;
            postCount = null;
            countsVisibility = 0;
            followingCount = null;
            countsLoadingVisibility = 0;
            biography = null;
            storyRingDrawable = 0;
            profilePicUrl = null;
            storyClickable = false;
            biographyVisibility = 0;
        }

        // 0x14 selects the highlights bit or invalidate-all.
        long highlightsFlags = dirtyFlags & 0x14L;
        int highlightsVisibility;
        int highlightsLoadingVisibility;
        if (highlightsFlags != 0L && userProfileHighlightsViewState != null) {
            // While loading, the section is shown. Once loaded, it is hidden when the response or
            // its tray is null or empty: a tray with 3 entries gives 0 and an empty tray gives 8.
            if (!userProfileHighlightsViewState.userHighlightsResource.isLoading()) {
                UserHighlightsResponse highlights = userProfileHighlightsViewState.userHighlightsResource.data;
                Collection tray = highlights == null ? null : highlights.getTray();
                highlightsVisibility = tray == null || tray.isEmpty() ? 8 : 0;
            } else {
                highlightsVisibility = 0;
            }
            // The divider is visible only while highlights are loading.
            highlightsLoadingVisibility = userProfileHighlightsViewState.userHighlightsResource.isLoading() ? 0 : 8;
        } else {
            highlightsVisibility = 0;
            highlightsLoadingVisibility = 0;
        }

        // 0x18 selects the friendship bit or invalidate-all. Without friendship state, every value
        // below defaults to zero, false or null and is still written.
        long friendshipFlags = dirtyFlags & 0x18L;
        int privateAccountVisibility;
        Drawable followBackground;
        int followTextVisibility;
        int followTextColor;
        String followText;
        int progressColor;
        int followProgressVisibility;
        int followButtonVisibility;
        boolean followClickable;
        if (friendshipFlags != 0L && userFriendshipStatusViewState != null) {
            Context context = getRoot().getContext();
            UserFriendshipStatus backgroundStatus = userFriendshipStatusViewState.friendshipStatusResource.data;
            Boolean isFollowing = backgroundStatus == null ? null : backgroundStatus.getFollowing();
            // Only an explicit TRUE following flag picks the following background; a null status
            // or null flag gives the follow background.
            if (Objects.equals(isFollowing, Boolean.TRUE)) {
                followBackground = ContextCompat.getDrawable(context, R.drawable.bg_following);
            } else {
                followBackground = ContextCompat.getDrawable(context, R.drawable.bg_follow);
            }
            // The follow button container is hidden on the user's own profile and shown otherwise.
            boolean ownProfile = userFriendshipStatusViewState.selfProfile;
            if (ownProfile) {
                followButtonVisibility = 8;
            } else {
                if (ownProfile) {
                    throw new NoWhenBranchMatchedException();
                }
                followButtonVisibility = 0;
            }
            boolean textLoading = userFriendshipStatusViewState.friendshipStatusResource.isLoading();
            if (textLoading) {
                followTextVisibility = 8;
            } else {
                if (textLoading) {
                    throw new NoWhenBranchMatchedException();
                }
                followTextVisibility = 0;
            }
            Context colorContext = getRoot().getContext();
            UserFriendshipStatus colorStatus = userFriendshipStatusViewState.friendshipStatusResource.data;
            followTextColor = Objects.equals(colorStatus == null ? null : colorStatus.getFollowing(), Boolean.TRUE)
                    ? ContextCompat.getColor(colorContext, R.color.color_white)
                    : ContextCompat.getColor(colorContext, R.color.colorFollowBlue);
            Context textContext = getRoot().getContext();
            UserFriendshipStatus followingStatus = userFriendshipStatusViewState.friendshipStatusResource.data;
            // Label precedence matches the list row: following, then outgoing request, then
            // follow.
            if (followingStatus != null && Objects.equals(followingStatus.getFollowing(), Boolean.TRUE)) {
                followText = textContext.getString(R.string.following);
            } else {
                UserFriendshipStatus requestStatus = userFriendshipStatusViewState.friendshipStatusResource.data;
                if (requestStatus != null && Objects.equals(requestStatus.getOutgoingRequest(), Boolean.TRUE)) {
                    followText = textContext.getString(R.string.follow_requested);
                } else {
                    followText = textContext.getString(R.string.follow);
                }
            }
            // The button takes no clicks while the status request is loading.
            followClickable = !userFriendshipStatusViewState.friendshipStatusResource.isLoading();
            Context progressContext = getRoot().getContext();
            progressColor = ContextCompat.getColor(progressContext, R.color.colorFollowBlue);
            UserFriendshipStatus privacyStatus = userFriendshipStatusViewState.friendshipStatusResource.data;
            boolean showPrivateAccount;
            // The private-account panel shows only when the status is private, following is
            // explicitly FALSE (a null flag hides it) and this is not the user's own profile.
            // Example: private TRUE, following FALSE, selfProfile false gives 0; following TRUE
            // gives 8.
            if (privacyStatus != null && Objects.equals(privacyStatus.isPrivate(), Boolean.TRUE)) {
                Boolean following = userFriendshipStatusViewState.friendshipStatusResource.data.getFollowing();
                showPrivateAccount = following != null && !following.booleanValue()
                        && !userFriendshipStatusViewState.selfProfile;
            } else {
                showPrivateAccount = false;
            }
            privateAccountVisibility = showPrivateAccount ? 0 : 8;
            // The follow spinner is visible during loading and gone after, the opposite of the
            // label visibility above.
            boolean progressLoading = userFriendshipStatusViewState.friendshipStatusResource.isLoading();
            if (progressLoading) {
                followProgressVisibility = 0;
            } else {
                if (progressLoading) {
                    throw new NoWhenBranchMatchedException();
                }
                followProgressVisibility = 8;
            }
        } else {
            followButtonVisibility = 0;
            followBackground = null;
            progressColor = 0;
            followClickable = false;
            followProgressVisibility = 0;
            followText = null;
            followTextColor = 0;
            followTextVisibility = 0;
            privateAccountVisibility = 0;
        }

        // Each group writes only its own views, so a pass started by one setter leaves the other
        // groups' views unchanged.
        if (headerFlags != 0L) {
            ImageView profileImage = this.backImage;
            ImageBindingAdapters.loadImage(profileImage, profilePicUrl,
                    AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.ic_placeholder_profile_pic),
                    Boolean.TRUE, null);
            // The drawable resource id chosen above is passed on; it is 0 only when a full rebind
            // runs without header state.
            ImageBindingAdapters.setImageResource(this.imageViewStoryStroke, storyRingDrawable);
            this.statsLayout.setClickable(storyClickable);
            // The three count spinners share one visibility.
            this.mboundView5.setVisibility(countsLoadingVisibility);
            this.mboundView7.setVisibility(countsLoadingVisibility);
            this.mboundView9.setVisibility(countsLoadingVisibility);
            TextViewSetter.setTextIfChanged(this.titleText, biography);
            this.titleText.setVisibility(biographyVisibility);
            TextViewSetter.setTextIfChanged(this.subtitleText, followerCount);
            this.subtitleText.setVisibility(countsVisibility);
            TextViewSetter.setTextIfChanged(this.countText, followingCount);
            this.countText.setVisibility(countsVisibility);
            TextViewSetter.setTextIfChanged(this.badgeText, postCount);
            this.badgeText.setVisibility(countsVisibility);
            TextViewSetter.setTextIfChanged(this.actionText, displayName);
        }
        if (friendshipFlags != 0L) {
            this.toolbarLayout.setBackground(followBackground);
            this.toolbarLayout.setClickable(followClickable);
            this.toolbarLayout.setVisibility(followButtonVisibility);
            this.mboundView12.setVisibility(followProgressVisibility);
            AppUtils.setProgressColor(this.mboundView12, progressColor);
            TextViewSetter.setTextIfChanged(this.mboundView13, followText);
            this.mboundView13.setTextColor(followTextColor);
            this.mboundView13.setVisibility(followTextVisibility);
            this.mboundView17.setVisibility(privateAccountVisibility);
        }
        if (highlightsFlags != 0L) {
            this.divider.setVisibility(highlightsLoadingVisibility);
            this.mboundView15.setVisibility(highlightsVisibility);
        }
        if (bannerChanged) {
            // Enabled and refreshing both follow the feed loading flag, so outside a load the
            // layout is disabled as well as idle.
            this.mboundView16.setEnabled(refreshing);
            this.mboundView16.setRefreshing(refreshing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x10, which every group mask includes, so all groups
            // still run.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 14, 16, 15 and 2 go to the feed, header, highlights and friendship setters; any
        // other id returns false.
        if (14 == i) {
            setBannerItem((UserProfileFeedViewState) obj);
        } else if (16 == i) {
            setHeaderItem((UserProfileHeaderViewState) obj);
        } else if (15 == i) {
            setSettingsItem((UserProfileHighlightsViewState) obj);
        } else if (2 != i) {
            return false;
        } else {
            setFeedItem((UserFriendshipStatusViewState) obj);
        }
        return true;
    }

    @Override
    public void setFeedItem(UserFriendshipStatusViewState userFriendshipStatusViewState) {
        // Each setter stores its state, ORs its own bit (here 0x8, read by mask 0x18), notifies
        // listeners of its variable id and requests a rebind. The stored fields are read only in
        // executeBindings.
        this.mFeedItem = userFriendshipStatusViewState;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setBannerItem(UserProfileFeedViewState userProfileFeedViewState) {
        this.mBannerItem = userProfileFeedViewState;
        synchronized (this) {
            // Bit 0x1 drives the swipe-refresh group through mask 0x11.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setSettingsItem(UserProfileHighlightsViewState userProfileHighlightsViewState) {
        this.mSettingsItem = userProfileHighlightsViewState;
        synchronized (this) {
            // Bit 0x4 is read through mask 0x14.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public void setHeaderItem(UserProfileHeaderViewState userProfileHeaderViewState) {
        this.mHeaderItem = userProfileHeaderViewState;
        synchronized (this) {
            // Bit 0x2 is read through mask 0x12.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here; state reaches the views only through the four setters and
        // invalidateAll.
        return false;
    }
}
