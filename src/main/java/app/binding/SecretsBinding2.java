/*
 * Binds a ZalsaNexViewState to the secrets screen. It switches the add button and the content
 * layout between visible and gone, depending on whether the state's secret list is empty.
 * viewsWithIds gives array slots to id-only views, mapBindings fills a ten-slot array, and the
 * private constructor hands those views to SecretsLayoutBinding. setViewModel or setVariable sets
 * a dirty bit and requests a rebind. executeBindings then clears the flags under the lock and
 * applies both visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.talmetec.inreports.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Collection;

import app.zalsanex.ZalsaNexViewState;

public class SecretsBinding2 extends SecretsLayoutBinding {

    /**
     * Maps layout view ids to slots 3 to 9 of the bindings array, while slots 0 to 2 are filled
     * from binding tags. It is static, so every instance shares the table that the static block
     * fills once.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The value -1 sets all bits,
     * so the first executeBindings applies both visibilities.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.appBarLayout, 3);
        viewsWithIds.put(R.id.imageViewBack, 4);
        viewsWithIds.put(R.id.textViewTitle, 5);
        viewsWithIds.put(R.id.recyclerViewZalsaNex, 6);
        viewsWithIds.put(R.id.imageViewZalsaNex, 7);
        viewsWithIds.put(R.id.textViewBlankPageTitle, 8);
        viewsWithIds.put(R.id.layoutAddFirstSecret, 9);
    }

    public SecretsBinding2(DataBindingComponent bindingComponent, View root) {
        // The ten slots are: 0 the root RelativeLayout, 1 the add button, 2 the content layout,
        // and 3 to 9 as listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewsWithIds));
    }

    private SecretsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the SecretsLayoutBinding constructor. For example, slot 1
        // becomes addSecretButton, slot 6 becomes secretsList and slot 9 becomes
        // layoutAddFirstSecret.
        super(bindingComponent, root, 0,
              (AppBarLayout) bindings[3],
              (ExtendedFloatingActionButton) bindings[1],
              (AppCompatImageView) bindings[4],
              (LottieAnimationView) bindings[7],
              (LinearLayout) bindings[9],
              (RelativeLayout) bindings[2],
              (RecyclerView) bindings[6],
              (AppCompatTextView) bindings[8],
              (AppCompatTextView) bindings[5]
              );
        // The three views located by binding tag have those tags cleared once mapping is done. The
        // root is then registered under R.id.dataBinding.
        this.addSecretButton.setTag(null);
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ZalsaNexViewState viewModel = this.viewModel;
        // Starts at 0 (View.VISIBLE), which is the button's value when the model is null.
        int addSecretButtonVisibility = 0;
        long changed = dirtyFlags & 0x3L;
        int contentLayoutVisibility;
        if (changed != 0L && viewModel != null) {
            // the button is hidden while there are no secrets
            Collection<?> viewModelMySecretItemViewStateList = viewModel.mySecretItemViewStateList;
            // A null list counts as empty. With null or [], the button gets 8 (View.GONE); with
            // one item, it gets 0 (View.VISIBLE).
            boolean viewModelMySecretItemViewStateListIsEmpty = viewModelMySecretItemViewStateList == null || viewModelMySecretItemViewStateList.isEmpty();
            addSecretButtonVisibility = viewModelMySecretItemViewStateListIsEmpty ? 8 : 0;
            // the layout is shown only while there are no secrets
            Collection<?> viewModelMySecretItemViewStateList1 = viewModel.mySecretItemViewStateList;
            boolean viewModelMySecretItemViewStateListIsEmpty1 = viewModelMySecretItemViewStateList1 == null || viewModelMySecretItemViewStateList1.isEmpty();
            // This is the mirror of the button: [] gives 0 and one item gives 8, so the two views
            // take opposite visibilities.
            contentLayoutVisibility = viewModelMySecretItemViewStateListIsEmpty1 ? 0 : 8;
        } else {
            // With a null model, the content layout is visible as well, so both views show.
            contentLayoutVisibility = 0;
        }
        // Views are touched only when bit 0x1 or 0x2 was set; otherwise the computed values are
        // discarded.
        if (changed != 0L) {
            this.addSecretButton.setVisibility(addSecretButtonVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set since the last snapshot, reports a pending bind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bit with 0x2. This stays inside the 0x3 mask, so the next
            // pass still recomputes both visibilities.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 17 is the only one accepted; other ids return false. A non-ZalsaNexViewState
        // value for id 17 throws ClassCastException.
        if (17 == variableId) {
            setViewModel((ZalsaNexViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ZalsaNexViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees the new model.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }
}
