package app.followaction

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.billing.BillingManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import preferences.JsonPreferenceStore
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DailyFollowLimitTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val store = JsonPreferenceStore<FollowUnfollowActionWrapper>(
        context.getSharedPreferences("limit", Context.MODE_PRIVATE), Gson())
    // No purchase is recorded, so the user is not pro and the limit applies.
    private val repository = FollowUnfollowActionRepository(BillingManager(context), store)

    private fun reachedWith(vararg hoursAgo: Long): Boolean {
        val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
        store.put("FOLLOW_UNFOLLOW_ACTION", FollowUnfollowActionWrapper(
            ArrayList(hoursAgo.map { FollowUnfollowAction(now - TimeUnit.HOURS.toSeconds(it)) })))
        return repository.hasReachedLimit().blockingGet()
    }

    @Test
    fun fiveActionsWithinTheLastDayReachTheLimitOlderOnesDoNot() {
        assertEquals(false, reachedWith(1, 2, 3, 4))
        assertEquals(true, reachedWith(1, 2, 3, 4, 5))
        // The fifth newest action is a day and more old: the limit is free again.
        assertEquals(false, reachedWith(1, 2, 3, 4, 30))
        assertEquals(false, reachedWith(25, 26, 27, 28, 29, 30))
        // An action of two days ago stored first does not hide five new ones.
        assertEquals(true, reachedWith(48, 5, 4, 3, 2, 1))

        // Each follow or unfollow sent records one more action.
        reachedWith(1, 2, 3, 4)
        repository.addFollowUnfollowAction()
        assertEquals(true, repository.hasReachedLimit().blockingGet())
    }
}
