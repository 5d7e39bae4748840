/*
 * Binds one story grid item to a StoryItemViewState: setItem stores the item and marks it dirty,
 * and executeBindings loads the item's mid-quality image and shows its total viewer count as text.
 * Each missing value along the way gives an empty string. Bit 0x2 from invalidateAll and bit 0x1
 * from setItem both lead to a rebind.
 */
package app.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.text.TextViewSetter;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.common.ImageBindingAdapters;
import app.storydetail2.StoryItemViewState;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionItem;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionsData;
import com.talmetec.inreports.data.remote.story.model.StoryImageVersionsDataKt;

public class ItemStoryImageBinding extends ItemBinding  {

	// views
	public final AppCompatImageView imageView;
	public final AppCompatTextView titleView;

	public long dirtyFlags = -1L;

	public ItemStoryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Every view here carries a binding tag, so no id map is passed; slot 0 is the root
		// layout, 1 the image and 2 the title.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private ItemStoryImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);

		this.imageView = (AppCompatImageView) bindings[1];
		this.imageView.setTag(null);
		this.titleView = (AppCompatTextView) bindings[2];
		this.titleView.setTag(null);
		RelativeLayout mboundView0 = (RelativeLayout) bindings[0];
		mboundView0.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 forces a full rebind; setItem adds bit 0x1, and both fall inside the 0x3
				// mask tested in executeBindings.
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
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 17 is accepted; its value is cast to StoryItemViewState.
		if (17 == variableId) {
			setItem((StoryItemViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(StoryItemViewState Item) {
		this.mItem = Item;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(17);
		requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		java.lang.String imageViewUrl = null;
		java.lang.String titleViewTotalString = null;
		StoryItemViewState item = mItem;

		if ((dirtyFlags & 0x3L) != 0) {

			if (item != null) {
				// mid quality image url, or "" when there is none
				StoryImageVersionsData imageVersions = item.storyItem.getImageVersions();
				// Three null checks follow, and any of them leaves this empty default in place.
				imageViewUrl = "";
				if (imageVersions != null) {
					StoryImageVersionItem imageVersionItem = StoryImageVersionsDataKt.midImageQualityCandidate(imageVersions);
					if (imageVersionItem != null) {
						java.lang.String url = imageVersionItem.getUrl();
						if (url != null) {
							imageViewUrl = url;
						}
					}
				}

				// viewer count as text, or "" when there is none
				java.lang.Integer itemStoryItemTotalViewerCount = item.storyItem.getTotalViewerCount();
				// A count of 250 gives the text "250"; a null count keeps the empty default.
				titleViewTotalString = "";
				if (itemStoryItemTotalViewerCount != null) {
					java.lang.String itemStoryItemTotalViewerCountToString = itemStoryItemTotalViewerCount.toString();
					if (itemStoryItemTotalViewerCountToString != null) {
						titleViewTotalString = itemStoryItemTotalViewerCountToString;
					}
				}
			}
		}
		// If the flags are set but item is null, a null URL and null text are passed on instead of
		// the empty defaults.
		if ((dirtyFlags & 0x3L) != 0) {
			ImageBindingAdapters.loadImage(this.imageView, imageViewUrl, null, null, null);
			TextViewSetter.setTextIfChanged(this.titleView, titleViewTotalString);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
