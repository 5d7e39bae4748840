/*
 * Concrete binding for the liked-posts screen: it finds the layout's views, then shows or hides
 * the progress bar and picks the title from the popular type. setViewModel and invalidateAll mark
 * bits in mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits
 * under the same lock, and writes the views only when bit 0 or bit 1 was set. A null view model
 * still triggers a write, which resets both views.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.popular.PopularType;
import app.popular2.PopularLikedPostViewState;
import app.resource.Resource;

import com.talmetec.inreports.R;

import java.util.List;

public class LikedPostsBinding extends AbstractLikedPostsBinding {

    /**
     * Only slots 3 and 4 are found by id; slots 0 to 2 (root, title text, progress bar) are the
     * ones the constructor reads without an entry here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.imageViewBack, 3);
        viewIdMap.put(R.id.recyclerViewLikedPosts, 4);
    }

    public final ProgressBar progressBar;

    /**
     * Starts with every bit set, so a bind is pending from construction. 0x1 marks a new view
     * model and 0x2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LikedPostsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects five views from the root into an array indexed by slot, then hands the array to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private LikedPostsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the back image, 4 the recycler view and 1 the title text; slot 2 is taken for
        // the progress bar just below.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first bind, so the progress bar and title are set even before any view
        // model arrives.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: pending bits collapse into the single invalidation bit,
            // which executeBindings treats like a model change because it tests 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is handled; any other id returns false, so the caller knows nothing
        // was applied.
        if (7 == variableId) {
            setViewModel((PopularLikedPostViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PopularLikedPostViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during the bind sets a
        // bit again and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PopularLikedPostViewState viewModel = this.viewModel;

        // Defaults kept when the model is null: progress bar visible and a null title.
        int progressBarVisibility = View.VISIBLE;
        String titleText = null;

        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read viewModel.likedPostResource.data
            Resource likedPostResource = viewModel.likedPostResource;
            List data;
            boolean dataEmpty;
            // Counts as empty only for a non-null resource whose non-null list has size 0; a null
            // resource or null data counts as not empty.
            if (likedPostResource != null && (data = (List) likedPostResource.data) != null && data.size() == 0) {
                dataEmpty = true;
            } else {
                dataEmpty = false;
            }
            // the progress bar shows only while loading with no items yet
            if (!dataEmpty || !viewModel.likedPostResource.isLoading()) {
                progressBarVisibility = View.GONE;
            }
            final Context textViewContext = getRoot().getContext();
            // read viewModel.popularType
            PopularType popularType = viewModel.popularType;
            // Only the two listed types get a title; any other value, including null, gets an
            // empty string.
            if (popularType == PopularType.POPULAR_MOST_LIKED) {
                titleText = textViewContext.getString(R.string.most_liked_photos);
            } else if (popularType == PopularType.POPULAR_MOST_VIEWED_VIDEOS) {
                titleText = textViewContext.getString(R.string.most_viewed_videos);
            } else {
                titleText = "";
            }
        }
        // Runs even when the model is null, so clearing the model resets the bar to visible and
        // the title to null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            TextViewBindingAdapter.setText(this.textView, titleText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and field changes never
        // request a rebind.
        return false;
    }
}
