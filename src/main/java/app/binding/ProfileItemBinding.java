/*
 * Binds a profile row to a ZalsaNexItemViewState. The row has an avatar image loaded from the
 * user's profilePicUrl with a placeholder drawable, a title showing the user name and a subtitle
 * showing the full name or a fallback. setAvatarModel marks bit 0 of dirtyFlags and invalidateAll
 * marks bit 1. executeBindings reads and clears them under the lock, then writes all three views
 * together whenever either bit is set.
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

import app.common.ImageBindingAdapters;
import app.zalsanex.ZalsaNexItemViewState;

import com.talmetec.inreports.R;

public class ProfileItemBinding extends AvatarBinding2 {

    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;

    // Bit 0: the avatar model changed; bit 1: a full rebind was requested.
    public long dirtyFlags;

    public ProfileItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(
                dataBindingComponent, root, 4, null, null));
    }

    private ProfileItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        // Slot 1 becomes avatarView in AvatarBinding2; slots 2 and 3 are the subtitle and the
        // title.
        super(dataBindingComponent, root, 0, (AppCompatImageView) objs[1]);
        dirtyFlags = -1;

        avatarView.setTag(null);

        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        relativeLayout.setTag(null);

        subtitleView = (AppCompatTextView) objs[2];
        subtitleView.setTag(null);

        titleView = (AppCompatTextView) objs[3];
        titleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirty_flags;

        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        ZalsaNexItemViewState profileVs = avatarModel;
        String usernameText = null;
        String nameOrUsernameText = null;
        String imageUrl = null;

        // Every value is read through mySecretUserEntity, so a non-null model needs a non-null
        // entity; a null model leaves all three values null.
        if ((dirty_flags & 3L) != 0L && profileVs != null) {
            usernameText = profileVs.mySecretUserEntity.userName;
            // The full name is used unless it is empty. In that case the user name is used, or "-"
            // if the user name is null. For example, fullName "" with userName null gives "-",
            // while fullName "Full Name" gives "Full Name".
            nameOrUsernameText = profileVs.mySecretUserEntity.fullName.length() == 0
                    ? profileVs.mySecretUserEntity.userName == null
                    ? "-" : profileVs.mySecretUserEntity.userName
                    : profileVs.mySecretUserEntity.fullName;

            imageUrl = profileVs.mySecretUserEntity.profilePicUrl;
        }

        if ((dirty_flags & 3L) != 0L) {
            // This runs on every pass that has a bit set, even when imageUrl is null.
            ImageBindingAdapters.loadImage(avatarView, imageUrl,
                    AppCompatResources.getDrawable(
                            avatarView.getContext(),
                            R.drawable.ic_placeholder_profile_pic),
                    true, null);

            // The pairing is crossed: the subtitle gets the name-or-fallback text and the title
            // gets the plain user name.
            TextViewSetter.setTextIfChanged(subtitleView, nameOrUsernameText);
            TextViewSetter.setTextIfChanged(titleView, usernameText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        // Only variable id 6 is accepted here; any other id returns false.
        if (6 == id) {
            setAvatarModel((ZalsaNexItemViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAvatarModel(ZalsaNexItemViewState value) {
        this.avatarModel = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
