/*
 * Abstract base for a story-viewer row binding. It keeps a profile image view and an icon view,
 * and a SearchHistoryItemViewState field filled through setViewer.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.search.SearchHistoryItemViewState;

public abstract class StoryViewerBindingBase extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final AppCompatImageView profileImageView;

  public SearchHistoryItemViewState viewer;

  public StoryViewerBindingBase(final Object bindingComponent, final View root,
                                final int localFieldCount, final AppCompatImageView profilePicView,
                                final AppCompatImageView iconView) {
    super(bindingComponent, root, localFieldCount);
    // The profilePicView parameter is stored as profileImageView.
    this.profileImageView = profilePicView;
    this.iconView = iconView;
  }

  public abstract void setViewer(final SearchHistoryItemViewState viewer);
}
