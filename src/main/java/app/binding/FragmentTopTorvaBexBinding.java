package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.listeners.TopTorvaBexFragmentViewState;

/**
 * Base binding of fragment_top_story_viewers: the list for pro users, the unlock area for the
 * others, the empty page and the purchase button.
 */
public abstract class FragmentTopTorvaBexBinding extends ViewDataBinding {

    public final TextView torviLioButton;
    public final AppCompatImageView backButton;
    public final LinearLayout emptyLayout;
    public final LinearLayout freeLayout;
    public final RecyclerView proList;
    // The names the fragment gives three of these views: the list, the unlock area and the image
    // that it sets to open the paywall (as the other paywalled lists do).
    public final RecyclerView recyclerViewTopTorvaBex;
    public final LinearLayout proBanner;
    public final AppCompatImageView unlockProButton;

    protected TopTorvaBexFragmentViewState mViewState;

    protected FragmentTopTorvaBexBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, TextView torviLioButton, AppCompatImageView backButton,
            LinearLayout emptyLayout, LinearLayout freeLayout, RecyclerView proList,
            AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.torviLioButton = torviLioButton;
        this.backButton = backButton;
        this.emptyLayout = emptyLayout;
        this.freeLayout = freeLayout;
        this.proList = proList;
        this.recyclerViewTopTorvaBex = proList;
        this.proBanner = freeLayout;
        this.unlockProButton = backButton;
    }

    public abstract void setViewState(TopTorvaBexFragmentViewState viewState);

    public TopTorvaBexFragmentViewState getViewState() {
        return mViewState;
    }
}
