/*
 * Binds a search screen to a SearchViewState. It derives the visibility of the clear icon, the
 * tabs container and the first list, plus the swipe-refresh state, from the query, the search
 * history list and the search resource. mapBindings finds the views, which are then passed to
 * FormScreenBinding. setViewModel marks bit 0 of dirtyFlags and invalidateAll marks bit 1;
 * executeBindings takes a snapshot of those bits, clears them, and writes every derived value on
 * any pass where either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.search.SearchViewState;

import com.talmetec.inreports.R;
import com.google.android.material.appbar.AppBarLayout;

public class SearchBinding extends FormScreenBinding {

    /**
     * Slots 5 to 9 map to views found by id rather than by a binding tag.
     */
    public static final SparseIntArray viewsWithIds;

    public final SwipeRefreshLayout swipeRefreshLayout;

    // Bit 0: the view model changed; bit 1: a full rebind was requested.
    public long dirtyFlags;

    public SearchBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(
                dataBindingComponent, root, 10, null, viewsWithIds));
    }

    private SearchBinding(DataBindingComponent dataBindingComponent, View root, Object[] objs) {
        super(dataBindingComponent, root, 0, (AppBarLayout) objs[5], (AppCompatButton) objs[9],
                (AppCompatEditText) objs[7], (AppCompatImageView) objs[1], (AppCompatImageView) objs[6],
                (LinearLayout) objs[4], (RecyclerView) objs[3], (RecyclerView) objs[8]);
        dirtyFlags = -1;

        clearIcon.setTag(null);
        tabsContainer.setTag(null);

        RelativeLayout relativeLayout = (RelativeLayout) objs[0];
        relativeLayout.setTag(null);

        swipeRefreshLayout = (SwipeRefreshLayout) objs[2];
        swipeRefreshLayout.setTag(null);

        firstList.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirty_flags;

        synchronized (this) {
            dirty_flags = this.dirtyFlags;
            dirtyFlags = 0L;
        }

        SearchViewState searchVs = viewModel;
        // Every visibility defaults to 0, which is View.VISIBLE, so with a null model every
        // controlled view is shown and refreshing is off.
        int clearIconVisibility = 0;
        boolean listIsLoading = false;
        int tabsContainerVisibility = 0;
        int resultListVisibility = 0;

        if ((dirty_flags & 3L) != 0L && searchVs != null) {

            // Shown only for queries under three characters when history is present. For example,
            // query "ab" with one history entry gives VISIBLE, while "abc" gives GONE.
            resultListVisibility = searchVs.query.length() < 3
                    && !searchVs.searchHistoryViewStateList.isEmpty()
                    ? View.VISIBLE : View.GONE;

            listIsLoading = searchVs.searchResource.isLoading();

            clearIconVisibility = searchVs.query.length() > 0
                    ? View.VISIBLE : View.GONE;

            // This is the other short-query case: with query "ab" and empty history the tabs show
            // and the first list hides, and from three characters both are hidden.
            tabsContainerVisibility =
                    searchVs.searchHistoryViewStateList.isEmpty()
                            && searchVs.query.length() < 3
                            ? View.VISIBLE : View.GONE;
        }

        if ((dirty_flags & 3L) != 0L)
            clearIcon.setVisibility(clearIconVisibility);

        if ((dirty_flags & 3L) != 0L)
            tabsContainer.setVisibility(tabsContainerVisibility);

        if ((dirty_flags & 3L) != 0L) {
            // Enabled and refreshing both follow the loading state, so the pull-to-refresh gesture
            // is off whenever no load is running.
            swipeRefreshLayout.setEnabled(listIsLoading);
            swipeRefreshLayout.setRefreshing(listIsLoading);
        }

        if ((dirty_flags & 3L) != 0L)
            firstList.setVisibility(resultListVisibility);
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
        if (17 == id) {
            setViewModel((SearchViewState) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SearchViewState value) {
        this.viewModel = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBarLayout, 5);
        viewsWithIds.put(R.id.imageViewSearch, 6);
        viewsWithIds.put(R.id.editTextSearch, 7);
        viewsWithIds.put(R.id.recyclerViewSearchResult, 8);
        viewsWithIds.put(R.id.buttonSearch, 9);
    }

    /**
     * No observable fields are tracked, so only the setter and invalidateAll schedule rebinds.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
