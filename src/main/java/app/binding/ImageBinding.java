/*
 * Abstract data-binding base for a single AppCompatImageView fed by an
 * ActiveStoryViewerItemViewState. A subclass implements setImageItem, and getImageItem returns the
 * stored item.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.storyviewer2.ActiveStoryViewerItemViewState;

public abstract class ImageBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;

    /**
     * This field is public and can be assigned directly; it is null until something sets it.
     */
    public ActiveStoryViewerItemViewState mImageItem;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setImageItem(ActiveStoryViewerItemViewState item);


    public ActiveStoryViewerItemViewState getImageItem() {
        return mImageItem;
    }
}
