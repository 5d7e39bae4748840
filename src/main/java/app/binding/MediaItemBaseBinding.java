/*
 * Abstract binding for a media list item. It keeps the item's container and image as final fields
 * and holds a SearchFragmentItemViewState in mMediaItemState. Because setMediaItemState is
 * abstract, storing and applying a new state is up to the implementing binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.search.SearchFragmentItemViewState;

public abstract class MediaItemBaseBinding extends ViewDataBinding {
  public final RelativeLayout mediaItemContainer;

  public final AppCompatImageView mediaImage;

  public SearchFragmentItemViewState mMediaItemState;

  public MediaItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mediaItemContainer, AppCompatImageView mediaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaItemContainer = mediaItemContainer;
    this.mediaImage = mediaImage;
  }

  public abstract void setMediaItemState(SearchFragmentItemViewState mediaItemState);
}
