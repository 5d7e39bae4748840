/*
 * Abstract binding for a list item with an image view, bound to a TopTorvaBexItemViewState that a
 * subclass stores through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.listeners.TopTorvaBexItemViewState;

public abstract class AbstractItemBinding extends ViewDataBinding {


    public final AppCompatImageView imageView;

    /**
     * Mutable, so setItem can replace it after construction without re-creating the binding.
     */
    public TopTorvaBexItemViewState item;


    public AbstractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView, LinearLayout layoutLikeCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }


    public abstract void setItem(TopTorvaBexItemViewState highlight);
}
