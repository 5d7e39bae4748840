/*
 * Wires a layout holding a TabLayout and a ViewPager to data binding without binding any data. The
 * constructor finds the two views through viewIdMap and marks the root. invalidateAll and
 * executeBindings only set and clear a single dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.R;
import com.google.android.material.tabs.TabLayout;

public class PopularTabsBindingImpl extends AbstractTabbedPagerBinding {

    /**
     * Maps the two views' resource ids to binding slots 1 and 2; slot 0 is the root layout, for
     * three slots in all.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tabLayoutPopular, 1);
        viewIdMap.put(R.id.viewPagerPopular, 2);
    }

    public long mDirtyFlags = -1L;

    public PopularTabsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    private PopularTabsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2]);

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound in this layout; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0L;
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
            // Bit 1 is the only flag here, so hasPendingBindings is true only between
            // invalidateAll and the next executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        // Every variable id is reported as handled, and nothing is stored.
        updated = true;
        return updated;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
