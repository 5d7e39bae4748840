package analyze

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding.MainContentBinding
import app.click.BaseFragment
import app.playback.DataBindingInflater
import rx.subscribeIoObserveMainObservable

class AnalyzeFragment : BaseFragment<AnalyzeViewModel>() {

    private lateinit var binding: MainContentBinding

    /**
     * Emptied both by clearViewCache and after super.Q().
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun K(savedInstanceState: Bundle?) {
        R = true
        // One observer class serves all three states; the index 0, 1 or 2 must stay paired with
        // the state it observes here.
        viewModel.userListState.e(F(), AnalyzeStateObserver(this, 0))
        viewModel.uiState.e(F(), AnalyzeStateObserver(this, 1))
        viewModel.promoCardState.e(F(), AnalyzeStateObserver(this, 2))
    }

    override fun getViewModelClass() = AnalyzeViewModel::class.java
    override fun getScreenName(): String = "AnalyzeFragment"

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun O(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the view is returned, not added to container here.
        binding = DataBindingInflater.inflate(
            inflater,
            com.talmetec.inreports.R.layout.fragment_analyze,
            container,
            false
        )
        return binding.c
    }

    override fun Q() {
        super.Q()
        viewCache.clear()
    }

    override fun a0(view: View, savedInstanceState: Bundle?) {
        // Each index picks one action inside ProfileActionClickListener, and the numbers do not
        // follow layout order: gainedFollowersCard uses 0 while profileLostCard uses 1. Reusing an
        // index makes two cards do the same thing.
        binding.promotionBinding.gainedFollowersCard.setOnClickListener(ProfileActionClickListener(this, 0))
        binding.promotionBinding.notFollowingMeBackCard.setOnClickListener(ProfileActionClickListener(this, 7))
        binding.promotionBinding.notFollowingCard.setOnClickListener(ProfileActionClickListener(this, 8))
        binding.promotionBinding.followingEachOtherCard.setOnClickListener(ProfileActionClickListener(this, 9))
        binding.promotionBinding.metaDataCard.setOnClickListener(ProfileActionClickListener(this, 10))
        binding.promotionBinding.promotionAction.setOnClickListener(ProfileActionClickListener(this, 11))
        binding.promotionBinding.promotionDismiss.setOnClickListener(ProfileActionClickListener(this, 12))
        binding.promotionBinding.promotionPrimary.setOnClickListener(ProfileActionClickListener(this, 13))
        binding.promotionBinding.promotionSecondary.setOnClickListener(ProfileActionClickListener(this, 14))
        binding.profileBinding.profileMoreCard.setOnClickListener(ProfileActionClickListener(this, 15))
        binding.profileBinding.profileLostCard.setOnClickListener(ProfileActionClickListener(this, 1))
        binding.profileBinding.profileBlockedCard.setOnClickListener(ProfileActionClickListener(this, 2))
        // These cards are looked up by id; if an id is absent, findViewById returns null and the
        // call throws.
        binding.cardSecretsView.findViewById<RelativeLayout>(com.talmetec.inreports.R.id.cardSecretList).setOnClickListener(ProfileActionClickListener(this, 3))
        binding.cardSecretsView.findViewById<RelativeLayout>(com.talmetec.inreports.R.id.buttonGoToSecretList).setOnClickListener(ProfileActionClickListener(this, 4))
        binding.analyzeBinding.notifyRenravioCard.setOnClickListener(ProfileActionClickListener(this, 5))
        binding.analyzeBinding.paymentCard.setOnClickListener(ProfileActionClickListener(this, 6))
    }

    override fun toggleAuthErrorListening(enabled: Boolean) {
        super.toggleAuthErrorListening(enabled)
        // All eleven loads start here, each kept in the view model's disposables.
        viewModel.apply {
            disposables += metaDataUseCase.execute()
                .A(ci.a_2.c)
                .v(fh.a_2.a())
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

            // The repository method is passed as a reference, not called here; sh.d_2 decides when
            // it runs.
            disposables += sh.d_2(notifyStoryRenravioRepository::listNotifyStoryRenravio)
                .subscribeIoObserveMainObservable()
                .subscribe { notifyStoryRenravioLoaded(it) }

            disposables += paymentProvider.hasSubscription()
                .subscribeIoObserveMainObservable()
                .subscribe { subscriptionInfoLoaded(it) }
        }
    }
}
