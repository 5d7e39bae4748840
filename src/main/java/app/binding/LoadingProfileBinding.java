/*
 * Concrete binding for the profile-loading screen. It passes the icon, text surface, loading
 * layout and pulse view to the AnimatedTextBinding base. It binds one variable, a
 * TelroTixViewState, and loads the auth user's profile picture into the icon. setAnimationState
 * and invalidateAll set dirty bits and request a rebind. executeBindings clears the bits and
 * reloads the icon whenever either bit was set.
 */
package app.binding;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.common.ImageBindingAdapters;
import app.telrotix.TelroTixViewState;

import com.talmetec.inreports.R;
import com.drasatro.multipulseanimation.MultiPulseLayout;

import su.levenetc.android.textsurface.TextSurface;

public class LoadingProfileBinding extends AnimatedTextBinding {

    /**
     * Slots 2, 3 and 4 are found by id; slot 0 is the root and slot 1 the icon, both read by the
     * constructor.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layoutLoadingProfile, 2);
        viewIdMap.put(R.id.pulseView, 3);
        viewIdMap.put(R.id.initializeTextSurface, 4);
    }

    /**
     * Starts with all bits set so a bind is pending from construction. 0x1 marks a new state and
     * 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LoadingProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LoadingProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: icon (1), text surface
        // (4), loading layout (2), pulse view (3).
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (TextSurface) bindings[4],
                (RelativeLayout) bindings[2],
                (MultiPulseLayout) bindings[3]);
        this.iconView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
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
            // Replaces pending bits with the single invalidation bit, which the 0x3 mask in
            // executeBindings also accepts.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one handled; any other id returns false.
        if (17 == variableId) {
            setAnimationState((TelroTixViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnimationState(TelroTixViewState AnimationState) {
        this.animationState = AnimationState;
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setAnimationState from being
            // lost; it sets a bit again for another pass.
            mDirtyFlags = 0;
        }
        final TelroTixViewState animationState = this.animationState;

        String iconViewString = null;
        Drawable iconViewPlaceholder = null;

        // The URL and placeholder are filled only when a state exists. With a null state the icon
        // is loaded with both null.
        if ((dirtyFlags & 0x3L) != 0 && animationState != null) {
            // read animationState.authUserInfo.profilePicUrl
            iconViewString = animationState.authUserInfo.profilePicUrl;
            final Context iconViewContext = getRoot().getContext();
            // Resolved from the root view's context on each bind that has a state.
            iconViewPlaceholder = ContextCompat.getDrawable(iconViewContext, R.drawable.ic_placeholder_profile_pic);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImage(this.iconView, iconViewString, iconViewPlaceholder, Boolean.TRUE, null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
