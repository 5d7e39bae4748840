/*
 * Shows the profile viewers screen, driven by ProfileViewerViewModel. onCreate makes the adapter
 * once and routes view-state changes to an ObserverDispatcher. onCreateView inflates the binding.
 * onViewCreated then attaches the adapter, row-click navigation and three click listeners. binding
 * is usable only after onCreateView, and showProDialog opens the pro dialog with the profile
 * viewers launch type.
 */
package profileviewer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.torvilio.TorviLioDialogFragment as TorviLioDialog
import app.torvilio.ProLaunchType
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.binding.PopularTabsBinding
import app.userprofile.UserProfileFragment
import app.util.AppUtils
import com.talmetec.inreports.R
import kotlin.jvm.functions.Function1

class ProfileViewerFragment : BaseFragment<ProfileViewerViewModel>() {
    lateinit var binding: PopularTabsBinding
    lateinit var profileViewerAdapter: ProfileViewerAdapter
    override fun getViewModelClass(): Class<ProfileViewerViewModel> = ProfileViewerViewModel::class.java

    companion object {
        const val stateId = 0
    }

    override fun toggleAuthErrorListening(disable: Boolean) {
        super.toggleAuthErrorListening(disable)
        // Only when disabling is the billing subscription stream consumed, with mode 2. Its
        // disposable is kept with the view model's disposables rather than with the fragment.
        if (disable) {
            val subscription = AppUtils.subscribeIoObserveMainObservable(viewModel.paymentProvider.observeSubscriptions())
                .subscribe(
                    ProfileViewerConsumer(viewModel, 2)
                )
            AppUtils.addDisposable(viewModel.disposables, subscription)
        }
    }

    override fun showsBottomBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The adapter is created in onCreate, so it outlives view recreation, and each new view
        // re-attaches it in onViewCreated.
        profileViewerAdapter = ProfileViewerAdapter()
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner, so this observer is registered once per
        // fragment instance rather than once per view.
        viewModel.viewState.observe(this, ObserverDispatcher(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_viewer, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = profileViewerAdapter
        // Tapping a row opens the user profile for that viewer's userId.
        profileViewerAdapter.onItemClick = object : Function1<ProfileViewerItemViewState, Unit> {
            override fun invoke(input: ProfileViewerItemViewState) {
                navigateToFragment(UserProfileFragment.newInstance(input.profileViewerEntity.userId))
            }
        }
        // The index given to each ProfileViewerClickListener tells the avatar, title and content
        // targets apart.
        binding.avatar.setOnClickListener(ProfileViewerClickListener(this, 0))
        binding.titleText.setOnClickListener(ProfileViewerClickListener(this, 1))
        binding.content.setOnClickListener(ProfileViewerClickListener(this, 2))
    }

    fun showProDialog() {
        // Does nothing when the fragment has no activity. Otherwise the launch type travels in the
        // dialog's arguments bundle.
        activity?.let {
            val proLaunchType = ProLaunchType.PROFILE_VIEWERS
            val dialog = TorviLioDialog()
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType)
            dialog.arguments = bundle
            dialog.show(it.supportFragmentManager, "")
        }
    }

}
