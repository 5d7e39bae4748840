/*
 * A screen that lists followers for one PritaVik state, with the state injected from the
 * fragment's arguments. onCreate hands the state to the view model, subscribes to the matching use
 * case and to billing subscriptions, and stores a last-read time. onActivityCreated then observes
 * the view model's viewState. onCreateView inflates the layout, and onViewCreated wires the
 * adapter and buttons.
 */
package app.pritavik.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.torvilio.ProLaunchType
import app.click.BaseFragment
import app.torvilio.TorviLioDialogFragment as ProDialogFactory
import app.downloading.ObserverDispatcher
import app.util.AppUtils.addDisposable
import app.util.AppUtils.subscribeIoObserveMainObservable as applySchedulers
import app.userprofile.UserProfileFragment
import com.talmetec.inreports.R
import app.binding.FragmentPritaVikDetailBinding
import database.PritaVik
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PritaVikDetailFragment : BaseFragment<PritaVikDetailViewModel>() {

    override fun getViewModelClass(): Class<PritaVikDetailViewModel>
         = PritaVikDetailViewModel::class.java

    override fun getScreenName(): String
         = "PritaVikDetailFragment"
    override fun showsBottomBar(): Boolean {
        return false
    }

    companion object {
           const val defaultIndex = 0
    }


    /**
     * Created anew in every onViewCreated; it is null before the first view exists.
     */
    var adapter: PritaVikDetailAdapter? = null

    override fun getScreenSuffix(): String
         {
            // pritaVik is lateinit and may not be injected yet, and runCatching turns that
            // failure into an empty suffix.
            return runCatching { pritaVik.value }.getOrNull() ?: ""
        }

    lateinit var binding: FragmentPritaVikDetailBinding
    @Inject lateinit var pritaVik: PritaVik

    /**
     * Opens the paywall dialog with the BLOCK_ME launch type, but only when attached to an
     * activity. The new Bundle replaces any arguments the factory had set on the dialog.
     */
    fun openProBottomSheet() {

        activity?.run {
            val proLaunchType = ProLaunchType.BLOCK_ME
            val newDialog = ProDialogFactory.create(proLaunchType)
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType)
            newDialog.arguments = bundle
            newDialog.show(supportFragmentManager, "")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

        // viewModel.pritaVik is lateinit, so it is set before any subscription can read it.
        val firstBinding = runCatching { viewModel.pritaVik }.isFailure
        // firstBinding is true only while the view model's pritaVik is still unassigned. If
        // onCreate runs again against the same view model, the followers subscription below is
        // therefore not added a second time.
        viewModel.pritaVik = pritaVik
        // This when covers every PritaVik, so a new state needs its own branch and use case
        // here.
        val followersObservable = when (pritaVik) {
            PritaVik.GAINED -> viewModel.gainedFollowersUseCase.transform()
            PritaVik.LOST -> viewModel.lostFollowersUseCase.transform()
            PritaVik.BLOCKED_ME -> viewModel.blockedMeFollowersUseCase.transform()
        }
        if (firstBinding) {
            // Loads on the io scheduler and delivers results on the main thread to a
            // TaskDispatcher that holds the view model and the state.
            addDisposable(
                viewModel.compositeDisposable,
                followersObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TaskDispatcher(viewModel, pritaVik))
            )
        }
        // the read time of blocked followers is not stored when the screen opens
        if (pritaVik != PritaVik.BLOCKED_ME) {
            viewModel.saveLastReadTime(pritaVik)
        }
        // Billing subscription updates go to an ObserverDispatcher built on the view model. Unlike
        // the followers subscription, this one is not guarded by firstBinding.
        addDisposable(
            viewModel.compositeDisposable,
            applySchedulers(viewModel.paymentProvider.observeSubscriptions())
                .subscribe(ObserverDispatcher(viewModel))
        )

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The fragment itself, not its view, is the lifecycle owner, so this observer stays
        // registered until the fragment is destroyed.
        viewModel.viewState.observe(this,
            ObserverDispatcher(this)
        )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follower_state_detail, container, false)


        // onViewCreated runs after this and replaces the back button's listener with goBack. Only
        // the title and the empty layout keep calling onBackPressed.
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.titleView.setOnClickListener { requireActivity().onBackPressed() }
        binding.emptyLayout.setOnClickListener { requireActivity().onBackPressed() }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adapter = PritaVikDetailAdapter()
        // Opens the tapped user's profile by the entity's user id; the action button does nothing
        // on this screen.
        adapter!!.onItemClick = { clickedItem ->
            this.navigateToFragment(UserProfileFragment.newInstance(clickedItem.pritaVikEntity.userId))
        }
        adapter!!.onActionClick = { }

        binding.recyclerView.adapter = adapter

        binding.backButton.setOnClickListener { this.goBack() }
        // The locked view's purchase button opens the paywall.
        binding.root.findViewById<View>(R.id.buttonPurchase).setOnClickListener(BackClickListener(this, 1))

    }
}
