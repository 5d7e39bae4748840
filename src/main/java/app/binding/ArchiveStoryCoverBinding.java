/*
 * Binds one archived-story list item to its cover image. setItemModel and invalidateAll set bits
 * in dirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * object lock and hands the cover preview URL to ImageBindingAdapters.loadImage. Bit 1 marks a new
 * model and bit 2 a full refresh, so the mask 3 reloads the image in either case.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;
import bravoro.ArchivedStoryListItemViewState;
import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.selfstory.model.ArchiveStoryCoverPreview;

public class ArchiveStoryCoverBinding extends ItemBinding2 {
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 2, so the
     * first pass still binds.
     */
    public long dirtyFlags = -1L;

    public final AppCompatImageView imageViewCover;

    public ArchiveStoryCoverBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots, the root layout at index 0 and the cover image at index 1,
        // and the private constructor reads them from there.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views found by mapBindings before the superclass constructor runs.
    private ArchiveStoryCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.imageViewCover = ((AppCompatImageView) bindings[1]);
        this.imageViewCover.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            // Only variable id 17 is accepted; any other id returns false, so the caller can tell
            // the variable does not belong to this layout.
            case 17:
                this.setItemModel((ArchivedStoryListItemViewState) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setItemModel(ArchivedStoryListItemViewState itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so bits a setter adds while binding runs
        // stay set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String previewURL = null;
        ArchivedStoryListItemViewState itemModel = this.itemModel;
        if ((3L & dirtyFlags) != 0) {
            if (itemModel != null) {
                ArchiveStoryCoverPreview preview = itemModel.archivedStory.getArchiveStoryCoverPreview();
                String url = preview == null ? null : preview.getUrl();
                // A missing preview or URL gives the loader an empty string, while a null item
                // model leaves previewURL null.
                previewURL = url == null ? "" : url;
            }
        }

        // Example: a flags value of 2 from invalidateAll alone still passes the mask 3 and reloads
        // the image from the current model.
        if ((dirtyFlags & 3) != 0) {
            ImageBindingAdapters.loadImage(this.imageViewCover, previewURL, null, null, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
