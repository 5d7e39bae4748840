/*
 * Abstract data-binding base for a detail screen. It keeps a title, a back button, content and
 * empty layouts, a RecyclerView and a header text as public final fields, along with a public
 * PritaVikDetailViewState field and an abstract setViewModel for a subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.pritavik.ui.PritaVikDetailViewState;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPritaVikDetailBinding extends ViewDataBinding {

    public PritaVikDetailViewState mViewModel;

    public final TextView titleView;
    public final AppCompatImageView backButton;
    public final LinearLayout contentLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView headerText;

    /**
     * Passes binding, root and rootLayout straight to ViewDataBinding, then stores the six view
     * arguments that have matching fields.
     */
    public FragmentPritaVikDetailBinding(
            Object binding,
            View root,
            int rootLayout,
            AppBarLayout toolbar,
            TextView titleView,
            AppCompatImageView backButton,
            LinearLayout contentLayout,
            LinearLayout emptyLayout,
            RecyclerView recyclerView,
            AppCompatTextView headerText
    ) {
        super(binding, root, rootLayout);
        this.titleView = titleView;
        this.backButton = backButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }

    public abstract void setViewModel(PritaVikDetailViewState viewModel);
}
