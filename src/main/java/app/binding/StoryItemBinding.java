/*
 * Binds a story view model and a story item to the story page. The user's name and picture come
 * from the view model's story data, and the time text comes from the item's taken-at value,
 * formatted with the root's context. Each setter sets its own dirty bit: 0x1 for the view model
 * under id 17 and 0x2 for the item under id 11, while invalidateAll sets 0x4. executeBindings
 * clears the flags under the lock and refreshes only the views whose inputs are flagged.
 */
package app.binding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryItem;
import com.talmetec.inreports.data.remote.story.model.StoryUser;
import com.talmetec.inreports.ui.storyitem.StoryIndicatorLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.common.ImageBindingAdapters;
import app.story.StoryItemFragmentViewState;

public class StoryItemBinding extends StoryItemBaseBinding {

    public static final SparseIntArray sViewIds;
    static {
        // Slots 4 to 11 are found by id; slot 0 (root), slot 1 (profile image), slot 2 (user name)
        // and slot 3 (time) are mapped without this table.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.storyExoPlayer, 4);
        sViewIds.put(R.id.viewStoryController, 5);
        sViewIds.put(R.id.storyImageView, 6);
        sViewIds.put(R.id.storyInfoLayout, 7);
        sViewIds.put(R.id.layoutStoryProgress, 8);
        sViewIds.put(R.id.viewUserProfile, 9);
        sViewIds.put(R.id.layoutStoryDownload, 10);
        sViewIds.put(R.id.imageViewDownload, 11);
    }

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is passed as the download image and slot 10 as its container; slot 3 becomes
        // timeText and slot 2 becomes userNameText.
        super(bindingComponent, root, 0
      ,(AppCompatImageView) bindings[1]
      ,(AppCompatImageView) bindings[11]
      ,(RelativeLayout) bindings[10]
      ,(StoryIndicatorLayout) bindings[8]
      ,(PlayerView) bindings[4]
      ,(AppCompatImageView) bindings[6]
      ,(RelativeLayout) bindings[7]
      ,(TextView) bindings[3]
      ,(TextView) bindings[2]
      ,(View) bindings[5]
      ,(LinearLayout) bindings[9]
        );
        this.profileImageView.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        this.userNameText.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 17 and 11 are accepted; any other id returns false and changes nothing.
        if (17 == variableId) {
            setStoryViewModel((StoryItemFragmentViewState) variable);
        }
        else if (11 == variableId) {
            setStoryItem((StoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoryItem(StoryItem storyItem) {
        this.mStoryItem = storyItem;
        synchronized(this) {
            // Bit 0x2 only triggers the time text, since the user fields depend on the view model
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setStoryViewModel(StoryItemFragmentViewState storyViewModel) {
        this.mStoryViewModel = storyViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long __dirtyFlags = 0;
        synchronized(this) {
            __dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoryItemFragmentViewState storyViewModel = this.mStoryViewModel;
        StoryItem storyItem = this.mStoryItem;
        java.lang.String storyViewModelStoryDataResourceDataStoryUserUserName = null;
        java.lang.String storyViewModelStoryDataResourceDataStoryUserProfilePicUrl = null;
        java.lang.String stringValue = null;

        // Mask 0x7 covers any change, while the inner 0x5 test limits the user lookups to a new
        // view model or a full invalidation.
        if ((__dirtyFlags & 0x7L) != 0) {
            if ((__dirtyFlags & 0x5L) != 0 && storyViewModel != null) {
                // Both user values stay null when the resource data or its story user is null; the
                // story user is read twice, once for each value.
                StoryData storyViewModelStoryDataResourceData = storyViewModel.storyDataResource.data;
                StoryUser storyViewModelStoryDataResourceDataStoryUser;
                if (storyViewModelStoryDataResourceData != null
                        && (storyViewModelStoryDataResourceDataStoryUser = storyViewModelStoryDataResourceData.getStoryUser()) != null) {
                    storyViewModelStoryDataResourceDataStoryUserUserName = storyViewModelStoryDataResourceDataStoryUser.getUserName();
                }
                StoryData storyViewModelStoryDataResourceData1 = storyViewModel.storyDataResource.data;
                if (storyViewModelStoryDataResourceData1 != null) {
                    StoryUser storyViewModelStoryDataResourceDataStoryUser1 = storyViewModelStoryDataResourceData1.getStoryUser();
                    if (storyViewModelStoryDataResourceDataStoryUser1 != null) {
                        storyViewModelStoryDataResourceDataStoryUserProfilePicUrl = storyViewModelStoryDataResourceDataStoryUser1.getProfilePicUrl();
                    }
                }
            }

            // Read whenever any bit is set, so a new item alone is enough to recompute the time.
            java.lang.Number storyItemTakenAt = null;
            if (storyItem != null) {
                storyItemTakenAt = storyItem.getTakenAt();
            }

            // The time needs both a view model and a taken-at value; if either is null, the time
            // text is set to null. A fractional taken-at is truncated by longValue, so a Double of
            // 1.7E9 gives 1700000000.
            if (storyViewModel != null) {
                Context context = getRoot().getContext();
                if (storyItemTakenAt != null) {
                    stringValue = ImageBindingAdapters.formatTime(context, storyItemTakenAt.longValue());
                }
            }
        }
        // After only setStoryItem (flags 0x2) this block is skipped, so the picture and the name
        // keep their previous values.
        if ((__dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapters.loadImage(this.profileImageView, storyViewModelStoryDataResourceDataStoryUserProfilePicUrl, AppCompatResources.getDrawable(this.profileImageView.getContext(), R.drawable.ic_placeholder_profile_pic), java.lang.Boolean.valueOf(true), null);
            TextViewSetter.setTextIfChanged(this.userNameText, storyViewModelStoryDataResourceDataStoryUserUserName);
        }
        // Runs on any flag, so the time view is rewritten whenever either variable changes.
        if ((__dirtyFlags & 0x7L) != 0) {
            TextViewSetter.setTextIfChanged(this.timeText, stringValue);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 0x4, so the first pass
     * refreshes every view.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
