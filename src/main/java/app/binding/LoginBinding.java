/*
 * Concrete binding for the login layout, with no bound variables. It locates the nine named views
 * by id and passes them to AbstractLoginBinding. invalidateAll marks a bind as pending, and
 * executeBindings just clears the flag without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;

import me.ibrahimsn.particle.ParticleView;

public class LoginBinding extends AbstractLoginBinding {

    /**
     * All nine named views are found by id in slots 1 to 9; slot 0 is the root layout the
     * constructor reads directly.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.particleView, 1);
        viewIdMap.put(R.id.textViewWeNeverShare, 2);
        viewIdMap.put(R.id.layoutCenter, 3);
        viewIdMap.put(R.id.imageViewIcon, 4);
        viewIdMap.put(R.id.textViewTitle, 5);
        viewIdMap.put(R.id.textViewSubtitle, 6);
        viewIdMap.put(R.id.layoutLogin, 7);
        viewIdMap.put(R.id.imageViewInstagramIcon, 8);
        viewIdMap.put(R.id.textViewPrivacyPolicy, 9);
    }

    public long mDirtyFlags = -1L;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: icon 4, Instagram icon 8,
        // center 3, login 7, particles 1, privacy text 9, subtitle 6, title 5, notice 2.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[8]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (ParticleView) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables there is only one dirty bit, 0x1.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Stores nothing and returns true for every id, so a caller cannot tell an unknown id from
        // a handled one.
        return true;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views. Clearing the flags makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
