/*
 * Loads the url of a PostDetailItem.PhotoItem into the PhotoView. setPhotoItem stores the item,
 * sets value 1 and requests a rebind; executeBindings swaps out the flags and calls
 * ImageBindingAdapters.loadImage. The constructor maps two views, the root and the photo view, and
 * schedules a first bind through invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;
import com.github.chrisbanes.photoview.PhotoView;

import app.common.ImageBindingAdapters;
import postdetail.PostDetailItem;

public class PhotoViewBinding extends PhotoBinding {

    public long dirtyFlags = -1;

    public PhotoViewBinding(DataBindingComponent bindingComponent, View root) {
        // There is no id table, so both slots come from binding tags: slot 0 is the root and slot
        // 1 is the photo view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private PhotoViewBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 0,
                (PhotoView) buffer[1]);
        final RelativeLayout rootLayout = (RelativeLayout) buffer[0];
        this.photoView.setTag(null);
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;

        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        PostDetailItem.PhotoItem photoItem = this.photoItem;
        String url = null;

        if ((flags & 3) != 0 && photoItem != null)
            url = photoItem.url;

        // A null item still reaches loadImage, but with a null url.
        if ((flags & 3) != 0)
            ImageBindingAdapters.loadImage(this.photoView, url, null, null, null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 satisfies (flags & 3), so the next pass loads the image again.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Only variable id 8 is handled, the same id that setPhotoItem notifies.
        if (8 == variableId) {
            handled = true;
            PostDetailItem.PhotoItem photoItem = (PostDetailItem.PhotoItem) variable;
            setPhotoItem(photoItem);
        }

        return handled;
    }

    @Override
    public void setPhotoItem(PostDetailItem.PhotoItem photoItem) {
        this.photoItem = photoItem;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here starts a rebind.
        return false;
    }
}
