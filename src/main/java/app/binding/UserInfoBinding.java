/*
 * Binds one FenmeTroItemViewState to a user row, reading everything from the item's tordaRen: the
 * avatar image, the display name, the @handle and a formatted last-seen time. setUserInfo stores
 * the item, sets value 1 and requests a rebind. executeBindings swaps the flags out under the lock
 * and writes every view in one step. A like-count layout is located by id and passed to the
 * superclass, but it is not bound here.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import fenmetro.FenmeTroItemViewState;

public class UserInfoBinding extends UserInfoBindingBase {

    /**
     * Maps the like-count layout's id to slot 5; slots 0 to 4 come from binding tags and hold the
     * root, avatar, name, handle and time views.
     */
    public static final SparseIntArray viewIdIndex;

    public final AppCompatTextView nameView;
    public final AppCompatTextView handleView;
    public final AppCompatTextView timeView;

    /**
     * Starts at -1 with every bit set; the constructor's invalidateAll turns it into 2.
     */
    public long dirtyFlags = -1;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.layoutLikeCount, 5);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndex));
    }

    // Takes the views mapped once by the public constructor.
    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) buffer[1],
                (LinearLayout) buffer[5]);
        RelativeLayout rootLayout = (RelativeLayout) buffer[0];

        this.avatarImage.setTag(null);
        rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) buffer[2];
        this.nameView.setTag(null);
        this.handleView = (AppCompatTextView) buffer[3];
        this.handleView.setTag(null);
        this.timeView = (AppCompatTextView) buffer[4];
        this.timeView.setTag(null);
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

        String imageUrl = null;
        String name = null, time = null, handle = null;

        FenmeTroItemViewState userInfo = mUserInfo;

        if ((flags & 3) != 0 && userInfo != null) {
            // The item must carry a non-null tordaRen, because it is read with no check.
            imageUrl = userInfo.tordaRen.profilePicUrl;
            // The display name is fullName when it is non-empty, otherwise userName, otherwise
            // "-"; a null fullName with userName "user1" yields "user1".
            if (userInfo.tordaRen.fullName == null || userInfo.tordaRen.fullName.length() == 0) {
                name = (userInfo.tordaRen.userName != null) ? userInfo.tordaRen.userName : "-";
            } else {
                name = userInfo.tordaRen.fullName;
            }

            final Context context = getRoot().getContext();
            time = ImageBindingAdapters.formatTime(context, userInfo.tordaRen.seenUnixTime);
            // A null result from formatTime becomes an empty string, so the time view is cleared.
            if (time == null)
                time = "";
            handle = "@" + userInfo.tordaRen.userName;
        }

        // Runs for either bit, even with a null item; in that case every text becomes null and the
        // avatar loads a null URL with the placeholder drawable.
        if ((flags & 3) != 0) {
            ImageBindingAdapters.loadImage(avatarImage,
                    imageUrl,
                    AppCompatResources.getDrawable(avatarImage.getContext(), R.drawable.ic_placeholder_profile_pic),
                    true,
                    null
            );
            TextViewSetter.setTextIfChanged(nameView, name);
            TextViewSetter.setTextIfChanged(handleView, handle);
            TextViewSetter.setTextIfChanged(timeView, time);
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
        synchronized (this) {
            // 2 passes the (flags & 3) test, so a full rebind follows even before any item is set.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Variable id 17 is the only one accepted; its value must be a FenmeTroItemViewState or
        // the cast throws.
        if (17 == variableId) {
            handled = true;
            FenmeTroItemViewState userInfo = (FenmeTroItemViewState) variable;
            setUserInfo(userInfo);
        }

        return handled;
    }

    @Override
    public void setUserInfo(FenmeTroItemViewState userInfo) {
        this.mUserInfo = userInfo;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Listeners are told about property 17 before the rebind is scheduled.
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
