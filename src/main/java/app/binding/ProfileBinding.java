/*
 * Abstract data-binding base for a user profile screen. It keeps references to the toolbar, the
 * avatar, the settings and stats layouts, two RecyclerViews and several text views, plus four
 * state items that a subclass binds through the four abstract setters. This class does no binding
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.userprofile.UserFriendshipStatusViewState;
import app.userprofile.UserProfileFeedViewState;
import app.userprofile.UserProfileHeaderViewState;
import app.userprofile.UserProfileHighlightsViewState;

public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatImageView backImage;
    public final AppCompatImageView avatarImage;
    public final AppCompatImageView imageViewStoryStroke;
    public final RelativeLayout toolbarLayout;
    public final View divider;
    public final RelativeLayout settingsLayout;
    public final RelativeLayout statsLayout;
    public final RecyclerView postsList;
    public final RecyclerView commentsList;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView titleText;
    public final TextView badgeText;
    public final AppCompatTextView actionText;

    /**
     * The type, not the name, tells what each field holds: mBannerItem takes a
     * UserProfileFeedViewState, mFeedItem a UserFriendshipStatusViewState, and mSettingsItem a
     * UserProfileHighlightsViewState.
     */
    protected UserProfileFeedViewState mBannerItem;
    protected UserFriendshipStatusViewState mFeedItem;
    protected UserProfileHeaderViewState mHeaderItem;
    protected UserProfileHighlightsViewState mSettingsItem;

    public ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          AppCompatImageView backImage, AppCompatImageView avatarImage,
                          AppCompatImageView bannerImage, AppCompatImageView editImage,
                          RelativeLayout toolbarLayout, View divider,
                          RelativeLayout settingsLayout, RelativeLayout statsLayout,
                          RecyclerView postsList,
                          RecyclerView commentsList, TextView salutationLabel,
                          TextView nameLabel, TextView titleLabel, TextView postsLabel,
                          TextView followersLabel, TextView followingLabel,
                          TextView verificationLabel, AppCompatTextView trendsLabel,
                          AppCompatTextView settingsTitle, AppCompatTextView commentsLabel,
                          LinearLayout verificationLayout) {
        // Views are stored by argument position, not by matching names: editImage goes to
        // imageViewStoryStroke, salutationLabel to titleText, nameLabel to subtitleText,
        // postsLabel to countText, followingLabel to badgeText and commentsLabel to actionText.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.avatarImage = avatarImage;
        this.imageViewStoryStroke = editImage;
        this.toolbarLayout = toolbarLayout;
        this.divider = divider;
        this.settingsLayout = settingsLayout;
        this.statsLayout = statsLayout;
        this.postsList = postsList;
        this.commentsList = commentsList;
        this.titleText = salutationLabel;
        this.subtitleText = nameLabel;
        this.countText = postsLabel;
        this.badgeText = followingLabel;
        this.actionText = commentsLabel;
    }

    /**
     * Each setter takes the type of one state field, so setFeedItem pairs with mFeedItem and
     * setBannerItem with mBannerItem.
     */
    public abstract void setFeedItem(UserFriendshipStatusViewState item);

    public abstract void setBannerItem(UserProfileFeedViewState item);

    public abstract void setHeaderItem(UserProfileHeaderViewState item);

    public abstract void setSettingsItem(UserProfileHighlightsViewState item);


}
