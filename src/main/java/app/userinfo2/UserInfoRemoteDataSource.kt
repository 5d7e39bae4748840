/*
 * Fetches a user's info from the API and maps the response to UserInfo.
 */
package app.userinfo2

import app.inject.SocialApiService
import app.renravio.FriendshipMapper
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo
import io.reactivex.Single as t_2
import mappers.ResultMapper

class UserInfoRemoteDataSource(val instagramAPI: SocialApiService) {

    fun fetchUserInfo(userId: String): t_2<UserInfo> {
        // ResultMapper.TWO turns a failure into an emitted value, so subscribers receive it
        // through onSuccess rather than onError.
        return instagramAPI.getUserInfo(userId)
            .map(FriendshipMapper.USER)
            .onErrorReturn(ResultMapper.TWO::apply) as t_2<UserInfo>
    }
}
