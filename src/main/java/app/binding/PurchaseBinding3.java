/*
 * Sets the visibility of five views from the view model's pro flag and its resource's loading or
 * success state. This runs each time a view model is set or the binding is invalidated. The
 * setters record dirty bits and request a rebind. executeBindings takes the bits under the lock,
 * computes four visibility values and applies them, with the shimmer and the card sharing one
 * value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds the purchase screen's visibility to a DalnoTecFragmentViewState. Non-pro users see the
 * layout container. Pro users see the list, with the shimmer, card and trial text switched by the
 * resource's loading or success state.
 */
public class PurchaseBinding3 extends ListScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views carry an id but no bound expression. Their slots, 6 to 9, are filled by
     * mapBindings and handed to the superclass by the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static   {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 6);
        sViewsWithIds.put(R.id.imageViewBack, 7);
        sViewsWithIds.put(R.id.textViewTitle, 8);
        sViewsWithIds.put(R.id.buttonPurchase, 9);
    }

    // views
    public final CardView cardView;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView trialText;

    public long dirtyFlags = -1L;;

    public PurchaseBinding3(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are ten slots in total: 0 is the root RelativeLayout, 1 to 5 are the bound views,
        // and 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PurchaseBinding3(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.layoutContainer.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[3];
        this.shimmerLayout.setTag(null);
        this.trialText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.trialText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[5];
        this.cardView.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x2 so the first pass applies all five visibilities even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 17 matches the id that setViewModel passes to notifyPropertyChanged. Any
        // other id is reported as not set.
        if (17 == variableId) {
            setViewModel((app.dalnoTec.DalnoTecFragmentViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.dalnoTec.DalnoTecFragmentViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter call after this point
            // raises a bit again and leads to a further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay 0 when the view model is null. 0 is View.VISIBLE, so a null view model shows
        // all five views.
        int viewModelProcessingProUserVISIBLEGONE = 0;
        int viewModelProUserGONEVISIBLE = 0;
        int viewModelSuccessProUserVISIBLEGONE = 0;
        int viewModelProUserVISIBLEGONE = 0;
        app.dalnoTec.DalnoTecFragmentViewState viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // shimmer and card only show while a pro user's data is loading
                viewModelProcessingProUserVISIBLEGONE = ((viewModel.dalnoTecResource.isLoading() && viewModel.isUserPro) ? (View.VISIBLE) : (View.GONE));
                viewModelProUserGONEVISIBLE = ((viewModel.isUserPro) ? (View.GONE) : (View.VISIBLE));
                // If the resource reports neither loading nor success, a pro user sees only the
                // list, with the shimmer, card and trial text all GONE.
                viewModelSuccessProUserVISIBLEGONE = ((viewModel.dalnoTecResource.isSuccess() && viewModel.isUserPro) ? (View.VISIBLE) : (View.GONE));
                viewModelProUserVISIBLEGONE = ((viewModel.isUserPro) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutContainer.setVisibility(viewModelProUserGONEVISIBLE);
            this.shimmerLayout.setVisibility(viewModelProcessingProUserVISIBLEGONE);
            this.trialText.setVisibility(viewModelSuccessProUserVISIBLEGONE);
            this.cardView.setVisibility(viewModelProcessingProUserVISIBLEGONE);
            this.recyclerView.setVisibility(viewModelProUserVISIBLEGONE);
        }
    }
}
