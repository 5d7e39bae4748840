/*
 * Binds a toolbar-and-list screen to a BestSharingTimeFragmentViewState and shows a shimmer
 * placeholder while its sharingTimePostModelResource is loading. The constructors find the views,
 * hand the toolbar and list views to ListToolbarBinding and schedule a first rebind. setItem marks
 * bit 0 of dirtyFlags and invalidateAll marks bit 1; executeBindings then reads and clears those
 * bits under the lock and sets the shimmer visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import besttime.BestSharingTimeFragmentViewState;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public class DalnoTecBinding extends ListToolbarBinding {

    /**
     * Maps the layout ids of views that carry no binding tag to their slots, 2 to 5, in the array
     * that mapBindings returns.
     */
    public static final SparseIntArray viewsWithIds;

    public final ShimmerFrameLayout shimmerLayout;
    // Bit 0: the bound item changed; bit 1: a full rebind was requested.
    public long dirtyFlags;

    public DalnoTecBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(
                dataBindingComponent, root, 6, null, viewsWithIds));
    }

    private DalnoTecBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        super(dataBindingComponent, root, 0, (AppBarLayout) objs[2], (AppCompatImageView) objs[3],
                (RecyclerView) objs[5], (AppCompatTextView) objs[4]);
        // Every bit starts set, so hasPendingBindings reports true until invalidateAll, at the end
        // of the constructor, replaces the value with bit 1.
        dirtyFlags = -1;

        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        relativeLayout.setTag(null);

        shimmerLayout = (ShimmerFrameLayout) objs[1];
        shimmerLayout.setTag(null);

        // Stored on the root so that the binding can be found again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirty_flags;

        // Taking and clearing the flags under the lock means a setItem call that lands during this
        // pass sets its bit again, and the next pass applies it instead of losing it.
        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        BestSharingTimeFragmentViewState dalnoTecVs = item;
        // Zero equals View.VISIBLE, so the shimmer is shown when the item is null; a loading
        // resource gives VISIBLE and a finished one gives GONE.
        int visibility = 0;

        if ((dirty_flags & 3L) != 0L && dalnoTecVs != null) {
            boolean resourceLoading =
                    dalnoTecVs.sharingTimePostModelResource.isLoading();
            visibility = resourceLoading ? View.VISIBLE : View.GONE;
        }

        if ((dirty_flags & 3L) != 0L)
            shimmerLayout.setVisibility(visibility);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        // Any other variable id returns false, which tells the caller that this binding does not
        // take that variable.
        if (17 == id) {
            setItem((BestSharingTimeFragmentViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(BestSharingTimeFragmentViewState value) {
        this.item = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 2);
        viewsWithIds.put(R.id.imageViewBack, 3);
        viewsWithIds.put(R.id.textViewTitle, 4);
        viewsWithIds.put(R.id.recyclerViewDalnoTec, 5);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
