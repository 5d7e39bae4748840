/*
 * Gathers the fetch-time holder, remote and local sources and mapper for the self user's info, and
 * serves that info as an Observable of Resource<SelfInfo> built from a StoryFetcher.
 */
package app.selfinfo

import fetchedtime.FetchedTimeHolder
import app.resource.Resource
import app.selfinfo2.SelfInfo
import app.selfinfo2.SelfInfoRepository as SelfInfoLocalDataSource
import app.auth2.FriendshipDependencies as SelfInfoRemoteDataSource
import io.reactivex.Observable as n_2
import io.reactivex.ObservableOnSubscribe

class SelfInfoRepository(
    @JvmField val fetchedTimePreferences: FetchedTimeHolder,
    val selfInfoRemoteDataSource: SelfInfoRemoteDataSource,
    @JvmField
    val selfInfoLocalDataSource: SelfInfoLocalDataSource,
    val selfInfoMapper: SelfUserInfoMapper
) {
    /**
     * Observable.create runs the fetcher for each subscriber, and the fetcher receives this
     * repository along with 0.
     */
    fun getSelfInfo(): n_2<Resource<SelfInfo>> =
        n_2.create(StoryFetcher(this, 0) as ObservableOnSubscribe<Resource<SelfInfo>>)

}
