/*
 * Abstract data-binding base that holds one avatar image view and the nullable
 * ZalsaNexItemViewState it shows, leaving storage of the state and its push to the view to a
 * concrete setter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.zalsanex.ZalsaNexItemViewState;

/**
 * Base binding for one avatar image view fed by a ZalsaNexItemViewState. Subclasses implement
 * setAvatarModel.
 */
public abstract class AvatarBinding2 extends ViewDataBinding {

    @Nullable
    public ZalsaNexItemViewState avatarModel;
    @NonNull
    public final AppCompatImageView avatarView;

    public AvatarBinding2(Object component, View view, int bindingCount, AppCompatImageView avatarView) {
        super(component, view, bindingCount);
        this.avatarView = avatarView;
    }

    /**
     * Takes null as well as a state; this class never writes avatarModel itself, so only an
     * implementation of this method fills it.
     */
    public abstract void setAvatarModel(@Nullable ZalsaNexItemViewState avatarModel);
}
