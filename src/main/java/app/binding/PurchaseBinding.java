/*
 * Shows or hides four parts of a purchase list screen based on a TopTorvaBexFragmentViewState: a
 * shimmer loading placeholder, an empty-state layout, a free-user layout and the pro list.
 * setViewState stores the state, sets value 1 and requests a rebind. executeBindings swaps the
 * flags out under the lock, works out the four visibilities and applies them in one step. The
 * constructor maps nine views and schedules a first bind with invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.listeners.TopTorvaBexFragmentViewState;

import java.util.Collection;

public class PurchaseBinding extends FragmentTopTorvaBexBinding  {

    /**
     * Ids for slots 5 to 8 of the nine-slot buffer; slots 0 to 4 come from binding tags, with the
     * shimmer layout at slot 3.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public final ShimmerFrameLayout shimmerLayout;

    public long dirtyFlags = -1;

    static {
        viewIdIndex.put(R.id.appBarLayout, 5);
        viewIdIndex.put(R.id.imageViewBack, 6);
        viewIdIndex.put(R.id.textViewTitle, 7);
        viewIdIndex.put(R.id.buttonPurchase, 8);
    }

    public PurchaseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndex));
    }

    // Takes the views mapped once by the public constructor.
    private PurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 0,
                (AppBarLayout) buffer[5],
                (TextView) buffer[8],
                (AppCompatImageView) buffer[6],
                (LinearLayout) buffer[4],
                (LinearLayout) buffer[2],
                (RecyclerView) buffer[1],
                (AppCompatTextView) buffer[7]);
        RelativeLayout ROOT = (RelativeLayout) buffer[0];
        this.emptyLayout.setTag(null);
        this.freeLayout.setTag(null);
        ROOT.setTag(null);
        shimmerLayout = (ShimmerFrameLayout) buffer[3];
        shimmerLayout.setTag(null);
        this.proList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        TopTorvaBexFragmentViewState viewState = mViewState;
        // All four start at 0, which is View.VISIBLE, so a null view state leaves every part
        // visible.
        int emptyVisibility = 0;
        int freeVisibility = 0;
        int loadingVisibility = 0;
        int proVisibility = 0;

        // Bit 0: the view state was set, bit 1: everything is invalidated.
        if ((flags & 3) != 0 && viewState != null) {
            // The shimmer shows only while the resource is loading for a pro user.
            loadingVisibility = (viewState.fenmeTroResource.isLoading() && viewState.isUserPro) ? View.VISIBLE : View.GONE;
            // Example: a pro user whose load succeeded with an empty or null list sees the empty
            // layout, while a free user or any unfinished load hides it.
            if (viewState.isUserPro && viewState.fenmeTroResource.isSuccess()) {
                final Collection<?> items = viewState.fenmeTroResource.data;
                emptyVisibility = (items == null || items.isEmpty()) ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = View.GONE;
            }
            final boolean isPro = viewState.isUserPro;
            // The pro and free layouts are exact opposites: a pro user sees the list and not the
            // free layout, and a free user sees the reverse.
            proVisibility = (isPro) ? View.VISIBLE : View.GONE;
            freeVisibility = (isPro) ? View.GONE : View.VISIBLE;
        }

        if ((flags & 3) != 0) {
            this.emptyLayout.setVisibility(emptyVisibility);
            this.freeLayout.setVisibility(freeVisibility);
            this.shimmerLayout.setVisibility(loadingVisibility);
            this.proList.setVisibility(proVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 meets the (flags & 3) test, so the next pass applies all four visibilities again.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Only variable id 17 is handled; any other id returns false.
        if (17 == variableId) {
            handled = true;
            TopTorvaBexFragmentViewState viewState = (TopTorvaBexFragmentViewState) variable;
            setViewState(viewState);
        }

        return handled;
    }

    @Override
    public void setViewState(TopTorvaBexFragmentViewState viewState) {
        mViewState = viewState;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
