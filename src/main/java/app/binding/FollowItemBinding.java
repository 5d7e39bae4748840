/*
 * Binds one PritaVikDetailItemViewState to a follow row: the avatar, the display name, the
 * @handle, and a fixed following label drawn in white on the bg_following background.
 * setFollowItem stores the item, sets value 1 in dirtyFlags and requests a rebind. executeBindings
 * takes the flags and clears them under the lock, derives every value from the item's
 * pritaVikEntity and pushes them all to the views. The constructor maps six views, hands two of
 * them to the superclass and calls invalidateAll, which schedules a first bind.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.pritavik.ui.PritaVikDetailItemViewState;
import database.PritaVikEntity;

public class FollowItemBinding extends FollowItemBindingBase {

    public final AppCompatTextView nameView;
    public final AppCompatTextView handleView;
    public final AppCompatTextView followingView;

    /**
     * Value 1 means the item changed and value 2 means everything must be rebound; the initial -1
     * lasts only until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public FollowItemBinding(DataBindingComponent bindingComponent, View root) {
        // With no id table, all six buffer slots are filled from the layout's binding tags, with
        // slot 0 holding the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // Takes the views mapped once by the public constructor.
    private FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 0,
                (RelativeLayout) buffer[4],
                (AppCompatImageView) buffer[1]);
        RelativeLayout ROOT = (RelativeLayout) buffer[0];
        this.followingLayout.setTag(null);
        this.avatarImage.setTag(null);
        ROOT.setTag(null);
        this.nameView = (AppCompatTextView) buffer[2];
        this.nameView.setTag(null);
        this.handleView = (AppCompatTextView) buffer[3];
        this.handleView.setTag(null);
        this.followingView = (AppCompatTextView) buffer[5];
        this.followingView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;

        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        String imageUrl = null;
        String name = null, handle = null, following = null;

        PritaVikDetailItemViewState followItem = mFollowItem;
        int followingColor = 0;
        Drawable followingBackground = null;

        if ((flags & 3) != 0 && followItem != null) {
            // The item must carry a non-null pritaVikEntity, because it is read with no
            // check.
            final PritaVikEntity pritaVikEntity = followItem.pritaVikEntity;
            // Example: username "user1" gives the handle "@user1", and a null username gives "-".
            handle = (pritaVikEntity.username != null) ? "@" + pritaVikEntity.username : "-";

            Context context = getRoot().getContext();
            followingColor = ContextCompat.getColor(context, R.color.color_white);

            context = getRoot().getContext();
            followingBackground = ContextCompat.getDrawable(context, R.drawable.bg_following);

            context = getRoot().getContext();
            following = context.getString(R.string.following);

            imageUrl = followItem.pritaVikEntity.profilePicUrl;
            // The name is fullName when it is non-empty, otherwise username, otherwise "-";
            // fullName "" with username "user1" yields "user1".
            if (followItem.pritaVikEntity.fullName == null || followItem.pritaVikEntity.fullName.length() == 0) {
                name = (followItem.pritaVikEntity.username != null) ? followItem.pritaVikEntity.username : "-";
            } else {
                name = followItem.pritaVikEntity.fullName;
            }
        }

        // A null item still updates the views: the texts become null, the text color becomes 0
        // (fully transparent), the background is removed, and the avatar gets a null URL with the
        // placeholder.
        if ((flags & 3) != 0) {
            this.followingLayout.setBackground(followingBackground);
            ImageBindingAdapters.loadImage(this.avatarImage,
                    imageUrl,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.ic_placeholder_profile_pic),
                    true,
                    null
            );
            TextViewSetter.setTextIfChanged(nameView, name);
            TextViewSetter.setTextIfChanged(handleView, handle);
            TextViewSetter.setTextIfChanged(followingView, following);
            this.followingView.setTextColor(followingColor);
        }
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
        // Value 2 passes the (flags & 3) test, so the next pass rebinds even if no item was ever
        // set.
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Only variable id 17 is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        if (17 == variableId) {
            handled = true;
            PritaVikDetailItemViewState followItem = (PritaVikDetailItemViewState) variable;
            setFollowItem(followItem);
        }

        return handled;
    }

    @Override
    public void setFollowItem(PritaVikDetailItemViewState followItem) {
        this.mFollowItem = followItem;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
