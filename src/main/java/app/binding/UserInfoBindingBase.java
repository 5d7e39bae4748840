/*
 * Keeps the stalker row's avatar view and the FenmeTroItemViewState bound to it. A subclass
 * implements setUserInfo, and getUserInfo returns mUserInfo, which is null until assigned.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import fenmetro.FenmeTroItemViewState;

/**
 * Base binding of item_story_stalkers: one story stalker row.
 */
public abstract class UserInfoBindingBase extends ViewDataBinding {

    public final AppCompatImageView avatarImage;

    protected FenmeTroItemViewState mUserInfo;

    /**
     * The avatar view is fixed at construction, because the field is final. bindingComponent, root
     * and localFieldCount go unchanged to ViewDataBinding.
     */
    protected UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView avatarImage, LinearLayout layoutLikeCount) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
    }

    public abstract void setUserInfo(FenmeTroItemViewState userInfo);

    public FenmeTroItemViewState getUserInfo() {
        return mUserInfo;
    }
}
