/*
 * Loads story users from the DAO when constructed. It passes them through
 * BrinoNexMapper.DISTINCT_USERS, then FriendshipMapper.NOT_DELETED, and hands each result to an
 * ObserverDispatcher for this view model. The fragment observes viewState.
 */
package app.notify.storystalked

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.click.ViewModelWithDisposables
import app.downloading.ObserverDispatcher
import app.notifystalked.NotifyStoryRenravioRepository as NotifyStoryStalkedRepository
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.renravio.FriendshipMapper
import app.renravio.BrinoNexMapper
import app.util.AppUtils

class NotifyStoryRenravioViewModel(app: Application, val notifyStoryRenravioRepository : NotifyStoryStalkedRepository) : ViewModelWithDisposables(app) {
    val viewState = MutableLiveData<NotifyStoryRenravioFragmentViewState>()

    init {
        // The subscription is added to disposables. The casts to Function and Consumer are
        // unchecked, so a type mismatch shows up only at runtime.
        AppUtils.addDisposable(
            disposables,
            AppUtils.subscribeIoObserveMain(notifyStoryRenravioRepository.storyRenravioUserDaoHolder.notifyStoryRenravioUserDao
                .getRenravioUsers()
                .map(BrinoNexMapper.DISTINCT_USERS as Function<List<*>, Any>)
                .map(FriendshipMapper.NOT_DELETED))
                .subscribe(
                    ObserverDispatcher(this) as Consumer<Any>
                )
        )

    }
}
