/*
 * Exposes six views of the story viewers screen as final fields and keeps the
 * ActiveTorvaBexFragmentViewState in mData. setData is implemented by
 * FragmentActiveTorvaBexBindingImpl, which stores the state and requests a rebind. getData returns
 * the last stored state, or null if none has been set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.storyviewer2.ActiveTorvaBexFragmentViewState;

/**
 * Base binding of fragment_active_story_viewers: the viewers of one story with a search field and,
 * for tabs the user has not unlocked, a premium prompt.
 */
public abstract class FragmentActiveTorvaBexBinding extends ViewDataBinding {

    public final AppCompatEditText searchEditText;
    public final AppCompatImageView refreshButton;
    public final RecyclerView recyclerView;
    public final LinearLayout premiumLayout;
    public final AppCompatImageView cancelSearchButton;
    public final AppCompatButton switchButton;

    protected ActiveTorvaBexFragmentViewState mData;

    /**
     * Parameters come in a different order from the field declarations. cancelSearchButton and
     * refreshButton share a type, so a subclass that swapped them would still compile but would
     * wire each field to the other view.
     */
    protected FragmentActiveTorvaBexBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView cancelSearchButton, LinearLayout premiumLayout,
            RecyclerView recyclerView, AppCompatImageView refreshButton,
            AppCompatEditText searchEditText, AppCompatButton switchButton) {
        super(bindingComponent, root, localFieldCount);
        this.cancelSearchButton = cancelSearchButton;
        this.premiumLayout = premiumLayout;
        this.recyclerView = recyclerView;
        this.refreshButton = refreshButton;
        this.searchEditText = searchEditText;
        this.switchButton = switchButton;
    }

    public abstract void setData(ActiveTorvaBexFragmentViewState data);

    public ActiveTorvaBexFragmentViewState getData() {
        return mData;
    }
}
