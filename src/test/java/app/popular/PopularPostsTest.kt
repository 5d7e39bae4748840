/*
 * Opens the Insights tab of a signed-in run after setUp gives post 2104 four likes, then checks
 * the popular-post lists and the best-sharing-time slots against the fixture feed. The popular
 * helper clicks a button and waits until the view model's liked-post resource succeeds. The rows
 * helper lays the list out at a fixed size so that every row has a holder to click. The hours in
 * the sharing test are computed from startedAt, which is taken when the test instance is created.
 */
package app.popular

import analyze.SignedInRun
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.PostDetailFragment
import app.ui.support.InsightsFragment
import besttime.BestSharingTimeFragment
import com.talmetec.inreports.R
import com.talmetec.inreports.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * Popular posts and best sharing time, opened from the Insights tab of a signed-in account, over the
 * stand-in server's feed (data.json: own posts 2101 photo 3 likes 10 h old, 2102 video 3 likes 60 h,
 * 2103 carousel of a photo and a video 2 likes 130 h, 2104 photo 300 h, given 4 likes here so that
 * no ranking matches the feed's own order).
 */
@RunWith(RobolectricTestRunner::class)
class PopularPostsTest {
    private val startedAt = System.currentTimeMillis()
    private val run = SignedInRun()
    private val server = run.server
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        run.start()
        // With four likes, 2104 outranks 2101 and 2102 (3 each) and 2103 (2).
        for (user in listOf("1002", "1003", "1005", "1008")) server.setLike("2104", user, true)
        main = run.tab(3)
        run.waitFor("the insights tab") { shown<InsightsFragment>() != null }
    }

    @After
    fun tearDown() = run.stop()

    /**
     * Only a visible fragment counts, so one kept on the back stack is ignored.
     */
    private inline fun <reified T : Fragment> shown() = main.supportFragmentManager.fragments.firstOrNull { it is T && it.isVisible } as T?

    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // A height of 4000 px lays out every row. findViewHolderForAdapterPosition returns null
        // for rows that are not laid out, and the !! would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!! }
    }

    private fun popular(button: View): PopularFragment {
        button.performClick()
        // The let yields null while no PopularFragment is visible, so the comparison with true
        // stays false until the fragment is shown and its resource has succeeded.
        run.waitFor("the popular posts") { shown<PopularFragment>()?.let { it.viewModel.state.value!!.likedPostResource!!.isSuccess() } == true }
        return shown()!!
    }

    private fun PopularFragment.pks() = likedPostAdapter.items.map { it.feedItemEntity.pk }

    @Test
    fun mostLikedAndMostViewedVideosOpenPostsWithAPagePerCarouselChild() {
        val insights = shown<InsightsFragment>()!!
        val liked = popular(insights.binding.layoutMostLikedPhotos)
        // The list runs by likes: 2104 has 4, 2101 and 2102 have 3 each, and 2103 has 2.
        assertEquals(listOf("2104", "2101", "2102", "2103"), liked.pks())
        // Index 3 is 2103, a carousel of two children, so the detail pager must hold 2 pages.
        rows(liked.binding.root.findViewById(R.id.recyclerViewLikedPosts))[3].itemView.performClick()
        run.waitFor("the post detail") { shown<PostDetailFragment>() != null }
        assertEquals(2, shown<PostDetailFragment>()!!.binding.viewPagerMediaDetail.adapter!!.count)
        main.onBackPressed()
        run.waitFor("the popular posts again") { shown<PopularFragment>() != null }
        // The fragment's imageView leads back to Insights, which the next wait confirms.
        liked.binding.imageView.performClick()
        run.waitFor("insights again") { shown<InsightsFragment>() != null }

        // Only 2102 is listed. The carousel 2103 contains a video but is not among the most viewed
        // videos.
        assertEquals(listOf("2102"), popular(insights.binding.layoutMostViewedVideos).pks())
    }

    @Test
    fun bestSharingTimeRanksTheHoursByLikesWithEmptyHoursLast() {
        shown<InsightsFragment>()!!.binding.layoutBestTimeToSharePost.performClick()
        // One slot is expected for each hour of the day.
        run.waitFor("the sharing times") { shown<BestSharingTimeFragment>()?.bestSharingTimeAdapter?.bestSharingTimeItemViewStateList?.size == 24 }
        val slots = shown<BestSharingTimeFragment>()!!.bestSharingTimeAdapter.bestSharingTimeItemViewStateList.map { it.sharingTimePostModel }
        // 2102 and 2104 were taken at the same hour of the day (60 h and 300 h ago): 7 likes; 2101 and 2103 (10 h, 130 h): 5.
        val hour = { hoursAgo: Int -> Calendar.getInstance().apply { timeInMillis = startedAt - hoursAgo * 3_600_000L }.get(Calendar.HOUR_OF_DAY) }
        assertEquals(listOf(hour(60) to 7, hour(10) to 5), slots.take(2).map { it.timeRange.startHour to it.totalLikes })
        assertEquals(listOf(2, 2), slots.take(2).map { it.postCount })
        // Every hour after the first two has no posts, which is what puts the empty hours last.
        assertTrue(slots.drop(2).all { it.postCount == 0 })
        shown<BestSharingTimeFragment>()!!.binding.backImage.performClick()
        run.waitFor("insights again") { shown<InsightsFragment>() != null }
    }
}
