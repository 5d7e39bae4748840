package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.notify.storystalked.NotifyStoryRenravioItemViewState;

/**
 * Holds the left and right icons of a row; handler is the NotifyStoryRenravioItemViewState supplied
 * through setHandler, which a subclass implements.
 */
public abstract class StalkerRowBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    protected NotifyStoryRenravioItemViewState mHandler;

    public StalkerRowBinding(Object component, View root, int localFieldCount,
                          AppCompatImageView leftIcon, AppCompatImageView rightIcon) {
        super(component, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public abstract void setHandler(NotifyStoryRenravioItemViewState handler);

    public NotifyStoryRenravioItemViewState getHandler() {
        return mHandler;
    }
}
