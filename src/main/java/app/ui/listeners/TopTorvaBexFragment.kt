/*
 * Screen listing top story viewers, with a pro dialog opened from three buttons and a user profile
 * opened on a row click. It observes the view model's state through ObserverDispatcher and, while
 * auth-error listening is on, writes the subscription status into that state.
 */
package app.ui.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import app.torvilio.TorviLioDialogFragment
import app.torvilio.ProLaunchType
import app.binding.FragmentTopTorvaBexBinding
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.util.plusAssign
import app.util.subscribeIoObserveMain
import app.userprofile.UserProfileFragment
import com.talmetec.inreports.R

class TopTorvaBexFragment() : BaseFragment<TopTorvaBexViewModel>() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Set in onCreateView, which runs before onViewCreated reads it.
     */
    lateinit var binding: FragmentTopTorvaBexBinding
    lateinit var topTorvaBexAdapter: TopTorvaBexAdapter

    override fun getViewModelClass() = TopTorvaBexViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = inflate(inflater, R.layout.fragment_top_story_viewers, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewTopTorvaBex.adapter = topTorvaBexAdapter
        // Set after the adapter is attached, so it only reaches holders the adapter creates from
        // then on.
        topTorvaBexAdapter.onStalkerClick = { navigateToFragment(UserProfileFragment.newInstance(it.topStoryViewer.userId)) }
        binding.torviLioButton.setOnClickListener { showProDialog() }
        binding.proBanner.setOnClickListener { showProDialog() }
        binding.unlockProButton.setOnClickListener { showProDialog() }
    }

    override fun toggleAuthErrorListening(enabled: Boolean) {
        super.toggleAuthErrorListening(enabled)
        if (enabled) {
            with(viewModel) {
                // The subscription goes into the view model's disposables, and each call with
                // enabled true adds another one.
                disposables += paymentProvider.hasSubscription().subscribeIoObserveMain().subscribe {
                    // The !! relies on state always holding a value, which the view model's
                    // initial LOADING state provides; copy changes only isUserPro.
                    state.value = state.value!!.copy(isUserPro = it)
                }
            }
        }
    }

    fun showProDialog() {
        // Does nothing when the fragment has no activity, since the dialog needs its
        // supportFragmentManager.
        activity?.let {
            val proLaunchType = ProLaunchType.STORY_STALKERS
            val dialog = TorviLioDialogFragment()
            dialog.arguments = Bundle().apply { putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType) }
            dialog.show(it.supportFragmentManager, "")
        }
    }
}
