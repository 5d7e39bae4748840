/*
 * Binds a ProfileViewerFragmentViewState to a profile-viewers screen by switching four views
 * between visible and gone: a header, a content block, a shimmer loading layout and the viewers
 * list. setViewState stores the state, sets bit 1 of dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock, derives each visibility from
 * isUserPro and the resource status, and applies them. The visibility values 0 and 8 are
 * View.VISIBLE and View.GONE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Collection;

import profileviewer.ProfileViewerFragmentViewState;

public class PurchaseBinding2 extends PopularTabsBinding {

    /**
     * Lists the views found by id rather than by binding tag: app bar, back image, title and
     * purchase button, at slots 5 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.imageViewBack, 6);
        sViewsWithIds.put(R.id.textViewTitle, 7);
        sViewsWithIds.put(R.id.buttonPurchase, 8);
    }

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    /**
     * Bit 1 means the state changed and bit 2 a full invalidation. The mask stays -1 until the
     * constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags;

    public PurchaseBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private PurchaseBinding2(DataBindingComponent component, View view, Object[] bindings) {

        // Nine slots are mapped. The parent receives the app bar, purchase button, back image, the
        // linear layouts at slots 4 and 2, the list at 1 and the title, in its constructor's
        // order.
        super(component, view, 0
                , (AppBarLayout) bindings[5]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (AppCompatTextView) bindings[7]);

        this.dirtyFlags = -1L;
        this.header.setTag(null);
        this.content.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // The shimmer layout at slot 3 is the only view this class stores itself.
        this.shimmerLayout = (ShimmerFrameLayout) bindings[3];
        this.shimmerLayout.setTag(null);
        this.recyclerView.setTag(null);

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
            this.setViewState((ProfileViewerFragmentViewState) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewState(@Nullable ProfileViewerFragmentViewState feed) {
        this.viewModel = feed;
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

        ProfileViewerFragmentViewState profileViewerState = this.viewModel;
        // All four start at 0, so with a null state every view is shown.
        int headerVisibility = 0;
        int contentVisibility = 0;
        int listVisibility = 0;
        int shimmerVisibility = 0;
        long changedFlags = dirtyFlags & 3L;
        if (changedFlags != 0L && profileViewerState != null) {
            // Example: a pro user still loading gets shimmer 0, header 8 because the resource is
            // not yet a success, list 0 and content 8.
            shimmerVisibility = profileViewerState.profileViewersResource.isLoading() && profileViewerState.isUserPro ? 0 : 8;

            // The header shows only for a pro user whose loaded list is empty
            headerVisibility = 8;
            if (profileViewerState.isUserPro && profileViewerState.profileViewersResource.isSuccess()) {
                Collection data = profileViewerState.profileViewersResource.data;
                if (data == null || data.isEmpty()) {
                    headerVisibility = 0;
                }
            }

            boolean isUserPro = profileViewerState.isUserPro;
            listVisibility = isUserPro ? 0 : 8;
            // List and content are exclusive, so a non-pro user sees content with the list, header
            // and shimmer gone.
            contentVisibility = isUserPro ? 8 : 0;
        }

        if (changedFlags != 0L) {
            this.header.setVisibility(headerVisibility);
            this.content.setVisibility(contentVisibility);
            this.shimmerLayout.setVisibility(shimmerVisibility);
            this.recyclerView.setVisibility(listVisibility);
        }

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
