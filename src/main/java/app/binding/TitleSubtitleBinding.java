/*
 * Binds a TorviLioPagerItemData to a title and a subtitle text view, taking the title from its
 * title field and the subtitle from getDescription. setItem stores the item, sets bit 1 of
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags under the lock
 * and writes both texts when bit 1 or 2 was set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.torvilio.TorviLioPagerItemData;

public class TitleSubtitleBinding extends ItemCardBinding {

    /**
     * Starts at -1, becomes 2 through the constructor's invalidateAll, then returns to 0 after
     * each bind.
     */
    public long mDirtyFlags;

    public TitleSubtitleBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TitleSubtitleBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Three slots are mapped: slot 0 is the LinearLayout root, and slots 2 and 1 go to the
        // parent in that order.
        super(component, view, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 5 is the only one handled; others return false.
        if (5 == variableId) {
            this.setItem((TorviLioPagerItemData) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setItem(@Nullable TorviLioPagerItemData item) {
        this.viewModel = item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TorviLioPagerItemData viewModel = this.viewModel;
        String title = null;
        // Example: after setItem the flags are 1, and 1 & 3 is 1, so both views are rewritten;
        // with flags 0 nothing is touched.
        long changedFlags = dirtyFlags & 3L;
        String subtitle;
        if (changedFlags != 0L && viewModel != null) {
            title = viewModel.title;
            subtitle = viewModel.getDescription();
        } else {
            // A null item gives a null title and subtitle, which are still passed to the views
            // while a change is pending.
            subtitle = null;
        }

        if (changedFlags != 0L) {
            TextViewSetter.setTextIfChanged(this.titleText, title);
            TextViewSetter.setTextIfChanged(this.subtitleText, subtitle);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
