package app.notify.storystalked

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.click.ViewModelWithDisposables
import app.downloading.ObserverDispatcher
import app.repository.NotifyStoryStalkedRepository
import app.rx.EmptyConsumer
import app.rx.RxFunctions
import app.renravio.FriendshipMapper
import app.renravio.BrinoNexMapper
import app.util.AppUtils

class NotifyStoryRenravioViewModel(app: Application, val notifyStoryRenravioRepository : NotifyStoryStalkedRepository) : ViewModelWithDisposables(app) {
    val viewState = MutableLiveData<NotifyStoryRenravioFragmentViewState>()

    /**
     * The DAO query starts as soon as the view model is built. Rows pass DISTINCT_USERS, then
     * NOT_DELETED, in that order. Work runs on IO and results arrive on main. The subscription is
     * kept in disposables.
     */
    init {
        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMain(notifyStoryRenravioRepository.storyRenravioUserDaoHolder.notifyStoryRenravioUserDao
                .getAll()
                .c(BrinoNexMapper.DISTINCT_USERS)
                .c(FriendshipMapper.NOT_DELETED))
                .h(
                    ObserverDispatcher(this),
                    RxFunctions.ON_ERROR_FUNC,
                    RxFunctions.ON_COMPLETE_ACTION,
                    EmptyConsumer
                )
        )

    }
}
