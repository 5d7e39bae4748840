/*
 * Abstract base for the insights binding. It holds the view state that the subclass's setItem
 * writes and executeBindings reads, and it keeps the three people views and seven layouts the
 * subclass passes in. The subclass supplies every view from its mapBindings array, so the
 * constructor's parameter order must match the slots the subclass passes.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.common.ui.view.peopleview.PeopleView;

import app.ui.support.InsightsFragmentViewState;

public abstract class StoryInsightsBindingBase extends ViewDataBinding {
  /**
   * Null until setItem runs; executeBindings then writes default values to the views.
   */
  public InsightsFragmentViewState item;

  /**
   * Slot 7 of the subclass array. It receives up to three picture URLs on each rebind.
   */
  public final PeopleView rennoTecView;

  public final RelativeLayout layoutBestTimeToSharePost;

  public final RelativeLayout layoutRennoTec;

  public final RelativeLayout layoutMostLikedPhotos;

  public final RelativeLayout layoutMostViewedVideos;

  public final RelativeLayout layoutMostWatchedStories;

  public final RelativeLayout layoutDalnoTec;

  public final RelativeLayout layoutTopTorvaBex;

  /**
   * Slot 1 of the subclass array; it holds the dalnoTec pictures.
   */
  public final PeopleView dalnoTecView;

  /**
   * Slot 4 of the subclass array; it holds the topTorvaBex pictures.
   */
  public final PeopleView topTorvaBexView;

  public StoryInsightsBindingBase(final Object bindingComponent, final View root,
                                  final int localFieldCount, final PeopleView rennoTecView,
                                  final AppCompatImageView iconMostLikedPhotos,
                                  final AppCompatImageView iconMostViewedVideos,
                                  final AppCompatImageView iconMostWatchStories,
                                  final AppCompatImageView iconPostTime,
                                  final AppCompatImageView iconStoryTime,
                                  final RelativeLayout layoutBestTimeToSharePost,
                                  final RelativeLayout layoutRennoTec,
                                  final RelativeLayout layoutMostLikedPhotos,
                                  final RelativeLayout layoutMostViewedVideos,
                                  final RelativeLayout layoutMostWatchedStories,
                                  final RelativeLayout layoutDalnoTec,
                                  final RelativeLayout layoutTopTorvaBex,
                                  final PeopleView dalnoTecView,
                                  final PeopleView topTorvaBexView) {
    // Only the people views and layouts are stored; the five icon parameters are not kept in
    // fields.
    super(bindingComponent, root, localFieldCount);
    this.rennoTecView = rennoTecView;
    this.layoutBestTimeToSharePost = layoutBestTimeToSharePost;
    this.layoutRennoTec = layoutRennoTec;
    this.layoutMostLikedPhotos = layoutMostLikedPhotos;
    this.layoutMostViewedVideos = layoutMostViewedVideos;
    this.layoutMostWatchedStories = layoutMostWatchedStories;
    this.layoutDalnoTec = layoutDalnoTec;
    this.layoutTopTorvaBex = layoutTopTorvaBex;
    this.dalnoTecView = dalnoTecView;
    this.topTorvaBexView = topTorvaBexView;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind.
   */
  public abstract void setItem(final InsightsFragmentViewState item);
}
