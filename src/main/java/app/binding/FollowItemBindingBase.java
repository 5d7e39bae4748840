/*
 * Keeps the follower row's layout and avatar views and the PritaVikDetailItemViewState bound to
 * them. A subclass implements setFollowItem, and getFollowItem returns mFollowItem, which is null
 * until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.pritavik.ui.PritaVikDetailItemViewState;

/**
 * Base binding of item_follower_state_detail: one follower row with its avatar and follow button.
 */
public abstract class FollowItemBindingBase extends ViewDataBinding {

    public final RelativeLayout followingLayout;
    public final AppCompatImageView avatarImage;

    protected PritaVikDetailItemViewState mFollowItem;

    /**
     * Both views are fixed at construction, because the fields are final. The other arguments go
     * unchanged to ViewDataBinding.
     */
    protected FollowItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout followingLayout, AppCompatImageView avatarImage) {
        super(bindingComponent, root, localFieldCount);
        this.followingLayout = followingLayout;
        this.avatarImage = avatarImage;
    }

    public abstract void setFollowItem(PritaVikDetailItemViewState followItem);

    public PritaVikDetailItemViewState getFollowItem() {
        return mFollowItem;
    }
}
