/*
 * Base screen fragment that ties together a typed ViewModel, auth-error handling, screen analytics
 * and the main activity's bottom bar. After injection, onCreate builds the ViewModel from the
 * injected factory. From then on, onResume and onHiddenChanged each refresh bottom-bar visibility,
 * register or drop this fragment as the AuthErrorController's listener, and log a screen event
 * while the fragment is visible. The controller holds a single listener, so the fragment that most
 * recently became visible is the one that receives onAuthError.
 */
package app.click

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.playback.ActiveStoryDetailFragment
import app.util.map.AuthErrorController
import injection.DaggerInjectingFragment
import com.talmetec.inreports.ui.main.MainActivity
import app.analytics.ContentEventType
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.InReportsAnalytics
import sessionexpired.SessionExpiredDialogFragment
import javax.inject.Inject

abstract class BaseFragment<VM : ViewModel> :
    DaggerInjectingFragment(), AuthErrorController.Listener {

    lateinit var viewModel: VM
        private set

    /** Names some screens and their Java listeners read viewModel by. */
    val viewModel2: VM get() = viewModel
    val viewModel3: VM get() = viewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var authErrorController: AuthErrorController


    /**
     * Registering also resets isHandling to false, so a new error can be handled again.
     * Unregistering leaves isHandling as it is.
     */
    open fun toggleAuthErrorListening(listening: Boolean) {
        if (listening) {
            authErrorController.listener = this
            authErrorController.isHandling = false
        } else {
            authErrorController.listener = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[getViewModelClass()]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    /**
     * A hidden fragment stops listening for auth errors and logs nothing. Showing it again does
     * the same three steps as onResume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        updateBottomBarVisibility()
        toggleAuthErrorListening(!hidden)

        if (!hidden)
            logScreenEvent()
    }

    override fun onResume() {
        super.onResume()
        updateBottomBarVisibility()
        toggleAuthErrorListening(true)
        logScreenEvent()
    }


    override fun onAuthError(errorCode: Int) {
        // The dialog cannot be dismissed by back or an outside touch, and it is shown on the
        // parent fragment manager with an empty tag. The errorCode does not change which dialog
        // appears.
        SessionExpiredDialogFragment()
            .apply {
                isCancelable = false
                arguments = Bundle().apply {

                }
                show(this@BaseFragment.parentFragmentManager, "")
            }
    }




    /**
     * This reports only while the fragment is attached to an activity. The item_id is the screen
     * name, with the suffix added after a hyphen when it is non-empty: for a class HomeFragment
     * with suffix "tab2" it sends "HomeFragment-tab2", and with an empty suffix just
     * "HomeFragment".
     */
    fun logScreenEvent()
    {
        if(activity!=null) {
            if (getScreenSuffix().isEmpty()) {
                val screenName = getScreenName()
                val event = AnalyticsEvent()
                event.params["event_name"] = "screen_name"
                event.params["item_id"] = screenName
                InReportsAnalytics.report(AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", event, null))

            } else {
                val screenName = getScreenName() + "-" + getScreenSuffix()
                val event = AnalyticsEvent()
                event.params["event_name"] = "screen_name"
                event.params["item_id"] = screenName
                InReportsAnalytics.report(AnalyticsEventWrapper(ContentEventType.SELECT_CONTENT, "", event, null))

            }
        }
    }

    /**
     * The default is the runtime class's simple name, so each subclass gets its own name without
     * overriding this.
     */
    open fun getScreenName(): String {
        return this.javaClass.simpleName
    }
    open fun getScreenSuffix(): String {
        return ""
    }

    abstract fun getViewModelClass(): Class<VM>



    /**
     * This does nothing when the host is not MainActivity, which includes the detached case where
     * activity is null.
     */
    fun navigateToFragment(fragment: Fragment) {
        if (activity is MainActivity) {
            (activity as MainActivity).navigator.start(fragment)
        }
    }

    /**
     * ActiveStoryDetailFragment hides the bar; every other subclass shows it unless it overrides
     * this.
     */
    open fun showsBottomBar(): Boolean {
        return when (this) {
            is ActiveStoryDetailFragment -> false
            else -> true
        }
    }

    /**
     * Returns early when there is no view, so calls before onCreateView or after onDestroyView
     * leave the bar untouched. The divider and the tab layout always switch together.
     */
    fun updateBottomBarVisibility() {
            if (view == null)
                return
            if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                if (showsBottomBar()) {
                    mainActivity.binding.divider.visibility = View.VISIBLE
                    mainActivity.binding.tabLayout.visibility = View.VISIBLE
                } else {
                    mainActivity.binding.divider.visibility = View.GONE
                    mainActivity.binding.tabLayout.visibility = View.GONE
                }
            }

    }
    /**
     * This falls back through the activity's back handling only when hosted by MainActivity;
     * otherwise nothing happens.
     */
    fun goBack() {
        (activity as? MainActivity?)?.onBackPressed()
    }
}
