/*
 * Checks that layouts inflated through DataBindingUtil come back as the expected generated binding
 * classes, and that state set on a binding reaches the views. The analyze screen test inflates
 * fragment_analyze and checks the class of the screen's binding and of its three included
 * bindings. It also checks that the root view maps back to the same binding object, then sets a
 * view state and reads a count label. The list item test hands its state over through setVariable
 * with a numeric id and reads the formatted time range.
 */
package app.binding

import analyze.AnalyzeFragmentViewState
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import app.resource.Resource
import app.resource.Status
import app.store.FollowingUser
import besttime.BestSharingTimeItemViewState
import com.squareup.picasso.Picasso
import com.talmetec.inreports.R
import feed.clock.ClockSlot
import feed.item.SharingTimePostModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Layouts inflated through DataBindingUtil, which finds each binding through the app's mapper
 * (androidx.databinding.DataBinderMapperImpl -> com.talmetec.inreports.DataBinderMapperImpl).
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    // The screens' Material views need the app's theme.
    private val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))

    /**
     * Picasso.setSingletonInstance throws once a singleton already exists, so runCatching keeps a
     * second test in the same process from failing here.
     */
    @Before
    fun imageLoader() {
        // The image adapters load through Picasso, whose content provider does not start here.
        runCatching { Picasso.setSingletonInstance(Picasso.Builder(context).build()) }
    }

    /**
     * Only the id varies between users: the username and display name are derived from it, and
     * every other constructor argument is fixed.
     */
    private fun user(id: String) = FollowingUser(id, "user$id", "User $id", false, "self", null, null, false)

    @Test
    fun analyzeScreenBindsItsIncludedLayoutsAndShowsTheCounts() {
        // The declared type is MainContentBinding, but the asserts below show that the mapper
        // returns a SecretsBinding for fragment_analyze, with typed bindings for its includes.
        val binding = DataBindingUtil.inflate<MainContentBinding>(inflater, R.layout.fragment_analyze, null, false)
        assertTrue(binding is SecretsBinding)
        assertTrue(binding.profileBinding is ProfileStatsBindingImpl)
        assertTrue(binding.promotionBinding is PromoCardBindingImpl)
        assertTrue(binding.analyzeBinding is FollowersStatsBinding)
        // The inflated binding is tagged on its root view, so looking it up from the root gives
        // back the identical object.
        assertSame(binding, DataBindingUtil.getBinding<MainContentBinding>(binding.root))

        // Three mutual users, so the label bound to this list's size should read "3".
        val eachOther = Resource<List<FollowingUser>>(Status.SUCCESS, listOf(user("1"), user("2"), user("3")))
        binding.setAnalyzeItem(AnalyzeFragmentViewState(followingEachOtherList = eachOther))
        // Binding updates are otherwise deferred to the next frame; without this call the label
        // would still be unset when it is read.
        binding.executePendingBindings()
        // The screen's binding passes its state on to the included layout_analyze.
        assertEquals("3", binding.analyzeBinding.labelThree.text.toString())
    }

    @Test
    fun listItemTakesItsStateThroughTheSharedVariableId() {
        val binding = DataBindingUtil.inflate<ContainerBinding2>(inflater, R.layout.item_best_sharing_time, null, false)
        // setVariable returns true only when the id matches a variable declared in this layout, so
        // the assert proves that the item accepts its state under that id.
        assertTrue(binding.setVariable(17, BestSharingTimeItemViewState(SharingTimePostModel(ClockSlot.CLOCK_9_10, 5, 2))))
        binding.executePendingBindings()
        // The binding is declared as ContainerBinding2 and cast to SharingTimeBinding to reach
        // rangeText, which is formatted from CLOCK_9_10 as "09:00-10:00".
        assertEquals("09:00-10:00", (binding as SharingTimeBinding).rangeText.text.toString())
    }
}
