package app.telrotix

import androidx.lifecycle.q_2
import app.click.DisposableViewModel
import app.friendship4.FriendshipRepository
import app.friendship4.InitialFriendshipSource
import app.initialstate.InitialDataStateHolder
import app.secret.user.UserMapper
import app.util.AppUtils
import dh.n_2
import storyviewer.merge.ResourceCombiner
import v3.AuthUserInfo
import v3.AuthenticationPreferenceController

class TelroTixViewModel(
    authenticationPreferenceController: AuthenticationPreferenceController,
    val initialFriendshipRepository: FriendshipRepository,
    val initialDataStatePreferencesController: InitialDataStateHolder,
) : DisposableViewModel() {

    val authUserInfo: AuthUserInfo

    val viewStateLiveData = q_2<TelroTixActivityViewState>()

    init {
        // Read once at construction, so later changes to the signed-in account do not show up in
        // this view model.
        authUserInfo = authenticationPreferenceController.getAuthUserInfo()
        // Clearing the stored follower and following lists is chained with the two initial loads,
        // which ResourceCombiner merges into one resource state. The subscription is added to the
        // view model's disposables, and its results go to TelroTixListener.
        AppUtils.addDisposable(disposables, sh.g_2(
            sh.v_2(
                rh.a_2(
                    initialFriendshipRepository.localDataSource.followerDao.clearFollowers().c(initialFriendshipRepository.localDataSource.followingDao.clearFollowings()).p(
                        ci.a_2.c
                    ),
                    n_2.i(
                        sh.q_2(ph.c_2(InitialFriendshipSource(initialFriendshipRepository, 0), 3)), sh.q_2(
                            ph.c_2(InitialFriendshipSource(initialFriendshipRepository, 1), 3)
                        ), ResourceCombiner(1)
                    )
                ), UserMapper.RESOURCE_STATE
            ), lh.a_2.a, lh.b_2.a
        ).A(ci.a_2.c)
            .v(fh.a_2.a())
            .y(
                TelroTixListener(this, 0), lh.a_2.e,
                lh.a_2.c, lh.a_2.d
            ))

    }

}
