/*
 * Binds a story image row: the image view shows the mid-quality image URL of a StoryItemViewState
 * and the text view shows its total viewer count. setItemData stores the state in the inherited
 * viewData field, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock, derives both strings, and writes them to the views when bit 0x1 or 0x2 was set.
 * The constructor maps three tagged views, registers the binding on the root and starts with
 * invalidateAll.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionItem;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionsData;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionsDataKt;

import app.storydetail2.StoryItemViewState;
import app.common.ImageBindingAdapters;

public class StoryImageBinding extends AbstractItemBinding2 {
  public long dirtyFlags = -1L;

  public final AppCompatImageView imageView;

  public final AppCompatTextView textView;

  public StoryImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // The id table is null because all three views (root, image and text) are found through their
    // binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private StoryImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
    super(bindingComponent, root, 0);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.imageView = (AppCompatImageView) bindings[1];
    this.imageView.setTag(null);
    this.textView = (AppCompatTextView) bindings[2];
    this.textView.setTag(null);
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
    final StoryItemViewState viewData = this.viewData;
    // Masking with 0x3 covers setItemData's 0x1 and invalidateAll's 0x2. For example, after
    // invalidateAll alone, changed is 2, which is non-zero, so the views are refreshed.
    final long changed = dirtyFlags & 0x3L;

    String textViewViaActiveStoryListItemViewStateGetStoryItemGetImageVersionsMidImageQualityCandidateUrl;
    String textViewViaActiveStoryListItemViewStateTotalViewerCount;

    // When flags are set but viewData is null, both strings stay null and are still written to the
    // views below.
    if (changed != 0L && viewData != null) {
      final StoryImageVersionsData imageVersions = viewData.storyItem.getImageVersions();
      // Stays empty when imageVersions, the chosen candidate or its URL is null.
      textViewViaActiveStoryListItemViewStateGetStoryItemGetImageVersionsMidImageQualityCandidateUrl = "";
      if (imageVersions != null) {
        final StoryImageVersionItem candidate = StoryImageVersionsDataKt.midImageQualityCandidate(imageVersions);
        if (candidate != null) {
          final String url = candidate.getUrl();
          if (url != null) {
            textViewViaActiveStoryListItemViewStateGetStoryItemGetImageVersionsMidImageQualityCandidateUrl = url;
          }
        }
      }
      final Integer totalViewerCount = viewData.storyItem.getTotalViewerCount();
      // A count of 42 becomes "42"; a null count leaves the empty string.
      textViewViaActiveStoryListItemViewStateTotalViewerCount = "";
      if (totalViewerCount != null) {
        final String countText = totalViewerCount.toString();
        if (countText != null) {
          textViewViaActiveStoryListItemViewStateTotalViewerCount = countText;
        }
      }
    } else {
      textViewViaActiveStoryListItemViewStateGetStoryItemGetImageVersionsMidImageQualityCandidateUrl = null;
      textViewViaActiveStoryListItemViewStateTotalViewerCount = null;
    }
    if (changed != 0L) {
      // The URL is the only value passed; the last three adapter arguments are null.
      ImageBindingAdapters.loadImage(this.imageView, textViewViaActiveStoryListItemViewStateGetStoryItemGetImageVersionsMidImageQualityCandidateUrl, null, null, null);
      TextViewSetter.setTextIfChanged(this.textView, textViewViaActiveStoryListItemViewStateTotalViewerCount);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // The 0x2 bit alone passes the 0x3 mask, so this forces a full rebind even when it
      // overwrites a pending 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable) {
    boolean variableSet = true;
    if (17 == variableId) {
      setItemData((StoryItemViewState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(final StoryItemViewState item) {
    this.viewData = item;
    synchronized(this) {
      // ORing keeps any 0x2 bit already set by invalidateAll.
      dirtyFlags |= 0x1L;
    }
    // Uses the same id 17 that setVariable accepts.
    notifyPropertyChanged(17);
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
