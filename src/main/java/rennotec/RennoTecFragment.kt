/*
 * A screen that lists DraleRaModel entries and offers a pro paywall. onCreate observes the view
 * model's state through ObserverDispatcher, and onCreateView inflates the layout. onViewCreated
 * attaches rennoTecAdapter, opens a user profile when a row is clicked, and shows the pro dialog
 * when the image, title or content area is clicked. While auth-error listening is on, the pro flag
 * in the state follows the payment provider's subscription stream.
 */
package rennotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.torvilio.TorviLioDialogFragment
import app.torvilio.ProLaunchType
import app.click.BaseFragment
import app.binding.AbstractToolbarBinding as FragmentGhostFollowersBinding
import app.downloading.ObserverDispatcher
import app.util.plusAssign
import app.util.subscribeIoObserveMainObservable
import app.userprofile.UserProfileFragment

import com.talmetec.inreports.R

class RennoTecFragment : BaseFragment<RennoTecViewModel>() {


    override fun toggleAuthErrorListening(show: Boolean) {
        super.toggleAuthErrorListening(show)
        if(show){
            val rennoTecViewModel = viewModel
            // The subscription is stored in the view model's disposables, so it lives as long as
            // they do and not only while show is true.
            rennoTecViewModel.disposables += rennoTecViewModel.paymentProvider
                    .hasSubscription()
                    .subscribeIoObserveMainObservable()
                    .subscribe {
                        // Copies the current state so only isUserPro changes; getCurrentState
                        // throws if the state value is null.
                        rennoTecViewModel.state.value = rennoTecViewModel.getCurrentState().copy(isUserPro = it)
                    }
        }
    }


    lateinit var binding: FragmentGhostFollowersBinding


    lateinit var rennoTecAdapter: RennoTecAdapter

    companion object {

        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun getViewModelClass() = RennoTecViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.state.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ghost_followers, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // rennoTecAdapter is lateinit and is never assigned in this class, so it must be set from
        // outside before the view is created, or this line throws.
        binding.recyclerView.adapter = rennoTecAdapter
        // Holders copy onItemClick when they are created, so it is set here before the first
        // layout pass creates any rows.
        rennoTecAdapter.onItemClick = { item ->
            val userId = item.draleRaModel.userId
            navigateToFragment(UserProfileFragment.newInstance(userId))
        }
        binding.imageView.setOnClickListener { showProPaywall() }
        binding.titleView.setOnClickListener { showProPaywall() }
        binding.contentLayout.setOnClickListener { showProPaywall() }

    }

    fun showProPaywall() {
        // Returns without showing anything when the fragment is not attached to an activity.
        val activity = this.activity ?: return
        val launchType = ProLaunchType.GHOST_FOLLOWER
        val dialogFragment = TorviLioDialogFragment()
        dialogFragment.arguments = Bundle().apply {
            // The dialog receives the launch type as a Serializable argument under this key.
            putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", launchType)
        }
        dialogFragment.show(activity.supportFragmentManager, "")
    }
}
