/*
 * Binding for a RelativeLayout that holds an ExoPlayer PlayerView, with no bound variables. It
 * finds the player view by id and passes it to the base class. invalidateAll sets a pending flag,
 * and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.talmetec.inreports.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class PlayerViewBinding extends AbstractPlayerViewBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The player view is slot 1; slot 0 is the root RelativeLayout the constructor reads
        // directly.
        viewIdMap.put(R.id.playerView, 1);
    }

    public long mDirtyFlags = -1L;

    public PlayerViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private PlayerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PlayerView) bindings[1]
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

        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; clearing the flag makes hasPendingBindings return false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
