/*
 * Abstract data-binding base that holds a zoomable PhotoView and the PostDetailItem.PhotoItem it
 * shows. A subclass implements setPhotoItem to store the item and bind it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

import postdetail.PostDetailItem;

public abstract class PhotoBinding extends ViewDataBinding {

    public final PhotoView photoView;

    public PostDetailItem.PhotoItem photoItem;

    public PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                        PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoView = photoView;
    }

    public abstract void setPhotoItem(PostDetailItem.PhotoItem item);

}
