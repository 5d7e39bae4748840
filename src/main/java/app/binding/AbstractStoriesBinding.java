/*
 * Base for the stories screen binding: it keeps four header or loading views and three lists, plus
 * the StoryFragmentViewState that subclasses store in mViewData when setStoriesState is called.
 * Subclasses map layout views into this constructor by argument position.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import story.StoryFragmentViewState;

public abstract class AbstractStoriesBinding extends ViewDataBinding {

	// views
	public final View headerView;
	public final View activeStoriesHeader;
	public final View cardFanHeader;
	public final View recentStoriesHeader;
	public final RecyclerView storiesList;
	public final RecyclerView activeStoriesList;
	public final RecyclerView recentStoriesList;
	// variables
	public StoryFragmentViewState mViewData;

	public AbstractStoriesBinding(Object bindingComponent, View root, int localFieldCount
		, android.view.View cardStoryFanPromotionView
		, android.view.View loadingActiveStoriesView
		, android.view.View loadingRecentStoriesView
		, android.view.View loadingBrinoNexView
		, androidx.recyclerview.widget.RecyclerView recyclerViewActiveStoriesView
		, androidx.recyclerview.widget.RecyclerView recyclerViewRecentStoriesView
		, androidx.recyclerview.widget.RecyclerView recyclerViewStoriesView
		) {
		super(bindingComponent, root, localFieldCount);

		// Fields follow argument position, not the parameter names: headerView gets the promotion
		// card, activeStoriesHeader and cardFanHeader the active and recent loading layouts, and
		// recentStoriesHeader the BrinoNex loading layout.
		this.headerView = cardStoryFanPromotionView;
		this.activeStoriesHeader = loadingActiveStoriesView;
		this.cardFanHeader = loadingRecentStoriesView;
		this.recentStoriesHeader = loadingBrinoNexView;
		// The lists are assigned the same way: storiesList holds the active-stories list,
		// activeStoriesList the recent-stories list and recentStoriesList the view passed as
		// recyclerViewStoriesView.
		this.storiesList = recyclerViewActiveStoriesView;
		this.activeStoriesList = recyclerViewRecentStoriesView;
		this.recentStoriesList = recyclerViewStoriesView;
	}

	public abstract void setStoriesState(StoryFragmentViewState storiesState);

}
