package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;

import app.storyviewer2.ActiveTorvaBexFragmentViewState;

/**
 * Shows the clear icon while a query is typed and the premium prompt where the view state asks
 * for it.
 */
public class FragmentActiveTorvaBexBindingImpl extends FragmentActiveTorvaBexBinding {

    // Bit 0x1 marks a new data, bit 0x2 a full rebind.
    private long mDirtyFlags = -1L;

    public FragmentActiveTorvaBexBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private FragmentActiveTorvaBexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[5],
                (LinearLayout) bindings[4],
                (RecyclerView) bindings[3],
                (AppCompatImageView) bindings[2],
                (AppCompatEditText) bindings[1],
                (AppCompatButton) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.searchEditText.setTag(null);
        this.refreshButton.setTag(null);
        this.recyclerView.setTag(null);
        this.premiumLayout.setTag(null);
        this.cancelSearchButton.setTag(null);
        this.switchButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (17 == variableId) {
            setData((ActiveTorvaBexFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setData(ActiveTorvaBexFragmentViewState data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActiveTorvaBexFragmentViewState data = mData;
        int clearVisibility = 0;
        int premiumVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            clearVisibility = data.getQuery().length() > 0 ? View.VISIBLE : View.GONE;
            premiumVisibility = data.getPremiumVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.refreshButton.setVisibility(clearVisibility);
            this.premiumLayout.setVisibility(premiumVisibility);
        }
    }
}
