/*
 * Binds a walkthrough item to a card layout with an image and two texts. The constructor maps four
 * views, clears their tags, registers itself on the root and schedules a first bind. setViewModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the same lock, then copies the icon, description and title into the views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import app.common.ImageBindingAdapters;
import walkthrough.WalkthroughItemData;

public class ItemCardBindingImpl extends AbstractTextPairBinding {

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; the all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView imageView;

    public ItemCardBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills four slots: 0 is the root layout, 1 the image, and 2 and 3 the two
        // texts.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ItemCardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);
        imageView = (AppCompatImageView) bindings[1];
        imageView.setTag(null);
        firstText.setTag(null);
        secondText.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long bindingFlags;
        int imageResourceId = 0;
        String firstTextString = null;
        String secondTextString = null;

        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setViewModel that lands
            // meanwhile is not lost; it sets its bit again for the next pass.
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WalkthroughItemData viewModel = this.viewModel;

        long stateFlags = bindingFlags & 3L;
        boolean shouldExecute = stateFlags != 0L && viewModel != null;

        if (shouldExecute) {
            imageResourceId = viewModel.icon;
            firstTextString = viewModel.description;
            secondTextString = viewModel.title;
        }

        // With a null view model but a dirty bit, the views are still written, with icon 0 and
        // null texts.
        if (stateFlags != 0L) {
            ImageBindingAdapters.setImageResource(imageView, imageResourceId);
            TextViewSetter.setTextIfChanged(firstText, firstTextString);
            TextViewSetter.setTextIfChanged(secondText, secondTextString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        switch (variableId) {
            case 5:
                // Id 5 is the only variable this layout takes; a value of another type fails the
                // cast with ClassCastException, and other ids return false.
                setViewModel((WalkthroughItemData) variable);
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    public void setViewModel(WalkthroughItemData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
