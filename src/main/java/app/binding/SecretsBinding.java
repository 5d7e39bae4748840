/*
 * Binds three state items into three included layouts of an analyze screen and hides the promotion
 * card when it has nothing to show. Each setter stores its item, sets its own dirty bit and
 * requests a rebind. executeBindings then passes only the changed items to the matching include
 * and runs each include's pending bindings in the same pass. hasPendingBindings and invalidateAll
 * cover the includes as well as this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.google.android.material.appbar.AppBarLayout;

import analyze.AnalyzeFragmentViewState;
import analyze.AnalyzeHeaderViewState;
import analyze.PromoCardViewState;

public class SecretsBinding extends MainContentBinding {

    /**
     * Describes the includes for mapBindings: the view in slot 1 holds the promotion card (slot 5)
     * and the analyze layout (slot 6), and the view in slot 2 holds the profile layout (slot 4).
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdIndex;

    public long dirtyFlags = -1;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.layouts[1] = new String[]{"include_app_promotion_card", "layout_analyze"};
        includedLayouts.indexes[1] = new int[]{5, 6};
        includedLayouts.layoutIds[1] = new int[]{R.layout.include_app_promotion_card, R.layout.layout_analyze};
        includedLayouts.layouts[2] = new String[]{"layout_profile"};
        includedLayouts.indexes[2] = new int[]{4};
        includedLayouts.layoutIds[2] = new int[]{R.layout.layout_profile};

        viewIdIndex = new SparseIntArray();
        // The plain card view is found by its id and placed in slot 3.
        viewIdIndex.put(R.id.layoutCardZalsaNex, 3);
    }

    public SecretsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndex));
    }

    // Takes the views mapped once by the public constructor.
    private SecretsBinding(DataBindingComponent bindingComponent, View root, Object[] buffer) {
        super(bindingComponent, root, 3,
                (DetailsBinding) buffer[6],
                (AbstractContentBinding) buffer[5],
                (View) buffer[3],
                (SummaryLayoutBinding) buffer[4]);

        // The included layouts' bindings report to this one.
        if (analyzeBinding != null)
            setContainedBinding(analyzeBinding);
        if (promotionBinding != null)
            setContainedBinding(promotionBinding);
        if (profileBinding != null)
            setContainedBinding(profileBinding);

        ScrollView containerLayout = (ScrollView) buffer[0];
        LinearLayout mainLayout = (LinearLayout) buffer[1];
        AppBarLayout toolbar = (AppBarLayout) buffer[2];
        containerLayout.setTag(null);
        mainLayout.setTag(null);
        toolbar.setTag(null);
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

        AnalyzeFragmentViewState analyzeItem = this.analyzeItem;
        AnalyzeHeaderViewState headerItem = this.headerItem;
        PromoCardViewState promoCardItem = this.promoCardItem;
        int promoVisibility = 0;

        // promoVisibility stays 0 (View.VISIBLE) unless a promo state is present with a null
        // promoCard, so a null promoCardItem keeps the card visible.
        if ((flags & 96) != 0 && promoCardItem != null && promoCardItem.promoCard == null)
            promoVisibility = View.GONE;

        // Each mask pairs one setter bit with the invalidateAll bit 64: 72 is 8 + 64 for the
        // analyze item, 96 is 32 + 64 for the promo card, and 80 is 16 + 64 for the header.
        // Example: after only setHeaderItem, flags is 16, so only the profile include is updated.
        if ((flags & 72) != 0)
            analyzeBinding.setViewModel(analyzeItem);

        if ((flags & 96) != 0) {
            promotionBinding.getRoot().setVisibility(promoVisibility);
            promotionBinding.setViewModel(promoCardItem);
        }

        if ((flags & 80) != 0)
            profileBinding.setViewModel(headerItem);

        // Flushes each include's pending bindings within this pass, including the items just
        // handed to them.
        executeBindingsOn(profileBinding);
        executeBindingsOn(promotionBinding);
        executeBindingsOn(analyzeBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        // Any include with pending work also counts as pending for this binding.
        if (profileBinding.hasPendingBindings())
            return true;
        if (promotionBinding.hasPendingBindings())
            return true;
        if (analyzeBinding.hasPendingBindings())
            return true;

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 appears in every mask in executeBindings, so all three items are pushed again;
            // each include is also invalidated before one rebind is requested here.
            dirtyFlags = 64L;
        }

        profileBinding.invalidateAll();
        promotionBinding.invalidateAll();
        analyzeBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;

        // Variable ids 1, 3 and 10 map to the analyze, header and promo items, and each setter
        // notifies the same id; unknown ids return false.
        if (1 == variableId) {
            handled = true;
            AnalyzeFragmentViewState analyzeItem = (AnalyzeFragmentViewState) variable;
            setAnalyzeItem(analyzeItem);
        } else if (3 == variableId) {
            handled = true;
            AnalyzeHeaderViewState headerItem = (AnalyzeHeaderViewState) variable;
            setHeaderItem(headerItem);
        } else if (10 == variableId) {
            handled = true;
            PromoCardViewState promoCardItem = (PromoCardViewState) variable;
            setPromoCardItem(promoCardItem);
        }

        return handled;
    }

    @Override
    public void setAnalyzeItem(AnalyzeFragmentViewState analyzeItem) {
        this.analyzeItem = analyzeItem;

        synchronized (this) {
            // Value 8 marks only the analyze item as dirty.
            dirtyFlags |= 8;
        }

        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setHeaderItem(AnalyzeHeaderViewState headerItem) {
        this.headerItem = headerItem;

        synchronized (this) {
            dirtyFlags |= 16;
        }

        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setPromoCardItem(PromoCardViewState promoCardItem) {
        this.promoCardItem = promoCardItem;

        synchronized (this) {
            dirtyFlags |= 32;
        }

        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
