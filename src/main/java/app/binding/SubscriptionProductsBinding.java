/*
 * Drives the loading indicator of the subscription products screen: it shows a black-tinted
 * progress bar while the resource of the PurchasableProductsState is loading and hides it
 * otherwise. The products container is found through the ids map and handed to the base class;
 * this binding writes nothing into it. setSubscription sets bit 1 and requests a rebind,
 * invalidateAll sets bit 2, and executeBindings clears the bits under the lock and updates the bar
 * when either was set.
 */
package app.binding;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import app.purchase2.PurchasableProductsState;
import app.purchase.PurchasableProductListData;
import app.resource.Resource;
import app.util.AppUtils;

public class SubscriptionProductsBinding extends SubscriptionBaseBinding {
    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    public long dirtyFlags;

    public final ProgressBar loadingBar;

    // Views without binding expressions, with their slots in the bindings array.
    static {
        viewIdsMap.put(R.id.subscriptionProductsContainer, 2);
    }

    public SubscriptionProductsBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 is the root RelativeLayout, 1 the progress bar, and 2 the products
        // container placed by viewIdsMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIdsMap));
        dirtyFlags = -1L;
        invalidateAll();
    }

    private SubscriptionProductsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (LinearLayout) bindings[2]);
        dirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        loadingBar = progressBar;
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Snapshot and clear happen under the lock, so a setter that races the bind sets its
            // bit again and schedules another pass.
            dirtyFlags = 0L;
        }
        PurchasableProductsState purchasableProductsState = subscription;
        // Bit 0: view state changed, bit 1: everything invalidated.
        long changed = 3 & flags;
        int color = 0;
        int visibility = 0;
        // With no state set, color and visibility keep their 0 defaults, so after invalidateAll
        // alone the bar is VISIBLE with color 0.
        if (changed != 0 && purchasableProductsState != null) {
            Context context = getRoot().getContext();
            int barColor = ContextCompat.getColor(context, R.color.color_black);
            Resource<PurchasableProductListData> resource = purchasableProductsState.resource;
            boolean loading = false;
            // A null resource counts as not loading. For example, a null resource gives visibility
            // 8 (GONE), while a loading resource gives 0 (VISIBLE).
            if (resource != null && resource.isLoading()) {
                loading = true;
            }
            color = barColor;
            visibility = loading ? 0 : 8;
        }
        if (changed != 0) {
            this.loadingBar.setVisibility(visibility);
            AppUtils.setProgressColor(this.loadingBar, color);
        }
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
            // Bit 2 alone is enough to make the next pass update the bar.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is bound here; any other id returns false.
        if (17 != variableId) {
            return false;
        }
        setSubscription((PurchasableProductsState) variable);
        return true;
    }

    @Override
    public void setSubscription(PurchasableProductsState purchasableProductsState) {
        subscription = purchasableProductsState;
        synchronized (this) {
            // The OR keeps a pending full-refresh bit from invalidateAll.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the base was built with zero local fields.
        return false;
    }
}
