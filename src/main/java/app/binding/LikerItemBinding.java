/*
 * Concrete binding for one row in a list of likers. From a RennoTecItemViewState's DraleRaModel it
 * fills the profile picture, display name, @-handle and like count. setItem and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock, and rewrites the image and all three texts when either bit is set. With a null item each
 * view gets null data and the image loader gets only the placeholder.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.common.ImageBindingAdapters;
import app.dralera.DraleRaModel;
import rennotec.RennoTecItemViewState;

import com.talmetec.inreports.R;

public class LikerItemBinding extends AbstractLikerBinding {

    /**
     * Only the like-count container (slot 5) is found by id; slots 0 to 4 are the root, image and
     * three texts the constructor reads.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutLikeCount, 5);
    }

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView usernameText;

    public final AppCompatTextView likeCountText;

    /**
     * Starts with all bits set so a bind is pending from construction. 0x1 marks a new item and
     * 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LikerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private LikerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the profile image and slot 5 the like-count layout for the base class; slots
        // 2, 3 and 4 below are the name, handle and count texts.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[5]
        );
        this.imageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.descriptionText = (AppCompatTextView) bindings[2];
        this.descriptionText.setTag(null);
        this.usernameText = (AppCompatTextView) bindings[3];
        this.usernameText.setTag(null);
        this.likeCountText = (AppCompatTextView) bindings[4];
        this.likeCountText.setTag(null);
        // Registers this binding on the row's root view so it can be looked up from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the single invalidation bit; executeBindings accepts
            // either bit through its 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setItem((RennoTecItemViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(RennoTecItemViewState Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a setItem during binding leaves a
            // bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final RennoTecItemViewState item = this.item;

        String profilePicUrl = null;
        String likeCountString = null;
        String nameString = null;
        String usernameString = null;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // read item.draleRaModel
            DraleRaModel draleRaModel = item.draleRaModel;
            profilePicUrl = draleRaModel.profilePicUrl;
            // The count is rendered as plain digits, e.g. 7 becomes "7".
            likeCountString = String.valueOf(draleRaModel.likeCount);
            String fullName = item.draleRaModel.fullName;
            // falls back to the username when there is no full name
            if (fullName == null || fullName.length() == 0) {
                // Example: a null fullName and username "abc" give "abc". If both are null, the
                // row shows "-".
                nameString = item.draleRaModel.username;
                if (nameString == null) {
                    nameString = "-";
                }
            } else {
                nameString = item.draleRaModel.fullName;
                if (nameString == null) {
                    nameString = "";
                }
            }
            String username = item.draleRaModel.username;
            // Example: username "abc" gives "@abc", a null username leaves "-", and an empty one
            // gives just "@".
            usernameString = "-";
            if (username != null) {
                usernameString = "@" + username;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView1 = this.imageView;
            // The placeholder is looked up from the image view's context on every bind, whether or
            // not an item is set.
            ImageBindingAdapters.loadImage(imageView1, profilePicUrl,
                    AppCompatResources.getDrawable(imageView1.getContext(), R.drawable.ic_placeholder_profile_pic), Boolean.TRUE, null);
            // The name text gets the full name or its fallback; the handle and count go to the
            // other two text views.
            TextViewBindingAdapter.setText(this.descriptionText, nameString);
            TextViewBindingAdapter.setText(this.usernameText, usernameString);
            TextViewBindingAdapter.setText(this.likeCountText, likeCountString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
