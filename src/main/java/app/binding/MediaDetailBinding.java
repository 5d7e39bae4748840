/*
 * Concrete binding for the media detail layout, which has no bindable variables. The public
 * constructor lets ViewDataBinding.mapBindings fill a six-slot array using sViewIds, and the
 * private constructor casts those slots into the base class fields. The dirty flags only record
 * that a first pass is pending, and executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talmetec.inreports.R;
import com.google.android.material.appbar.AppBarLayout;

public class MediaDetailBinding extends MediaDetailBaseBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root RelativeLayout
     * used in the constructor, so the array size passed to mapBindings is 6.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.appBarLayout, 1);
        sViewIds.put(R.id.imageViewBack, 2);
        sViewIds.put(R.id.layoutPostDownload, 3);
        sViewIds.put(R.id.imageViewDownload, 4);
        sViewIds.put(R.id.viewPagerMediaDetail, 5);
    }

    public MediaDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    /**
     * Slot order differs from parameter order: slot 4 goes to imageViewDownload and slot 3 goes to
     * layoutPostDownload, matching the ids in sViewIds.
     */
    private MediaDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
      ,(AppBarLayout) bindings[1]
      ,(AppCompatImageView) bindings[2]
      ,(AppCompatImageView) bindings[4]
      ,(RelativeLayout) bindings[3]
      ,(ViewPager) bindings[5]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so the view leads back to its
        // binding.
        root.setTag(R.id.dataBinding, this);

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
        // Returns true for any variable id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
