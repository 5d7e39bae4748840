/*
 * Abstract binding for a user list item. It keeps the profile image as a final field and holds an
 * AddNewNotifyStoryRenravioItemViewState, and the implementing binding decides in setUserItemState
 * how a new state is stored and applied.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.tordaren.AddNewNotifyStoryRenravioItemViewState;

public abstract class UserItemBaseBinding extends ViewDataBinding {
  public final AppCompatImageView profileImageView;

  public AddNewNotifyStoryRenravioItemViewState mUserItemState;

  public UserItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView profileImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImageView = profileImageView;
  }

  public abstract void setUserItemState(AddNewNotifyStoryRenravioItemViewState userItemState);
}
