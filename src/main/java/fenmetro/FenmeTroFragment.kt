/*
 * Hosts the story viewer list screen. It inflates the layout, attaches the injected adapter, and
 * routes taps: a row opens that user's profile, the icon and title go back, and the footer opens
 * the pro dialog. The view model's viewState is observed against the view's lifecycle and handed
 * to ObserverDispatcher. When toggleAuthErrorListening turns listening on, a subscription check
 * starts and its result goes to ReadStateObserver with code 1.
 */
package fenmetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.torvilio.TorviLioDialogFragment as ProBecomeFragment
import app.torvilio.ProLaunchType
import app.binding.ListScreenBinding2
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.userprofile.UserProfileFragment
import app.util.AppUtils
import com.talmetec.inreports.R
import javax.inject.Inject

class FenmeTroFragment : BaseFragment<FenmeTroViewModel>() {

    lateinit var binding: ListScreenBinding2
    @Inject
    lateinit var fenmeTroAdapter: FenmeTroAdapter
    var viewCache4 = mutableMapOf<Int, View>()

    /**
     * Each call with show true starts another subscription check, and its disposable goes into the
     * view model's disposables rather than anything tied to the view.
     */
    override fun toggleAuthErrorListening(show: Boolean) {
        super.toggleAuthErrorListening(show)
        if (show) {
            val fenmeTroViewModel = viewModel
            AppUtils.addDisposable(
                fenmeTroViewModel.disposables,
                AppUtils.subscribeIoObserveMainObservable(fenmeTroViewModel.paymentProvider.hasSubscription())
                    .subscribe(ReadStateObserver(fenmeTroViewModel, 1))
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a
        // recreated view gets a fresh observer instead of a second one.
        viewModel.viewState.observe(viewLifecycleOwner, ObserverDispatcher(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and first set here, so onViewCreated and the later callbacks rely on
        // this having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_stalkers, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.itemsList.adapter = fenmeTroAdapter
        fenmeTroAdapter.onItemClick = {
            navigateToFragment(UserProfileFragment.newInstance(it.tordaRen.userId))
        }
        binding.iconImage.setOnClickListener {
            goBack()
        }
        binding.titleText.setOnClickListener {
            goBack()
        }
        binding.footerLayout.setOnClickListener {
            openProPaywall()
        }
    }

    override fun showsBottomBar(): Boolean {
        return false
    }

    fun openProPaywall() {
        // Does nothing when the fragment is not attached to an activity. Otherwise the launch type
        // travels to the dialog in its arguments.
        activity?.let {
            val proLaunchType = ProLaunchType.STORY_STALKERS
            val fragment = ProBecomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType)
            fragment.arguments = bundle
            fragment.show(it.supportFragmentManager, "")
        }
    }

    override fun getViewModelClass(): Class<FenmeTroViewModel> {
        return FenmeTroViewModel::class.java
    }

    private fun clearViewCache() {
        viewCache4.clear()
    }

    companion object {

        private const val initialValue = 0

    }
}
