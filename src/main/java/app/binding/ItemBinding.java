/*
 * Abstract data binding for a story item layout, declaring the mItem field for a
 * StoryItemViewState and the abstract setItem that each concrete binding implements.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storydetail2.StoryItemViewState;

public abstract class ItemBinding extends ViewDataBinding
{
  public StoryItemViewState mItem;

  public ItemBinding(final Object _bindingComponent, final View _root,
                     final int _localFieldCount)
  {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(StoryItemViewState storyItemViewState);
}
