/*
 * Abstract data binding holding a ProUserAvatarItemViewState in mState; concrete bindings
 * implement setState to receive the state for an avatar item layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import galsavan.ProUserAvatarItemViewState;

public abstract class StateBinding extends ViewDataBinding
{
  public ProUserAvatarItemViewState mState;

  public StateBinding(final Object _bindingComponent, final View _root,
                      final int _localFieldCount)
  {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setState(
      ProUserAvatarItemViewState ProUserAvatarItemViewState);
}
