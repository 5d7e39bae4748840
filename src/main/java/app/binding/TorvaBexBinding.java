/*
 * Shows the shimmer placeholder on an active-story detail screen only while the view model's
 * detail resource is loading. The view model is set under variable id 3. Setting it, or
 * invalidating, marks dirty bits and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and recomputes that one visibility. Every other mapped view is handed to the
 * superclass and is not bound here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class TorvaBexBinding extends MainTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight views have ids but no bound expressions. They fill slots 2 to 9, and all of them are
     * passed to the superclass constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static   {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.imageViewBack, 3);
        sViewsWithIds.put(R.id.textViewTitle, 4);
        sViewsWithIds.put(R.id.recyclerViewActiveStoriesHeader, 5);
        sViewsWithIds.put(R.id.activeStoriesDivider1, 6);
        sViewsWithIds.put(R.id.tabLayoutTorvaBex, 7);
        sViewsWithIds.put(R.id.activeStoriesDivider2, 8);
        sViewsWithIds.put(R.id.viewPagerTorvaBex, 9);
    }

    // views
    public final ShimmerFrameLayout shimmerLayout;

    public long dirtyFlags = -1L;;

    public TorvaBexBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are ten slots: the root RelativeLayout at 0, the shimmer at 1 and the id-only
        // views at 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TorvaBexBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[1];
        this.shimmerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 outright drops any pending 0x1. That changes nothing, because both
                // bits lead to the same pass.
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
        // This binding answers to id 3, not 17, so callers must pass the id that matches this
        // layout. Any other id returns false.
        if (3 == variableId) {
            setViewModel((app.storydetail2.ActiveStoryDetailHeaderViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.storydetail2.ActiveStoryDetailHeaderViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The resource is not observed, so a change in its loading state shows only after another
        // setViewModel or invalidateAll call.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This stays 0, which is View.VISIBLE, when the view model is null, so a missing view
        // model leaves the shimmer showing.
        int viewModelActiveStoryDetailResourceIsLoadingVISIBLEGONE = 0;
        app.storydetail2.ActiveStoryDetailHeaderViewState viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.activeStoryDetailResource.isLoading()
                boolean viewModelActiveStoryDetailResourceIsLoading = viewModel.activeStoryDetailResource.isLoading();
                // read viewModel.activeStoryDetailResource.isLoading() ? View.VISIBLE : View.GONE
                viewModelActiveStoryDetailResourceIsLoadingVISIBLEGONE = ((viewModelActiveStoryDetailResourceIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs when either bit 0x1 (new view model) or bit 0x2 (full invalidation) was pending.
        if ((dirtyFlags & 0x3L) != 0) {
            this.shimmerLayout.setVisibility(viewModelActiveStoryDetailResourceIsLoadingVISIBLEGONE);
        }
    }
}
