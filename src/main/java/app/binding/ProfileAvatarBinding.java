/*
 * Binds a profile avatar card to a ProUserAvatarItemViewState. setState stores the state and sets
 * bit 0x1, invalidateAll sets bit 0x2, and either bit makes executeBindings load the profile
 * picture URL into the avatar image. A placeholder drawable goes along with each load.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;
import galsavan.ProUserAvatarItemViewState;

import com.talmetec.inreports.R;

public class ProfileAvatarBinding extends StateBinding {

	// views
	public final AppCompatImageView avatarView;

	public long dirtyFlags = -1L;

	public ProfileAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Two slots, both found by tag: 0 is the CardView root and 1 the avatar image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
	}

	private ProfileAvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);

		this.avatarView = (AppCompatImageView) bindings[1];
		this.avatarView.setTag(null);
		CardView mboundView0 = (CardView) bindings[0];
		mboundView0.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 forces a full rebind and lies within the 0x3 mask that executeBindings
				// tests.
				dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 17 is accepted; its value is cast to ProUserAvatarItemViewState.
		if (17 == variableId) {
			setState((ProUserAvatarItemViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setState(ProUserAvatarItemViewState State) {
		this.mState = State;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		java.lang.String stateAvatarUrl = null;
		ProUserAvatarItemViewState state = mState;

		if ((dirtyFlags & 0x3L) != 0) {

			if (state != null) {
				// read state.user.avatarUrl, "" when missing
				stateAvatarUrl = state.getFollowingEntity().profilePicUrl;
				if (stateAvatarUrl == null) {
					stateAvatarUrl = "";
				}
			}
		}
		// With a null state the URL passed is null rather than "".
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImage(this.avatarView, stateAvatarUrl, AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_placeholder_profile_pic), null, null);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
