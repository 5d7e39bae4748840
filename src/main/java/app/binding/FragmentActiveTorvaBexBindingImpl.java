/*
 * Binds an ActiveTorvaBexFragmentViewState to the viewers screen through one dirty-flag word.
 * invalidateAll and setData set bits and request a rebind. executeBindings then reads and clears
 * the bits under the lock and sets the visibility of the clear icon and the premium block. The
 * search field, refresh button, switch button and list are only looked up and receive no bound
 * values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;

import app.storyviewer2.ActiveTorvaBexFragmentViewState;

/**
 * Shows the clear icon while a query is typed and the premium prompt where the view state asks
 * for it.
 */
public class FragmentActiveTorvaBexBindingImpl extends FragmentActiveTorvaBexBinding {

    // The clear icon (binding_1) and the premium block (binding_2) carry bound values; the other
    // views are found by their ids.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the array slot that mapBindings fills for that id. The constructor reads
        // slots 3 to 6 for these views, slots 1 and 2 for the two bound views, and slot 0 for the
        // root layout.
        sViewsWithIds.put(R.id.searchEditText, 3);
        sViewsWithIds.put(R.id.refreshButton, 4);
        sViewsWithIds.put(R.id.switchButton, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    // Bit 0x1 marks a new data, bit 0x2 a full rebind.
    private long mDirtyFlags = -1L;

    public FragmentActiveTorvaBexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one for each index from 0 to 6 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentActiveTorvaBexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. Slot 1 is the
        // clear icon and slot 2 the premium block.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (LinearLayout) bindings[2],
                (RecyclerView) bindings[6],
                (AppCompatImageView) bindings[4],
                (AppCompatEditText) bindings[3],
                (AppCompatButton) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The views' lookup tags are cleared, and the root is tagged with this binding under
        // R.id.dataBinding so the binding can be found from its view.
        this.cancelSearchButton.setTag(null);
        this.premiumLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs before any setData, so the first executeBindings still applies both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning here drops any pending 0x1 bit. That does no harm, because 0x2 alone
            // already passes the 0x3 mask in executeBindings.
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
        // 17 is the only variable id this binding accepts. Any other id returns false and sets
        // nothing.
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
        // Observers of property 17 learn about the new state, and requestRebind schedules
        // executeBindings.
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
            // Flags are read and cleared in one step. A setData that arrives during the writes
            // below therefore sets a fresh bit, which leads to another pass.
            mDirtyFlags = 0;
        }
        ActiveTorvaBexFragmentViewState data = mData;
        int clearVisibility = 0;
        int premiumVisibility = 0;

        // With a null state both visibilities stay 0, which is View.VISIBLE, so a rebind without
        // data shows both the clear icon and the premium block.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // For example, the query "ab" gives VISIBLE and an empty query gives GONE.
            clearVisibility = data.getQuery().length() > 0 ? View.VISIBLE : View.GONE;
            // The state's value is passed unchanged to setVisibility below.
            premiumVisibility = data.getPremiumVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelSearchButton.setVisibility(clearVisibility);
            this.premiumLayout.setVisibility(premiumVisibility);
        }
    }
}
