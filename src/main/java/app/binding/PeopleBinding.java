/*
 * Concrete binding for a layout of three circular images with no bindable variables. mapBindings
 * fills a four-slot array from sViewIds, and the private constructor hands slots 1 to 3 to the
 * base class. The dirty flags only mark that a first binding pass is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PeopleBinding extends PeopleBaseBinding {

    /**
     * Slots 1 to 3 hold the three images in id order; slot 0 is the root RelativeLayout whose tag
     * is cleared in the constructor.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.peopleItem1, 1);
        sViewIds.put(R.id.peopleItem2, 2);
        sViewIds.put(R.id.peopleItem3, 3);
    }

    public PeopleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private PeopleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      ,(CircleImageView) bindings[1]
      ,(CircleImageView) bindings[2]
      ,(CircleImageView) bindings[3]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);

        // Sets the dirty flag and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as set without storing a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
