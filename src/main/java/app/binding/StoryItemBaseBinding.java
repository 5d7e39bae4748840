/*
 * Abstract binding for a story page that keeps ten views as final fields. It also holds a
 * StoryItem and a StoryItemFragmentViewState as public fields that the layout reads. Both setters
 * are abstract, so the implementing binding decides how each value is stored and which views it
 * refreshes. The constructor passes the binding component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.ui.storyitem.StoryIndicatorLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.story.StoryItemFragmentViewState;

public abstract class StoryItemBaseBinding extends ViewDataBinding {
  public final AppCompatImageView profileImageView;

  public final RelativeLayout layoutStoryDownload;

  public final StoryIndicatorLayout layoutStoryProgress;

  public final PlayerView storyExoPlayer;

  public final AppCompatImageView storyImageView;

  public final RelativeLayout storyInfoLayout;

  public final TextView timeText;

  public final TextView userNameText;

  public final View viewStoryController;

  public final LinearLayout viewUserProfile;

  /**
   * Holds the item whose taken-at value feeds the time text; concrete bindings assign it in
   * setStoryItem.
   */
  public StoryItem mStoryItem;

  public StoryItemFragmentViewState mStoryViewModel;

  /**
   * Takes eleven views but keeps ten; imageViewDownload is received and not stored.
   */
  public StoryItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileImageView, AppCompatImageView imageViewDownload,
      RelativeLayout layoutStoryDownload, StoryIndicatorLayout layoutStoryProgress,
      PlayerView storyExoPlayer, AppCompatImageView storyImageView,
      RelativeLayout storyInfoLayout, TextView timeText, TextView userNameText,
      View viewStoryController, LinearLayout viewUserProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
    this.layoutStoryDownload = layoutStoryDownload;
    this.layoutStoryProgress = layoutStoryProgress;
    this.storyExoPlayer = storyExoPlayer;
    this.storyImageView = storyImageView;
    this.storyInfoLayout = storyInfoLayout;
    this.timeText = timeText;
    this.userNameText = userNameText;
    this.viewStoryController = viewStoryController;
    this.viewUserProfile = viewUserProfile;
  }

  public abstract void setStoryItem(StoryItem storyItem);

  public abstract void setStoryViewModel(StoryItemFragmentViewState storyViewModel);
}
