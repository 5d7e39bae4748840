/*
 * Binds an InfoCardState to a card's single text view, showing its message. setData stores the
 * state, raises bit 1 of mDirtyFlags and requests a rebind. executeBindings snapshots and clears
 * the flags under the lock, then writes the message only when bit 1 or bit 2 was set.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.ui.infocard.InfoCardState;

public class CardTextBinding extends PromoCardBinding {

    /**
     * Bit 1 means the data changed and bit 2 a full invalidation. The mask starts at -1 and the
     * constructor's invalidateAll resets it to 2.
     */
    public long mDirtyFlags;

    public CardTextBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private CardTextBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 of the two mapped bindings is the text view, handed to the parent; slot 0 is the
        // CardView root.
        super(component, view, 0, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((CardView) bindings[0]).setTag(null);
        this.textView.setTag(null);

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
        // Variable id 17 is the only one handled; others return false.
        if (17 == variableId) {
            this.setData((InfoCardState) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setData(@Nullable InfoCardState dataModel) {
        this.dataModel = dataModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InfoCardState data = this.dataModel;
        String message = null;
        long changedFlags = dirtyFlags & 3L;
        // A null state leaves message null, and null is still passed to the text view once a
        // change is pending.
        if (changedFlags != 0L && data != null) {
            message = data.getMessage();
        }

        if (changedFlags != 0L) {
            TextViewSetter.setTextIfChanged(this.textView, message);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
