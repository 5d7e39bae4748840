/*
 * Shows the insights screen. It inflates a data-bound layout, gives each menu row a click listener
 * and renders the view model's state through an ObserverDispatcher. Rows get MenuItemClickListener
 * indexes 0 to 5 in screen order, but the most-watched-stories row gets the shared no-op listener.
 * When auth error listening is switched on, the fragment also feeds subscription updates into the
 * view model's isUserPro field.
 */
package app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StoryInsightsBindingBase
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import androidx.databinding.DataBindingUtil
import app.util.AppUtils
import com.talmetec.inreports.R

class InsightsFragment : BaseFragment<InsightsViewModel>() {

    lateinit var binding: StoryInsightsBindingBase

    override fun toggleAuthErrorListening(isToggle: Boolean) {
        super.toggleAuthErrorListening(isToggle)

        // Refresh the pro state of the user whenever listening is switched on
        if (isToggle) {
            val viewModel = viewModel
            // The subscription goes into the view model's disposables, not the fragment's, and
            // each call with true adds one more. Every emission copies the current state and
            // replaces only isUserPro.
            AppUtils.addDisposable(viewModel.disposables, AppUtils.subscribeIoObserveMainObservable(viewModel.paymentProvider.observeSubscriptions()).subscribe {
                viewModel.viewState.value = viewModel.getCurrentState().copy(isUserPro = it)
            })
        }
    }

    override fun getViewModelClass() = InsightsViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment is the lifecycle owner, so state updates reach the dispatcher only while
        // the fragment is active.
        viewModel.viewState.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Sets the lateinit binding. onViewCreated reads it, which works because Android calls
        // onCreateView first.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insights, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.layoutDalnoTec.setOnClickListener(MenuItemClickListener(this, 0))
        binding.layoutTopTorvaBex.setOnClickListener(MenuItemClickListener(this, 1))
        binding.layoutRennoTec.setOnClickListener(MenuItemClickListener(this, 2))
        binding.layoutMostLikedPhotos.setOnClickListener(MenuItemClickListener(this, 3))
        binding.layoutMostViewedVideos.setOnClickListener(MenuItemClickListener(this, 4))
        // This row does nothing on click, so index 5 belongs to the best-time row below rather
        // than to stories.
        binding.layoutMostWatchedStories.setOnClickListener(NoOpClickListener.instance)
        binding.layoutBestTimeToSharePost.setOnClickListener(MenuItemClickListener(this, 5))
    }

    companion object {

        const val DEFAULT_TAB = 0
    }

}
