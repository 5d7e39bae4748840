/*
 * Builds Observables of a user's profile Resource by handing this holder and the user id to
 * TaskDispatcher. The unchecked cast relies on that dispatcher emitting Resource<UserInfo>. The
 * work starts only when the Observable is subscribed.
 */
package app.userinfo

import app.dispatch.TaskDispatcher
import app.resource.Resource
import app.userinfo2.UserInfoRemoteDataSource
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

class UserInfoHolder(@JvmField val userInfoRemoteDataSource: UserInfoRemoteDataSource) {

    /**
     * A user's profile information (TaskDispatcher kind 26): LOADING, then the user.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchUserInfo(userId: String): Observable<Resource<UserInfo>> =
        Observable.create(TaskDispatcher(this, userId) as ObservableOnSubscribe<Resource<UserInfo>>)
}
