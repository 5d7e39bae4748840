/*
 * Abstract data-binding base for a list row that shows a user avatar inside a RelativeLayout. It
 * stores both views and the current FriendshipUserListItemViewState; a subclass supplies the
 * setter, and the getter returns whatever was last stored.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.friendship.list.FriendshipUserListItemViewState;

public abstract class AvatarBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final RelativeLayout rootLayout;

    /**
     * Protected so a subclass's setItemState can store into it; it stays null until then.
     */
    protected FriendshipUserListItemViewState mItemState;

    public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         RelativeLayout rootLayout, AppCompatImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
    }

    public abstract void setItemState(FriendshipUserListItemViewState item);

    public FriendshipUserListItemViewState getItemState() {
        return mItemState;
    }

}
