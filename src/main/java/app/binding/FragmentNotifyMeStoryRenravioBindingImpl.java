/*
 * Binds a NotifyStoryRenravioFragmentViewState to the watch list screen through one dirty-flag
 * word. invalidateAll and setViewState set bits and request a rebind. executeBindings reads and
 * clears the bits under the lock, then shows or hides the list depending on whether the state's
 * item list is empty. The three buttons receive no bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;

import app.notify.storystalked.NotifyStoryRenravioFragmentViewState;

/**
 * Hides the watch list while it has no rows.
 */
public class FragmentNotifyMeStoryRenravioBindingImpl extends FragmentNotifyMeStoryRenravioBinding {

    // The list (binding_1) carries a bound value; the three buttons are found by their ids.
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the array slot that mapBindings fills for that id. The constructor reads
        // slots 2 to 4 for the buttons, slot 1 for the list and slot 0 for the root layout.
        sViewsWithIds.put(R.id.addTordaRenB, 2);
        sViewsWithIds.put(R.id.recommendedTordaRenB, 3);
        sViewsWithIds.put(R.id.followStoryUserB, 4);
    }

    // Bit 0x1 marks a new view state, bit 0x2 a full rebind.
    private long mDirtyFlags = -1L;

    public FragmentNotifyMeStoryRenravioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentNotifyMeStoryRenravioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to followStoryUserB and slot 3 to recommendedTordaRenB. This follows the
        // base constructor's parameter order, not the order of the ids above.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[4],
                (AppCompatButton) bindings[3],
                (RecyclerView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The list's lookup tag is cleared, and the root is tagged with this binding under
        // R.id.dataBinding so the binding can be found from its view.
        this.recyclerview.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask, so the first pass sets the list's visibility even
            // when no view state has been set.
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
        // 17 is the only variable id accepted. Any other id returns false.
        if (17 == variableId) {
            setViewState((NotifyStoryRenravioFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewState(NotifyStoryRenravioFragmentViewState viewState) {
        mViewState = viewState;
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
            // Flags are read and cleared in one step, so a state set during the write below marks
            // a fresh bit, which leads to another pass.
            mDirtyFlags = 0;
        }
        NotifyStoryRenravioFragmentViewState viewState = mViewState;
        int listVisibility = 0;

        // For example, an empty item list gives GONE, and one or more rows give VISIBLE. A null
        // state leaves 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0 && viewState != null) {
            listVisibility = viewState.getNotifyStoryRenravioItemViewStateList().isEmpty() ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerview.setVisibility(listVisibility);
        }
    }
}
