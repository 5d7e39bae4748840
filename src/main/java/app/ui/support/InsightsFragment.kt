package app.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.StoryInsightsBindingBase
import app.click.BaseFragment
import app.downloading.ObserverDispatcher
import app.playback.DataBindingInflater
import app.util.AppUtils
import com.talmetec.inreports.R

class InsightsFragment : BaseFragment<InsightsViewModel>() {

    lateinit var binding: StoryInsightsBindingBase

    override fun toggleAuthErrorListening(isToggle: Boolean) {
        super.toggleAuthErrorListening(isToggle)

        // Refresh the pro state of the user whenever listening is switched on
        if (isToggle) {
            val viewModel = getViewModel()
            // Re-reads the subscription each time listening is switched on, so a changed pro state
            // reaches the view. Only isUserPro is replaced. The subscription is kept in the view
            // model's disposables, not the fragment's.
            AppUtils.addDisposable(viewModel.disposables, AppUtils.applySchedulers(viewModel.paymentProvider.observeSubscriptions()).x {
                viewModel.viewState.value = viewModel.getCurrentState().copy(isUserPro = it)
            })
        }
    }

    override fun getViewModelClass() = InsightsViewModel::class.java

    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)

        // The fragment is the lifecycle owner, so updates stop when its lifecycle ends.
        getViewModel().viewState.observe(this, ObserverDispatcher(this))
    }

    override fun O(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit and set only here, so a0 must run after O.
        binding = DataBindingInflater.inflate(inflater, "inflater", inflater, R.layout.fragment_insights, container, false, "inflate(inflater, R.layo\u2026sights, container, false)") as StoryInsightsBindingBase

        return binding.root
    }

    override fun a0(view: View, savedInstanceState: Bundle?) {
        // Each button passes its own index; keep the indexes distinct and matched to
        // MenuItemClickListener.
        binding.takeScreenshot.setOnClickListener(MenuItemClickListener(this, 0))
        binding.bestTimeToSharePost.setOnClickListener(MenuItemClickListener(this, 1))
        binding.dalnoTec.setOnClickListener(MenuItemClickListener(this, 2))
        binding.topTorvaBex.setOnClickListener(MenuItemClickListener(this, 3))
        binding.rennoTec.setOnClickListener(MenuItemClickListener(this, 4))
        binding.sampleChart.setOnClickListener(NoOpClickListener.INSTANCE)
        binding.myFollowings.setOnClickListener(MenuItemClickListener(this, 5))
    }

    companion object {

        const val DEFAULT_TAB = 0
    }

}
