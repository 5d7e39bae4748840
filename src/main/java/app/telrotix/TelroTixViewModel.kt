/*
 * Clears the stored follower and following lists, then runs the initial follower and following
 * loads and reports their merged status to the screen. The subscription is tied to the view
 * model's disposables, and results reach viewStateLiveData through TelroTixListener.
 */
package app.telrotix

import androidx.lifecycle.MutableLiveData as q_2
import app.click.DisposableViewModel
import app.friendship4.FriendshipRepository
import app.friendship4.FollowDataSubscriber as InitialFriendshipSource
import app.initialstate.InitialDataStateHolder
import app.secret.user.UserMapper
import app.util.AppUtils
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable as n_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import storyviewer.merge.ResourceCombiner
import auth.AuthUserInfo
import auth.AuthenticationPreferenceController

/**
 * All the work starts in the constructor, so creating the view model begins deleting and loading
 * at once.
 */
class TelroTixViewModel(
    authenticationPreferenceController: AuthenticationPreferenceController,
    val initialFriendshipRepository: FriendshipRepository,
    val initialDataStatePreferencesController: InitialDataStateHolder,
) : DisposableViewModel() {

    /**
     * Read once at construction; a later account change is not reflected here.
     */
    val authUserInfo: AuthUserInfo

    /**
     * The screen observes this for status changes; TelroTixListener is handed this view model so
     * it can post them.
     */
    val viewStateLiveData = q_2<TelroTixViewState>()

    init {
        // The deletes must complete before the loads are subscribed (andThen), otherwise freshly
        // loaded rows could be wiped. distinctUntilChanged keeps repeated identical states from
        // reaching the listener, and results are delivered on the main thread.
        authUserInfo = authenticationPreferenceController.getAuthUserInfo()
        // Clearing the stored follower and following lists is chained with the two initial loads,
        // which ResourceCombiner merges into one resource state. The subscription is added to the
        // view model's disposables, and its results go to TelroTixListener.
        AppUtils.addDisposable(disposables,
                    initialFriendshipRepository.localDataSource.followerDao.deleteAll().andThen(initialFriendshipRepository.localDataSource.followingDao.clear()).subscribeOn(
                        Schedulers.io()
                    ).andThen(
                    n_2.combineLatest(
                        Flowable.create(InitialFriendshipSource(initialFriendshipRepository, 0), BackpressureStrategy.BUFFER).toObservable(),
                            Flowable.create(InitialFriendshipSource(initialFriendshipRepository, 1), BackpressureStrategy.BUFFER).toObservable(),
                        ResourceCombiner(1)
                    )
                ).map(UserMapper.RESOURCE_STATE)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                TelroTixListener(this, 0)
            ))

    }

}
