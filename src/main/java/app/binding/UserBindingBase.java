/*
 * Abstract base for the user row binding. It keeps the profile image view and the state field that
 * setUser implementations assign and executeBindings reads.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.secret.AddNewSecretItemViewState;

public abstract class UserBindingBase extends ViewDataBinding {
  public final AppCompatImageView profileImageView;

  /**
   * Null until setUser runs.
   */
  public AddNewSecretItemViewState user;

  public UserBindingBase(final Object bindingComponent, final View root,
                         final int localFieldCount, final AppCompatImageView profileImageView) {
    super(bindingComponent, root, localFieldCount);
    this.profileImageView = profileImageView;
  }

  public abstract void setUser(final AddNewSecretItemViewState user);
}
