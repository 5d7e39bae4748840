/*
 * Drives the visibility of a list screen's header, footer, shimmer placeholder and item list from
 * a FenmeTroViewState. setListModel and invalidateAll set bits in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, derives four visibility values from the pro
 * flag and the resource's loading and success states, and then applies all four together.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collection;

import fenmetro.FenmeTroViewState;

/**
 * Binds FenmeTroViewState to the list screen. The shimmer, list, header and footer show
 * depending on pro status and load state.
 */
public class PurchaseShimmerBinding extends ListScreenBinding2 {
    /**
     * Maps view ids of views that carry no binding tag to fixed slots 5 to 8 of the array built by
     * mapBindings.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public final ShimmerFrameLayout shimmerLayout;

    static {
        viewIds.put(R.id.appBarLayout, 5);
        viewIds.put(R.id.imageViewBack, 6);
        viewIds.put(R.id.textViewTitle, 7);
        viewIds.put(R.id.buttonPurchase, 8);
    }

    public PurchaseShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots are mapped: slot 0 is the root layout, slots 1 to 4 are the tagged views, and
        // slots 5 to 8 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass constructor.
    private PurchaseShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the mapped views to the superclass in its parameter order, so each index here
        // must hold a view of the cast type, or the cast throws ClassCastException.
        super(bindingComponent, root, 0, ((AppBarLayout) bindings[5]), ((TextView) bindings[8]), ((AppCompatImageView) bindings[6]), ((LinearLayout) bindings[4]), ((LinearLayout) bindings[2]), ((RecyclerView) bindings[1]), ((AppCompatTextView) bindings[7]));
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.shimmerLayout = ((ShimmerFrameLayout) bindings[3]);
        this.shimmerLayout.setTag(null);
        this.itemsList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; together with bit 1 from setListModel, the mask 3 in
            // executeBindings reacts to either one.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, Object variable) {
        switch (localFieldId) {
            // Only id 17 is handled, matching the id that setListModel passes to
            // notifyPropertyChanged.
            case 17:
                this.setListModel((FenmeTroViewState) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void setListModel(FenmeTroViewState listModel) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // model.
        this.listModel = listModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FenmeTroViewState listModel = this.listModel;
        // Nonzero when the model was replaced (bit 1) or everything was invalidated (bit 2).
        long modelChanged = dirtyFlags & 3L;
        int emptyVisibility = 0;
        int itemsVisibility;
        int shimmerVisibility;
        int footerVisibility;
        if (modelChanged != 0L && listModel != null) {
            // fenmeTroResource is dereferenced unchecked and must be non-null. The shimmer
            // shows only for pro users while loading.
            shimmerVisibility = listModel.fenmeTroResource.isLoading() && listModel.isUserPro ? View.VISIBLE : View.GONE;
            boolean isUserPro = listModel.isUserPro;
            itemsVisibility = isUserPro ? View.VISIBLE : View.GONE;
            // The empty header appears only for a pro user whose load succeeded with null or no
            // items; loading, failure or a non-pro user hides it. Example: pro, success, zero
            // items gives VISIBLE, while pro, success, two items gives GONE.
            if (isUserPro && listModel.fenmeTroResource.isSuccess()) {
                Collection<?> stalkers = listModel.fenmeTroResource.data;
                emptyVisibility = stalkers == null || stalkers.isEmpty() ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = View.GONE;
            }
            // The footer is the inverse of the item list: shown to non-pro users and hidden for
            // pro users.
            footerVisibility = listModel.isUserPro ? View.GONE : View.VISIBLE;
        } else {
            // With a null model all four values stay 0, which equals View.VISIBLE, so a cleared
            // model shows every section at once.
            footerVisibility = 0;
            shimmerVisibility = 0;
            itemsVisibility = 0;
        }

        // All four views are written together, only when one of the two tracked bits was set.
        if (modelChanged != 0L) {
            this.headerLayout.setVisibility(emptyVisibility);
            this.footerLayout.setVisibility(footerVisibility);
            this.shimmerLayout.setVisibility(shimmerVisibility);
            this.itemsList.setVisibility(itemsVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
