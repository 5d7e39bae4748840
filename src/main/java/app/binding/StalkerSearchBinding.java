/*
 * Binds an AddNewNotifyStoryRenravioDialogViewState to a search dialog. The clear button hides
 * when the query text is empty, and the swipe-refresh layout is enabled and spinning only while
 * the search loads. setQuery stores the state, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock and applies both results.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talmetec.inreports.R;

import app.tordaren.AddNewNotifyStoryRenravioDialogViewState;

public class StalkerSearchBinding extends StalkerSearchBindingBase {

    /**
     * Slots 3 to 6 are found by id: app bar, search icon, search field and results list.
     */
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.imageViewSearch, 4);
        sViewsWithIds.put(R.id.editTextSearch, 5);
        sViewsWithIds.put(R.id.recyclerViewAddNewTordaRenResult, 6);
    }

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Bit 1 means the query changed and bit 2 a full invalidation. The mask stays -1 until
     * invalidateAll in the constructor sets it to 2.
     */
    public long dirtyFlags;

    public StalkerSearchBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private StalkerSearchBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order follows the base constructor: app bar at 3, input at 5, clear button at
        // 1, search icon at 4 and results list at 6.
        super(component, view, 0, (RelativeLayout) bindings[3], (AppCompatEditText) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[4], (RecyclerView) bindings[6]);

        this.dirtyFlags = -1L;

        this.clearButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.refreshLayout.setTag(null);

        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 17 is handled; others return false.
        if (17 == variableId) {
            this.setQuery((AddNewNotifyStoryRenravioDialogViewState) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setQuery(@Nullable AddNewNotifyStoryRenravioDialogViewState query) {
        this.query = query;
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

        AddNewNotifyStoryRenravioDialogViewState query = this.query;
        int clearButtonVisibility = 0;
        boolean refreshing = false;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && query != null) {
            refreshing = query.searchResource.isLoading();
            // Example: a query of length 2 keeps the clear button at 0 (visible), while an empty
            // query sets it to 8 (gone).
            boolean hasQuery = query.searchQuery.length() > 0;

            if (!hasQuery) {
                clearButtonVisibility = 8;
            }
        }

        if (changedFlags != 0L) {
            this.clearButton.setVisibility(clearButtonVisibility);
            // Enabled follows refreshing, so pull-to-refresh is active only during a load; with a
            // null state both are false.
            this.refreshLayout.setEnabled(refreshing);
            this.refreshLayout.setRefreshing(refreshing);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
