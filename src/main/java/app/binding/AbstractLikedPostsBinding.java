/*
 * Abstract binding for the liked-posts screen. It holds the back image and the title text, and
 * leaves storing a PopularLikedPostViewState and scheduling a rebind to the setViewModel that
 * LikedPostsBinding implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.popular2.PopularLikedPostViewState;

public abstract class AbstractLikedPostsBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    /**
     * Receives the constructor's textView argument; LikedPostsBinding writes the list title into
     * it.
     */
    public final AppCompatTextView textView;

    public PopularLikedPostViewState viewModel;

    public AbstractLikedPostsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageViewBack, RecyclerView recyclerViewLikedPosts
            , AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageViewBack;
        this.textView = textView;
    }


    public abstract void setViewModel(PopularLikedPostViewState popularLikedPostViewState);
}
