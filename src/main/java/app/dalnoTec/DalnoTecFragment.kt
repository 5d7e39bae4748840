/*
 * Hosts the top-likers list. It inflates fragment_top_likers, attaches dalnoTecAdapter, and turns
 * a row tap into navigation to UserProfileFragment for that row's userId. The view model's
 * viewState is observed once the activity exists. Subscription status is checked again when
 * auth-error listening is switched on, and showProLaunch opens the pro dialog for TOP_LIKERS.
 */
package app.dalnoTec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil.inflate
import app.torvilio.ProLaunchType
import app.binding.ListScreenBinding3
import app.click.BaseFragment
import com.talmetec.inreports.R
import app.torvilio.TorviLioDialogFragment as BecomeProLauncher
import app.downloading.ObserverDispatcher
import app.util.addDisposable
import app.util.subscribeIoObserveMain
import app.userprofile.UserProfileFragment

class DalnoTecFragment : BaseFragment<DalnoTecViewModel>() {

    override fun getViewModelClass(): Class<DalnoTecViewModel>
         = DalnoTecViewModel::class.java

    lateinit var binding: ListScreenBinding3
    lateinit var dalnoTecAdapter: DalnoTecAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflate(inflater, R.layout.fragment_top_likers, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // dalnoTecAdapter is lateinit and must be assigned before this point, or this line throws
        // UninitializedPropertyAccessException.
        binding.recyclerView.adapter = dalnoTecAdapter
        // Holders copy this callback when they are created, and rows are only created when the
        // list is laid out, which happens after onViewCreated returns.
        dalnoTecAdapter.onItemClick = {
            navigateToFragment(UserProfileFragment.newInstance(it.topLikerUser.userId))
        }
        // One listener class serves these three views, which it tells apart by the indices 0, 1
        // and 2.
        binding.imageView.setOnClickListener(DalnoTecClickListener(this, 0))
        binding.titleText.setOnClickListener(DalnoTecClickListener(this, 1))
        binding.layoutContainer.setOnClickListener(DalnoTecClickListener(this, 2))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so binding and adapter already exist when the dispatcher first
        // receives viewState's current value.
        viewModel.viewState.observe(this, ObserverDispatcher(this))
    }

    override fun toggleAuthErrorListening(sources: Boolean) {
        super.toggleAuthErrorListening(sources)
        if (sources) {
            // Inside run, this is the view model, so the consumer with index 2 receives the view
            // model, and its disposable is kept in the view model's compositeDisposable.
            viewModel.run {
                compositeDisposable.addDisposable(paymentProvider.hasSubscription()
                    .subscribeIoObserveMain().subscribe(DalnoTecConsumer(this, 2)))
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    fun showProLaunch() {
        // Does nothing when the fragment is not attached to an activity; the type is also placed
        // in the dialog's arguments under KEY_BUNDLE_PRO_LAUNCH_TYPE.
        activity?.let { activity ->
            val type = ProLaunchType.TOP_LIKERS
            val fragment = BecomeProLauncher.create(type, "proLaunchType")
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", type)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "")
        }
    }
}
