/*
 * Binds a SearchHistoryItemViewState to a row showing a profile picture, a display name and an
 * "@"-prefixed user name. setViewer stores the state, marks bit 0x1 and requests a rebind, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock; if
 * either bit is set, it recomputes all three values and writes them. The profile image and the
 * viewer field come from StoryViewerBindingBase, while the two text views are fields of this
 * class.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import app.search.SearchHistoryItemViewState;
import mappers.SearchedUser;

public class ProfileHeaderBinding2 extends StoryViewerBindingBase {

    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        // Only the clear-history image is located by id, in slot 4. Slots 1 to 3 and the root in
        // slot 0 are found by mapBindings without this table.
        sViewIds.put(R.id.imageViewClearHistory, 4);
    }

    public ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      ,(AppCompatImageView) bindings[1]
      ,(AppCompatImageView) bindings[4]
        );
        // Clears the tag each mapped view carried once the mapping is done.
        this.profileImageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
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
        // Id 17 is the only variable this layout accepts; any other id returns false and leaves
        // the state unchanged.
        if (17 == variableId) {
            setViewer((SearchHistoryItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewer(SearchHistoryItemViewState viewer) {
        this.viewer = viewer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 17 before scheduling the rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped afterwards.
            __dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewerSearchedUserEntityProfilePicUrl = null;
        SearchHistoryItemViewState viewer = this.viewer;
        java.lang.String viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName = null;
        java.lang.String java_lang_StringAt = null;

        // With a null viewer the flags still pass the next check, so the image gets a null URL and
        // both texts are set to null.
        if ((__dirtyFlags & 0x3L) != 0 && viewer != null) {
            SearchedUser viewerSearchedUserEntity = viewer.searchedUserEntity;
            viewerSearchedUserEntityProfilePicUrl = viewerSearchedUserEntity.profilePicUrl;
            // an empty full name falls back to the user name, or "-" without one
            if (viewerSearchedUserEntity.fullName.length() == 0) {
                viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName = viewer.searchedUserEntity.userName;
                if (viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName == null) {
                    viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName = "-";
                }
            }
            else {
                // For a full name of "Ann Lee" the name text is "Ann Lee"; for "" with user name
                // "ann" it is "ann".
                viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName = viewer.searchedUserEntity.fullName;
            }
            // The "@" prefix is applied whatever the full name was, so "ann" becomes "@ann", and a
            // null user name yields "@null" through string concatenation.
            java_lang_StringAt = Intrinsics.stringPlus("@", viewer.searchedUserEntity.userName);
        }
        if ((__dirtyFlags & 0x3L) != 0) {
            // Passes the URL together with the profile placeholder drawable, resolved from the
            // image view's own context.
            ImageBindingAdapters.loadImage(this.profileImageView, viewerSearchedUserEntityProfilePicUrl, AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.ic_placeholder_profile_pic), java.lang.Boolean.valueOf(true), null);
            TextViewSetter.setTextIfChanged(this.nameText, viewerSearchedUserEntityFullNameViewerSearchedUserEntityUserName);
            TextViewSetter.setTextIfChanged(this.usernameText, java_lang_StringAt);
        }
    }

    /**
     * Bit 0x1 means the viewer changed and bit 0x2 means everything is invalid; the all-ones start
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

/**
 * Assigned from slots 2 and 3 in the constructor, not through the base constructor.
 */
public final AppCompatTextView nameText;
public final AppCompatTextView usernameText;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
