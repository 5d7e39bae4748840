/*
 * Binds one story-viewer row. An ActiveStoryViewerItemViewState set through setImageItem or
 * setVariable marks a dirty bit and requests a rebind. executeBindings then reads the state's
 * storyViewerEntity to fill the avatar, a display name and an "@" handle, after reading and
 * clearing the flags under the object's lock.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;
import app.stories2.StoryViewerEntity;
import app.storyviewer2.ActiveStoryViewerItemViewState;

import com.talmetec.inreports.R;

public class UserItemBinding extends ImageBinding {
    // Dirty flag bits: 0x1 image item, 0x2 invalidate all.
    public long mDirtyFlags = -1L;
    public final AppCompatTextView nameText;
    public final AppCompatTextView usernameText;

    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root layout, 1 the image, and 2 and 3 the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.usernameText = (AppCompatTextView) bindings[3];
        this.usernameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActiveStoryViewerItemViewState storyItem = this.mImageItem;
        long itemFlags = dirtyFlags & 3L;
        String profilePicUrl;
        String displayName;
        String userName;
        if (itemFlags != 0L && storyItem != null) {
            // storyViewerEntity must be non-null whenever an item is set, because it is read here
            // without a check.
            StoryViewerEntity userStateData = storyItem.storyViewerEntity;
            profilePicUrl = userStateData.profilePicUrl;
            String fullName = userStateData.fullName;
            // A null or empty full name falls back to the user name, then to "-". Example:
            // fullName "" and userName "sam" give the name "sam" and the handle "@sam".
            if (fullName == null || fullName.length() == 0) {
                displayName = storyItem.storyViewerEntity.userName;
                if (displayName == null) {
                    displayName = "-";
                }
            } else {
                displayName = storyItem.storyViewerEntity.fullName;
                if (displayName == null) {
                    displayName = "";
                }
            }
            String username = storyItem.storyViewerEntity.userName;
            // The handle stays "-" when the user name is null.
            userName = "-";
            if (username != null) {
                userName = "@" + username;
            }
        } else {
            displayName = null;
            profilePicUrl = null;
            userName = null;
        }
        // Runs on the item bit or a full rebind; with no item set, nulls are written to all three
        // views.
        if (itemFlags != 0L) {
            ImageView image = this.imageView;
            ImageBindingAdapters.loadImage(image, profilePicUrl,
                    AppCompatResources.getDrawable(image.getContext(), R.drawable.ic_placeholder_profile_pic),
                    Boolean.TRUE, null);
            TextViewSetter.setTextIfChanged(this.nameText, displayName);
            TextViewSetter.setTextIfChanged(this.usernameText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 17 is handled, and any other id returns false.
        if (17 != i) {
            return false;
        }
        setImageItem((ActiveStoryViewerItemViewState) obj);
        return true;
    }

    @Override
    public void setImageItem(ActiveStoryViewerItemViewState storyViewerItemViewState) {
        // The item is stored before the bit is set and the rebind is requested, so the next pass
        // reads it.
        this.mImageItem = storyViewerItemViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; updates come only through setImageItem and invalidateAll.
        return false;
    }
}
