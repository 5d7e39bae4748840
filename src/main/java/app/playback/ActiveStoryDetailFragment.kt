/*
 * Shows one story's detail screen: a horizontal header list of stories, whose centered item is
 * tracked by a CenterSnapHelper, above a tabbed ViewPager whose adapter is given the id of
 * whichever story is centered. The story list comes from ActiveStoryViewModel.storyState, which
 * the fragment observes once its activity exists. newInstance writes the arguments that onCreate
 * reads back, and onViewCreated wires the views. Analytics events are reported when the view is
 * created and whenever a tab is selected.
 */
package app.playback

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.click.ActionClickListener
import app.click.BaseFragment
import app.binding.MainTabsBinding
import com.talmetec.inreports.R
import app.dispatch.ActionDispatcher
import app.pages.MapHelper
import snap.CenterDecoration
import snap.CenterSnapHelper
import app.storydetail2.ActiveStoryDetailAdapter
import app.storyviewer2.TorvaBexPagerAdapter

class ActiveStoryDetailFragment : BaseFragment<ActiveStoryViewModel>() {
    /**
     * Set from the arguments in onCreate; if the key is absent it becomes the empty-string
     * default.
     */
    @JvmField var storyId: String? = null
    /**
     * Tab to open first; values of 5 or more are stored but ignored in onViewCreated.
     */
    private var tabIndex: Int = 0

    lateinit var binding: MainTabsBinding

    lateinit var activeStoryHeaderAdapter: ActiveStoryDetailAdapter

    lateinit var centerSnapHelper: CenterSnapHelper

    private lateinit var activeTorvaBexPagerAdapter: TorvaBexPagerAdapter

    override fun getScreenName(): String {
        return "ActiveStoryDetailFragment"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Updates to storyState go to an ActionDispatcher bound to this fragment; the snap
        // callback in onViewCreated also reads the latest value directly.
        viewModel.storyState.observe(this, ActionDispatcher(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created in onCreate rather than onViewCreated, so the same adapter instance survives
        // view recreation.
        activeStoryHeaderAdapter = ActiveStoryDetailAdapter()
        super.onCreate(savedInstanceState)
        // The !! throws when the fragment has no arguments, so it must be built through
        // newInstance or given an equivalent bundle.
        storyId = arguments?.getString("KEY_BUNDLE_STORY_ID", "")!!
        tabIndex = arguments?.getInt("KEY_BUNDLE_TAB_INDEX", 0)!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_active_story_detail, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each view creation reports one SELECT_CONTENT event whose params carry item_id set to
        // true.
        val analyticsEvent = AnalyticsEvent()
        MapHelper.putEntry(analyticsEvent.params, "event_name", "active_story_detail", "item_id", "key", "true", "value")
        analyticsEvent.params.put("item_id", "true")
        val wrapper = AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", analyticsEvent, null)
        InReportsAnalytics.report(wrapper)

        binding.imageView.setOnClickListener(ActionClickListener(this))

        binding.recyclerView.setAdapter(activeStoryHeaderAdapter)
        // On each snap, the centered index is looked up in the latest story list, and a story
        // found there has its id passed to the pager adapter, which then refreshes. Before any
        // data arrives, the safe-call chain yields null and nothing happens.
        centerSnapHelper = CenterSnapHelper(object : CenterSnapHelper.OnSnapListener {
            override fun onSnapPositionChanged(position: Int) {
                // Here recycler view changes position
                val storyItem = viewModel.storyState.value?.activeStoryDetailResource?.data?.storyList?.get(position)
                if (storyItem != null) {
                    activeTorvaBexPagerAdapter.storyId = storyItem.id!!
                    activeTorvaBexPagerAdapter.notifyDataSetChanged()
                }
            }
        })


        binding.recyclerView.addItemDecoration(CenterDecoration(0))
        val recyclerView = binding.recyclerView
        centerSnapHelper.recyclerView = recyclerView
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(centerSnapHelper.scrollListener)
        }

        // This lateinit field is read by the snap listener built above, so it must be assigned
        // before any snap is reported.
        activeTorvaBexPagerAdapter = TorvaBexPagerAdapter(requireContext(), childFragmentManager)
        binding.viewPager.setAdapter(activeTorvaBexPagerAdapter)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // only indexes of the pager's five tabs are selected
        if (tabIndex < 5) binding.viewPager.setCurrentItem(tabIndex)


        // Tapping a header item that is not already centered scrolls it to the center through the
        // snap helper.
        activeStoryHeaderAdapter.onItemClick = { position, itemViewState ->
            if (position != centerSnapHelper.snapPosition) {
                centerSnapHelper.snapToPosition(position, true)
            }
        }

        binding.viewPager.addOnPageChangeListener(PageChangeListener())
    }

    /**
     * Reports each selected tab as a SELECT_CONTENT event with its zero-based index as text; for
     * example, the third tab sends item_id 2.
     */
    class PageChangeListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            val analyticsEvent = AnalyticsEvent()
            val str = position.toString()
            MapHelper.putEntry(analyticsEvent.params, "event_name", "active_story_tab_select", "item_id", "key", str, "value")
            analyticsEvent.params.put("item_id", str)
            val wrapper = AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", analyticsEvent, null)
            InReportsAnalytics.report(wrapper)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun getViewModelClass(): Class<ActiveStoryViewModel> {
        return ActiveStoryViewModel::class.java
    }

    companion object {


        /**
         * Stores both values under the keys that onCreate reads back, so the key strings in both
         * places must stay identical.
         */
        fun newInstance(storyId: String, tabIndex: Int): ActiveStoryDetailFragment {
            val activeStoryDetailFragment = ActiveStoryDetailFragment()
            val bundle = Bundle()
            bundle.putString("KEY_BUNDLE_STORY_ID", storyId)
            bundle.putInt("KEY_BUNDLE_TAB_INDEX", tabIndex)
            activeStoryDetailFragment.arguments = bundle
            return activeStoryDetailFragment
        }
    }
}
