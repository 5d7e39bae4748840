/*
 * Binds an AvatarModel to one icon image view. setAvatar stores the model, raises a dirty bit and
 * requests a rebind. executeBindings later picks the story's mid-quality image URL and hands it to
 * ImageBindingAdapters.loadImage. Every read and write of the dirty mask synchronizes on the
 * binding itself. The constructor clears the layout's binding tags, registers itself on the root
 * view and forces a first full bind.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionItem;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionsDataKt;

import app.common.ImageBindingAdapters;
import app.storydetail.AvatarModel;

/**
 * Binds a single avatar image view: the image of the story that the avatar's viewer saw.
 */
public class AvatarImageBinding extends PopularPostBinding {

    @NonNull
    public final AppCompatImageView iconView;
    /**
     * Bit 1 marks a new avatar and bit 2 a full invalidation. The mask starts at -1, with all bits
     * set, until invalidateAll in the constructor replaces it with 2.
     */
    public long dirtyFlags;

    public AvatarImageBinding(DataBindingComponent component, View view) {
        // mapBindings fills two slots: the root RelativeLayout at 0 and the icon at 1.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private AvatarImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        this.dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // Only variable id 17 is accepted; any other id leaves the binding untouched and reports
        // false.
        if (17 == variableId) {
            this.setAvatar((AvatarModel)variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    public void setAvatar(@Nullable AvatarModel avatar) {
        this.viewModel = avatar;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AvatarModel avatar = this.viewModel;
        // Masking with 3 keeps both bits. After setAvatar the flags are 1 and after invalidateAll
        // they are 2; either gives a non-zero result and a reload.
        long changedFlags = dirtyFlags & 3L;
        String url = null;
        if (changedFlags != 0L && avatar != null && avatar.storyItem != null && avatar.storyItem.getImageVersions() != null) {
            // The story's mid-quality image; a story without one loads a null URL.
            StoryImageVersionItem candidate = StoryImageVersionsDataKt.midImageQualityCandidate(avatar.storyItem.getImageVersions());
            url = candidate == null ? null : candidate.getUrl();
        }

        if (changedFlags != 0L) {
            // Runs even when the avatar or its story is null, passing a null URL rather than
            // skipping the call.
            ImageBindingAdapters.loadImage(this.iconView, url, null, null, null);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
