/*
 * Fills a best-sharing-time row with three texts taken from the view model's post model: a
 * formatted hour range, a post-count sentence and a like total. setViewModel or invalidateAll
 * marks dirty bits and asks for a rebind. executeBindings copies and clears the bits under the
 * lock, builds the three strings and writes each one through TextViewSetter.setTextIfChanged.
 * Fields inside the view model are not observed, so only a new view model or a full invalidation
 * refreshes the texts.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import feed.item.SharingTimePostModel;

import com.talmetec.inreports.R;

public class SharingTimeBinding extends ContainerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static   {
        sViewsWithIds = new SparseIntArray();
        // The like-count layout has an id but no bound expression. It lands in slot 4 and is
        // passed to the superclass.
        sViewsWithIds.put(R.id.layoutLikeCount, 4);
    }

    // views
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView rangeText;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public long dirtyFlags = -1L;;

    public SharingTimeBinding(final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // There are five slots: the root RelativeLayout at 0, the range, count and title texts at
        // 1 to 3, and the like-count layout at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SharingTimeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.rangeText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.rangeText.setTag(null);
        this.countText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.countText.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets dirty bit 0x2 so the first pass formats all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 17, the id that setViewModel reports, is handled. A different id returns false
        // and leaves the view model unchanged.
        if (17 == variableId) {
            setViewModel((besttime.BestSharingTimeItemViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable besttime.BestSharingTimeItemViewState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a setViewModel that lands mid-pass raises a bit again
            // instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String timeRangeText = null;
        java.lang.String postCountText = null;
        java.lang.String totalLikesText = null;
        besttime.BestSharingTimeItemViewState viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The like total goes into titleText, written as a plain decimal number.
                totalLikesText = java.lang.String.valueOf(viewModel.sharingTimePostModel.totalLikes);
                // Example: start hour 7 and end hour 13 give "07:00-13:00", and hour 0 becomes
                // "00:00". Each hour is read twice, once to count its digits and once to print it.
                SharingTimePostModel sharingTimePostModel = viewModel.sharingTimePostModel;
                // single-digit hours are padded with a leading '0'
                timeRangeText = (java.lang.String.valueOf(sharingTimePostModel.timeRange.getStartHour()).length() == 1
                        ? new StringBuilder().append('0').append(sharingTimePostModel.timeRange.getStartHour()).append(":00").toString()
                        : new StringBuilder().append(sharingTimePostModel.timeRange.getStartHour()).append(":00").toString())
                        + "-" + (java.lang.String.valueOf(sharingTimePostModel.timeRange.getEndHour()).length() == 1
                        ? new StringBuilder().append('0').append(sharingTimePostModel.timeRange.getEndHour()).append(":00").toString()
                        : new StringBuilder().append(sharingTimePostModel.timeRange.getEndHour()).append(":00").toString());
                // The root view's context resolves the post-count string resource, and the count
                // is inserted as a string argument.
                Context context = getRoot().getContext();
                postCountText = context.getString(R.string.best_time_to_share_post_count, java.lang.String.valueOf(viewModel.sharingTimePostModel.postCount));
            }
        }
        // With a null view model, all three strings are still null when they reach
        // setTextIfChanged.
        if ((dirtyFlags & 0x3L) != 0) {
            app.text.TextViewSetter.setTextIfChanged(this.rangeText, timeRangeText);
            app.text.TextViewSetter.setTextIfChanged(this.countText, postCountText);
            app.text.TextViewSetter.setTextIfChanged(this.titleText, totalLikesText);
        }
    }
}
