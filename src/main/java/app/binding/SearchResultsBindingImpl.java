/*
 * Binds search state to a layout with a search bar, a clear button and a pull-to-refresh list.
 * executeBindings runs after setViewModel or invalidateAll sets a dirty bit. It shows the clear
 * button only for a non-empty query, and it ties both the refresh spinner and the pull gesture to
 * whether the search resource is loading.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmetec.inreports.R;

import app.secret.AddNewSecretDialogViewState;

public class SearchResultsBindingImpl extends AbstractSearchBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Four views are found by resource id into slots 3 to 6. Slot 0 is the root, slot 1 an
        // image view and slot 2 the refresh layout.
        viewIdMap.put(R.id.appBarLayout, 3);
        viewIdMap.put(R.id.imageViewSearch, 4);
        viewIdMap.put(R.id.editTextSearch, 5);
        viewIdMap.put(R.id.recyclerViewAddNewSecretResult, 6);
    }

    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout swipeRefresh;

    public SearchResultsBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    private SearchResultsBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // The superclass gets slot 3 as the bar layout, slot 5 as the edit text, slots 1 and 4 as
        // image views and slot 6 as the list.
        super(component, root, 0,
                (RelativeLayout) bindings[3],
                (AppCompatEditText) bindings[5],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[4],
                (RecyclerView) bindings[6]);

        clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        swipeRefresh = (SwipeRefreshLayout) bindings[2];
        swipeRefresh.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long bindingFlags;
        boolean isRefreshing;
        int clearButtonVisibility = 0;

        synchronized (this) {
            bindingFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AddNewSecretDialogViewState viewModel = this.viewModel;

        long stateFlags = bindingFlags & 3L;
        boolean shouldExecute = stateFlags != 0L && viewModel != null;

        if (shouldExecute) {
            // isLoading drives both the spinner and whether the list can be pulled: it spins
            // during a search, and pulling is disabled otherwise.
            isRefreshing = viewModel.searchResource.isLoading();
            // The clear button is hidden while the query is empty
            if (!(viewModel.searchQuery.length() > 0)) {
                // For example, an empty query gives 8 (GONE), while the query abc keeps the
                // default 0 (VISIBLE).
                clearButtonVisibility = 8;
            }
        } else {
            // With no view model, the clear button stays at 0 and refreshing is off.
            isRefreshing = false;
        }

        if (stateFlags != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility);
            this.swipeRefresh.setEnabled(isRefreshing);
            this.swipeRefresh.setRefreshing(isRefreshing);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean updated;
        switch (variableId) {
            case 17:
                // Id 17 routes to setViewModel, which records bit 1 under the lock, notifies
                // property 17 and requests a rebind.
                setViewModel((AddNewSecretDialogViewState) variable);
                updated = true;
                break;
            default:
                updated = false;
                break;
        }
        return updated;
    }

    @Override
    public void setViewModel(AddNewSecretDialogViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this never asks for a rebind.
        return false;
    }
}
