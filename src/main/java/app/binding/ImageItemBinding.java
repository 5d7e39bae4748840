/*
 * Declares the abstract data-binding base for an item layout with one image view, bound to a
 * UserProfileHighlightItemViewState. The constructor keeps the image view it is handed, and a
 * concrete subclass must implement setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.userprofile.UserProfileHighlightItemViewState;

public abstract class ImageItemBinding extends ViewDataBinding {

    public UserProfileHighlightItemViewState viewModel;
    public final AppCompatImageView imageView;

    public ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;

    }

    public abstract void setViewModel(UserProfileHighlightItemViewState viewModel);
}
