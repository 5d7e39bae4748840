/*
 * Binds an AddNewNotifyStoryRenravioItemViewState to a user row with a profile picture, a display
 * name and a user name, all read from the state's search user model. setUserItemState stores the
 * state under variable id 17 and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * clears the flags under the lock and rewrites all three views when either bit is set.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.tordaren.AddNewNotifyStoryRenravioItemViewState;

public class UserItemBinding2 extends UserItemBaseBinding {

    public UserItemBinding2(DataBindingComponent bindingComponent, View root) {
        // No id table and no includes: all four slots (root in slot 0, image in slot 1, the two
        // texts in slots 2 and 3) are mapped without a lookup by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private UserItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      ,(AppCompatImageView) bindings[1]
        );
        this.profileImageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The text views are assigned here rather than by the base class, which only takes the
        // profile image.
        this.fullNameText = (AppCompatTextView) bindings[2];
        this.fullNameText.setTag(null);
        this.usernameText = (AppCompatTextView) bindings[3];
        this.usernameText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 is the only accepted variable; any other id returns false.
        if (17 == variableId) {
            setUserItemState((AddNewNotifyStoryRenravioItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserItemState(AddNewNotifyStoryRenravioItemViewState userItemState) {
        this.mUserItemState = userItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized(this) {
            __dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddNewNotifyStoryRenravioItemViewState userItemState = this.mUserItemState;
        java.lang.String UserProfilePicUrl = null;
        java.lang.String userItemStateUserFullNameEmptyIf = null;
        java.lang.String StringUserName = null;

        // With a null state the flags still lead to the write below, so the image gets a null URL
        // and both texts become null.
        if ((__dirtyFlags & 0x3L) != 0 && userItemState != null) {
            UserProfilePicUrl = userItemState.getSearchUserModel().getProfilePicUrl();
            java.lang.String StringFullName = userItemState.getSearchUserModel().getFullName();
            // a missing or empty full name falls back to the user name, or "-" without one
            if (StringFullName == null || StringFullName.length() == 0) {
                userItemStateUserFullNameEmptyIf = userItemState.getSearchUserModel().getUserName();
                if (userItemStateUserFullNameEmptyIf == null) {
                    userItemStateUserFullNameEmptyIf = "-";
                }
            }
            else {
                // For a full name of "Ann Lee" the name text is "Ann Lee"; for a null or empty
                // full name with user name "ann" it is "ann".
                userItemStateUserFullNameEmptyIf = userItemState.getSearchUserModel().getFullName();
            }
            // Unlike the display name, the user name text has no "-" fallback and no prefix; a
            // null user name shows as an empty string.
            StringUserName = userItemState.getSearchUserModel().getUserName();
            if (StringUserName == null) {
                StringUserName = "";
            }
        }
        if ((__dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImage(this.profileImageView, UserProfilePicUrl, AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.ic_placeholder_profile_pic), java.lang.Boolean.valueOf(true), null);
            TextViewSetter.setTextIfChanged(this.fullNameText, userItemStateUserFullNameEmptyIf);
            TextViewSetter.setTextIfChanged(this.usernameText, StringUserName);
        }
    }

    /**
     * Bit 0x1 marks a new state and bit 0x2 a full invalidation; the constructor's invalidateAll
     * replaces the all-ones start with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

/**
 * Both text views are assigned from slots 2 and 3 in the constructor.
 */
public final AppCompatTextView fullNameText;
public final AppCompatTextView usernameText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
