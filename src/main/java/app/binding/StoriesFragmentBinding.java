/*
 * Drives the stories screen from a StoryFragmentViewState. setStoriesState stores it in the base
 * mViewData and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings turns the state into
 * six visibilities. These cover the promotion card, three loading layouts and the empty-state
 * containers for active and recent stories. The base views are passed by array position, so
 * several base fields hold views whose ids differ from the field names.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.story.model.StoryItem;

import java.util.List;

import story.StoryFragmentViewState;

public class StoriesFragmentBinding extends AbstractStoriesBinding  {

	/**
	 * Untagged views fill slots 7 to 13 and are handed to the base by position; headerView
	 * receives the promotion card from slot 9 and storiesList the active-stories list from slot
	 * 12.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layoutLoadingBrinoNex, 7);
		sViewsWithIds.put(R.id.layoutLoadingActiveStories, 8);
		sViewsWithIds.put(R.id.layoutCardStoryFanPromotion, 9);
		sViewsWithIds.put(R.id.layoutLoadingRecentStories, 10);
		sViewsWithIds.put(R.id.recyclerViewStories, 11);
		sViewsWithIds.put(R.id.recyclerViewActiveStories, 12);
		sViewsWithIds.put(R.id.recyclerViewRecentStories, 13);
	}
	// views
	public final LinearLayout activeStoriesContainer;
	public final LinearLayout recentStoriesContainer;

	public long dirtyFlags = -1L;

	public StoriesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
	}

	private StoriesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (View) bindings[9]
		, (View) bindings[8]
		, (View) bindings[10]
		, (View) bindings[7]
		, (RecyclerView) bindings[12]
		, (RecyclerView) bindings[13]
		, (RecyclerView) bindings[11]
		);

		ScrollView mboundView0 = (ScrollView) bindings[0];
		mboundView0.setTag(null);
		LinearLayout mboundView1 = (LinearLayout) bindings[1];
		mboundView1.setTag(null);
		RelativeLayout mboundView2 = (RelativeLayout) bindings[2];
		mboundView2.setTag(null);
		RelativeLayout mboundView3 = (RelativeLayout) bindings[3];
		mboundView3.setTag(null);
		this.activeStoriesContainer = (LinearLayout) bindings[4];
		this.activeStoriesContainer.setTag(null);
		RelativeLayout mboundView5 = (RelativeLayout) bindings[5];
		mboundView5.setTag(null);
		this.recentStoriesContainer = (LinearLayout) bindings[6];
		this.recentStoriesContainer.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x2 forces a full rebind; setStoriesState adds bit 0x1, and the 0x3 mask
				// covers both.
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
		// Only variable id 17 is accepted; its value is cast to StoryFragmentViewState.
		if (17 == variableId) {
			setStoriesState((StoryFragmentViewState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setStoriesState(StoryFragmentViewState StoriesState) {
		this.mViewData = StoriesState;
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

		// Only this value has a default here; the others are set on every path below.
		int cardFanPromotionVisibility = 0;
		int loadingBrinoNexVisibility;
		int emptyActiveStoriesVisibility;
		int loadingActiveStoriesVisibility;
		int loadingRecentStoriesVisibility;
		int emptyRecentStoriesVisibility;
		StoryFragmentViewState viewState = mViewData;

		if ((dirtyFlags & 0x3L) != 0 && viewState != null) {
			// the promotion card is shown to non-pro users who have active stories
			if (!viewState.isUserPro) {
				// For a non-pro user, three active stories make the card VISIBLE; null data, a
				// null list or an empty list make it GONE.
				StoryData activeStoryData = viewState.activeStories.data;
				List<StoryItem> activeStoryList;
				if (activeStoryData != null && (activeStoryList = activeStoryData.getStoryList()) != null && !activeStoryList.isEmpty()) {
					cardFanPromotionVisibility = android.view.View.VISIBLE;
				} else {
					cardFanPromotionVisibility = android.view.View.GONE;
				}
			} else {
				cardFanPromotionVisibility = android.view.View.GONE;
			}
			loadingBrinoNexVisibility = viewState.brinoNex.isLoading() ? android.view.View.VISIBLE : android.view.View.GONE;
			StoryData activeStoryData = viewState.activeStories.data;
			List<StoryItem> activeStoryList;
			// The empty container needs data and a list that are both present and empty; null data
			// or a null list keep it GONE.
			if (activeStoryData != null && (activeStoryList = activeStoryData.getStoryList()) != null && activeStoryList.isEmpty()) {
				emptyActiveStoriesVisibility = android.view.View.VISIBLE;
			} else {
				emptyActiveStoriesVisibility = android.view.View.GONE;
			}
			loadingActiveStoriesVisibility = viewState.activeStories.isLoading() ? android.view.View.VISIBLE : android.view.View.GONE;
			loadingRecentStoriesVisibility = viewState.recentStories.isLoading() ? android.view.View.VISIBLE : android.view.View.GONE;
			// While recent stories load, their empty container is GONE, so it never shows
			// alongside the loading layout; it appears only for a non-null, empty list.
			if (!viewState.recentStories.isLoading()) {
				List<ArchivedStory> recentStoryList = viewState.recentStories.data;
				if (recentStoryList != null && recentStoryList.isEmpty()) {
					emptyRecentStoriesVisibility = android.view.View.VISIBLE;
				} else {
					emptyRecentStoriesVisibility = android.view.View.GONE;
				}
			} else {
				emptyRecentStoriesVisibility = android.view.View.GONE;
			}
		} else {
			// With no state every value is 0, which is View.VISIBLE.
			emptyRecentStoriesVisibility = 0;
			loadingBrinoNexVisibility = 0;
			emptyActiveStoriesVisibility = 0;
			loadingActiveStoriesVisibility = 0;
			loadingRecentStoriesVisibility = 0;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// Values go through base fields whose names differ from the views they hold:
			// cardFanHeader shows recent-stories loading and recentStoriesHeader the BrinoNex
			// loading.
			this.headerView.setVisibility(cardFanPromotionVisibility);
			this.activeStoriesHeader.setVisibility(loadingActiveStoriesVisibility);
			this.cardFanHeader.setVisibility(loadingRecentStoriesVisibility);
			this.recentStoriesHeader.setVisibility(loadingBrinoNexVisibility);
			// The empty-state containers are the two LinearLayouts this class keeps from slots 4
			// and 6.
			this.activeStoriesContainer.setVisibility(emptyActiveStoriesVisibility);
			this.recentStoriesContainer.setVisibility(emptyRecentStoriesVisibility);
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
