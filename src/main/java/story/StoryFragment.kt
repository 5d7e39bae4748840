/*
 * Shows three story lists on one screen, reports an analytics event for each tap and opens a
 * different detail screen for each list. The adapters are built once per fragment instance and
 * attached to the inflated views in onViewCreated. They are fed from StoryViewModel's viewState,
 * which is observed only after the view exists. The feed click handler reads the latest viewState
 * snapshot to build the ordered list of user pks for the story flow, so it depends on the view
 * model having loaded the feed.
 */
package story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsEventWrapper as AnalyticsEvent
import app.analytics.AnalyticsEvent as AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import app.binding.AbstractStoriesBinding
import app.click.ActionClickListener
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.playback.ActiveStoryDetailFragment
import app.story.StoryItemFragment
import storylist.StoryListAdapter as BrinoNexAdapter
import activestory.ActiveStoryListAdapter
import bravoro.ArchivedStoryListAdapter
import tormevex.TormeVexData
import tormevex.TormeVexFragment
import com.talmetec.inreports.R

class StoryFragment : BaseFragment<StoryViewModel>() {
    lateinit var brinoNexAdapter: BrinoNexAdapter
    lateinit var activeStoryListAdapter: ActiveStoryListAdapter
    lateinit var recentStoryListAdapter: ArchivedStoryListAdapter
    lateinit var binding: AbstractStoriesBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapters are created here rather than with the view, so the same instances outlive
        // view recreation; their click lambdas are set again on each onViewCreated.
        brinoNexAdapter = BrinoNexAdapter()
        activeStoryListAdapter = ActiveStoryListAdapter()
        recentStoryListAdapter = ArchivedStoryListAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so updates stop
        // once the view is destroyed and never reach a stale binding. This runs after
        // onCreateView, so binding is already set.
        viewModel.viewState.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recentStoriesList.adapter = brinoNexAdapter
        binding.storiesList.adapter = activeStoryListAdapter
        binding.activeStoriesList.adapter = recentStoryListAdapter

        // The label lets the early return below leave only this handler, not onViewCreated.
        brinoNexAdapter.onStoryClickListener = listener@{ brinoNexItemViewState ->
            val eventParams = AnalyticsEventWrapper()
            eventParams.params["event_name"] = "story_feed_clicked"
            eventParams.params["item_id"] = "true"
            InReportsAnalytics.report(AnalyticsEvent(ContentEventType.SELECT_CONTENT, "", eventParams))

            // Collects the pks of the feed's users and the position of the selected one
            val storyPks = arrayListOf<String>()
            // -1 means "not found". It stays -1 when the tapped story's user has no pk or is
            // absent from the current feed.
            var selectedIndex = -1
            viewModel.viewState.value?.brinoNex?.data?.forEachIndexed { modelIndex, storyData ->
                storyData.storyUser?.pk?.let { pk ->
                    storyPks.add(pk)
                    if (pk == brinoNexItemViewState.story.storyUser?.pk) {
                        // The index is taken in storyPks, not modelIndex, because feed items
                        // without a user pk are skipped. For example, feed [A pk "1", B no user, C
                        // pk "3"] with C tapped gives storyPks ["1","3"] and selectedIndex 1, not
                        // 2. If a pk repeats, the last match wins.
                        selectedIndex = storyPks.lastIndex
                    }
                }
            }
            val tormeVexData = if (storyPks.isNotEmpty() && selectedIndex != -1) {
                TormeVexData(storyPks, selectedIndex)
            } else {
                // With no feed loaded (null viewState or empty data) or no match, the tap is still
                // reported to analytics but nothing opens.
                return@listener
            }

            val tormeVexFragment = TormeVexFragment()
            tormeVexFragment.arguments = Bundle().apply {
                // The viewer gets every pk in feed order plus the start position, so it opens on
                // the tapped user among the whole feed.
                putParcelable("KEY_BUNDLE_STORY_FLOW_DATA", tormeVexData)
            }
            navigateToFragment(tormeVexFragment)
        }

        activeStoryListAdapter.onStoryClickListener = { brinoNexItemViewState ->
            val eventParams = AnalyticsEventWrapper()
            eventParams.params["event_name"] = "story_active_clicked"
            eventParams.params["item_id"] = "true"
            InReportsAnalytics.report(AnalyticsEvent(ContentEventType.SELECT_CONTENT, "", eventParams))
            navigateToFragment(ActiveStoryDetailFragment.newInstance(brinoNexItemViewState.storyItem.id!!, 0))
        }

        // Archived items open StoryItemFragment with the tapped story parcelled directly. The
        // active list passes an id and the feed passes a pk list instead.
        recentStoryListAdapter.onItemClick = { brinoNexItemViewState ->
            val eventParams = AnalyticsEventWrapper()
            eventParams.params["event_name"] = "story_archived_clicked"
            eventParams.params["item_id"] = "true"
            InReportsAnalytics.report(AnalyticsEvent(ContentEventType.SELECT_CONTENT, "", eventParams))

            val storyItemFragment = StoryItemFragment()
            storyItemFragment.arguments = Bundle().apply {
                putParcelable("KEY_BUNDLE_ARCHIVED_STORY", brinoNexItemViewState.archivedStory)
                putBoolean("KEY_BUNDLE_IS_IN_STORY_FLOW", false)
            }
            navigateToFragment(storyItemFragment)
        }

        binding.headerView.setOnClickListener(ActionClickListener(this))
    }

    override fun getViewModelClass(): Class<StoryViewModel> = StoryViewModel::class.java

    override fun getScreenName(): String = "StoryFragment"
}
