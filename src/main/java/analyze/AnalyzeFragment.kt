/*
 * Shows the analysis screen and starts its loads. onCreateView inflates the layout into binding,
 * and onViewCreated then wires sixteen cards and rows to ProfileActionClickListener, each with an
 * action index. onActivityCreated observes the view model's three LiveData states through
 * ProfileStateObserver. toggleAuthErrorListening subscribes to eleven sources on the view model
 * and hands each result to the matching view model callback, which updates the states those
 * observers render. binding must be set by onCreateView before onViewCreated reads it.
 */
package analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding.MainContentBinding
import app.click.BaseFragment
import androidx.databinding.DataBindingUtil
import app.util.subscribeIoObserveMainObservable
import app.util.plusAssign
import io.reactivex.Observable

class AnalyzeFragment : BaseFragment<AnalyzeViewModel>() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainContentBinding

    companion object {
        const val initialIndex = 0
    }

    /**
     * Keyed by Int and kept in insertion order. It is emptied on request and again in
     * onDestroyView, so no cached View outlives the view hierarchy it came from.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed. Each
        // of the three states gets its own index, 0, 1 or 2, alongside the shared
        // ProfileStateObserver type.
        viewModel.userListState.observe(viewLifecycleOwner, ProfileStateObserver(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, ProfileStateObserver(this, 1))
        viewModel.promoCardState.observe(viewLifecycleOwner, ProfileStateObserver(this, 2))
    }

    override fun getViewModelClass() = AnalyzeViewModel::class.java
    override fun getScreenName(): String = "AnalyzeFragment"

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            com.talmetec.inreports.R.layout.fragment_analyze,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each index picks one action inside ProfileActionClickListener (9 gained, 10 lost, 13
        // blocked me, ...). Reusing an index makes two cards do the same thing.
        binding.analyzeBinding.rowEight.setOnClickListener(ProfileActionClickListener(this, 0))
        binding.analyzeBinding.rowNine.setOnClickListener(ProfileActionClickListener(this, 7))
        binding.analyzeBinding.rowSeven.setOnClickListener(ProfileActionClickListener(this, 8))
        binding.analyzeBinding.rowThree.setOnClickListener(ProfileActionClickListener(this, 9))
        binding.analyzeBinding.rowFour.setOnClickListener(ProfileActionClickListener(this, 10))
        binding.analyzeBinding.rowFive.setOnClickListener(ProfileActionClickListener(this, 11))
        binding.analyzeBinding.rowSix.setOnClickListener(ProfileActionClickListener(this, 12))
        binding.analyzeBinding.rowOne.setOnClickListener(ProfileActionClickListener(this, 13))
        binding.analyzeBinding.rowTwo.setOnClickListener(ProfileActionClickListener(this, 14))
        // The sixteen listeners use the indices 0 to 15, each once. The profile body gets 15,
        // while the header and avatar take 1 and 2.
        binding.profileBinding.layoutBody.setOnClickListener(ProfileActionClickListener(this, 15))
        binding.profileBinding.layoutHeader.setOnClickListener(ProfileActionClickListener(this, 1))
        binding.profileBinding.avatarImage.setOnClickListener(ProfileActionClickListener(this, 2))
        // These two views are looked up by id inside cardSecretsView, so both ids must exist there
        // as RelativeLayout, or the cast or the listener call fails.
        binding.cardSecretsView.findViewById<RelativeLayout>(com.talmetec.inreports.R.id.cardSecretList).setOnClickListener(ProfileActionClickListener(this, 3))
        binding.cardSecretsView.findViewById<RelativeLayout>(com.talmetec.inreports.R.id.buttonGoToSecretList).setOnClickListener(ProfileActionClickListener(this, 4))
        binding.promotionBinding.rootLayout.setOnClickListener(ProfileActionClickListener(this, 5))
        binding.promotionBinding.imageView.setOnClickListener(ProfileActionClickListener(this, 6))
    }

    /**
     * super runs first. Each load is then subscribed whatever the value of enabled, and every
     * Disposable is added to the view model's disposables rather than being tied to this
     * fragment's view.
     */
    override fun toggleAuthErrorListening(enabled: Boolean) {
        super.toggleAuthErrorListening(enabled)
        viewModel.apply {
            disposables += metaDataUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { headerMetadataLoaded(it) }

            disposables += notFollowingMeBackUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { notFollowingMeBackLoaded(it) }

            disposables += notFollowingUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { notFollowingBackLoaded(it) }

            disposables += followingEachOtherUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { followingEachOtherLoaded(it) }

            disposables += gainedFollowersUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { gainedFollowersLoaded(it) }

            disposables += lostFollowersUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { onLostFollowersLoaded(it) }

            disposables += blockedMeFollowersUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { blockedMeFollowersLoaded(it) }

            disposables += fenmeTroUseCase.execute()
                .subscribeIoObserveMainObservable()
                .subscribe { onFenmeTroLoaded(it) }

            disposables += profileViewerRepository.observeProfileViewers()
                .subscribeIoObserveMainObservable()
                .subscribe { profileViewersLoaded(it) }

            // Observable.create uses getRenravioUsers as its subscribe function, so the repository
            // is called again on each subscription and emits through the emitter it is given.
            disposables += Observable.create(notifyStoryRenravioRepository::getRenravioUsers)
                .subscribeIoObserveMainObservable()
                .subscribe { notifyStoryRenravioLoaded(it) }

            // Delivers a plain Boolean rather than a Resource, which goes to
            // subscriptionInfoLoaded.
            disposables += paymentProvider.hasSubscription()
                .subscribeIoObserveMainObservable()
                .subscribe { subscriptionInfoLoaded(it) }
        }
    }
}
