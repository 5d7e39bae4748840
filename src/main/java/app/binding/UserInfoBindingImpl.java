/*
 * Binds a user entry to a row with a profile image, a display name, an @handle and a count.
 * setItem and invalidateAll set dirty bits under a lock and request a rebind. executeBindings
 * takes and clears those bits. When either bit is set, it copies the picture url, a name chosen
 * from the full name or user name, the prefixed handle and the story view count into the views.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.ui.listeners.TopTorvaBexItemViewState;

public class UserInfoBindingImpl extends AbstractItemBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The like-count layout is found by resource id into slot 5; slots 1 to 4 are the image
        // and the three texts.
        viewIdMap.put(R.id.layoutLikeCount, 5);
    }

    public long mDirtyFlags = -1L;
    public final AppCompatTextView displayName;
    public final AppCompatTextView handle;
    public final AppCompatTextView followerCount;

    public UserInfoBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    private UserInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass gets the image from slot 1 and the like-count layout from slot 5.
        super(component, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[5]);

        imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        displayName = (AppCompatTextView) bindings[2];
        displayName.setTag(null);
        handle = (AppCompatTextView) bindings[3];
        handle.setTag(null);
        followerCount = (AppCompatTextView) bindings[4];
        followerCount.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long bindingFlags;
        boolean displayNameBool = false;
        String image = null;
        String handleText = null;
        String displayNameString = null;
        String followerCountText = null;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        TopTorvaBexItemViewState item = this.item;

        long stateFlags = bindingFlags & 3L;
        // Nothing is derived without an item; the views are then written with a null url and null
        // texts.
        boolean shouldExecute = stateFlags != 0L && item != null;

        if (shouldExecute) {
            image = item.topStoryViewer.profilePicUrl;
            {
                String fullName = item.topStoryViewer.fullName;
                // An empty full name is treated like a missing one.
                displayNameBool = fullName == null || fullName.length() == 0;
            }

            // Without a full name the user name is shown, or "-" when that is missing too
            if (displayNameBool) {
                String userName = item.topStoryViewer.userName;
                displayNameString = userName == null ? "-" : userName;
            } else {
                displayNameString = item.topStoryViewer.fullName;
            }

            // The handle is the user name with @ in front, so user name u1 gives "@u1". It is
            // built from userName even when the display name comes from the full name.
            handleText = "@" + item.topStoryViewer.userName;
            // The count label shows storyViewCount as a decimal string, so 42 gives "42".
            followerCountText = String.valueOf(item.topStoryViewer.storyViewCount);
        }

        if (stateFlags != 0L) {
            // The picture loads with the profile placeholder drawable and Boolean.TRUE as the
            // third option; without an item, a null url is passed on.
            ImageBindingAdapters.setImageUrl(imageView, image, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            TextViewSetter.setTextIfChanged(displayName, displayNameString);
            TextViewSetter.setTextIfChanged(handle, handleText);
            TextViewSetter.setTextIfChanged(followerCount, followerCountText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        switch (variableId) {
            case 17:
                // Id 17 is the only variable handled; setItem stores the item, sets bit 1 under
                // the lock, notifies property 17 and requests a rebind.
                setItem((TopTorvaBexItemViewState) variable);
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    public void setItem(TopTorvaBexItemViewState item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
}
