/*
 * Abstract data binding for a friendship list screen. It holds the list RecyclerView, the back
 * image, the title text and the FriendshipListViewState that FriendshipListBindingImpl reads when
 * it rebinds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.friendship.FriendshipListViewState;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FriendshipListBinding extends ViewDataBinding
{
  /**
   * Public and mutable, but FriendshipListBindingImpl.setViewState is what also marks the binding
   * dirty and requests a rebind, so assigning this field directly does not refresh the views.
   */
  public FriendshipListViewState viewState;
  public final RecyclerView friendshipList;
  public final AppCompatImageView imageViewBack;
  public final AppCompatTextView titleText;

  public FriendshipListBinding(final Object _bindingComponent,
                               final View _root, final int _localFieldCount,
                               final AppBarLayout appBarLayout,
                               final AppCompatImageView imageViewBack, final RecyclerView friendshipList,
                               final AppCompatTextView titleText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.friendshipList = friendshipList;
    this.titleText = titleText;
  }

  public abstract void setViewState(
      FriendshipListViewState friendshipListViewState);
}
