/*
 * Watches the local users table for the lifetime of the view model and exposes uiStateLiveData for
 * the fragment to observe.
 */
package app.zalsanex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.click.ViewModelWithDisposables
import localdata.LocalDataRepository
import app.secret.user.StateMapper
import app.secret.user.UserMapper
import app.util.AppUtils.addDisposable
import app.util.AppUtils.subscribeIoObserveMain
import app.downloading.ObserverDispatcher
import javax.inject.Inject

class ZalsaNexViewModel @Inject constructor(
    application: Application,
    mySecretRepository: LocalDataRepository
) : ViewModelWithDisposables(application) {

    val uiStateLiveData = MutableLiveData<ZalsaNexViewState>()

    init {
        // The subscription is kept in compositeDisposable; the !! throws if observeUsers returns
        // null, and results go to ObserverDispatcher along with this view model.
        addDisposable(compositeDisposable, subscribeIoObserveMain(
            mySecretRepository.mySecretLocalDataSource.userDao.observeUsers()!!
                .map(UserMapper.DISTINCT_BY_PK)
                .map(StateMapper.NOT_DELETED_FILTER)
        ).subscribe(ObserverDispatcher(this)))
    }

}
