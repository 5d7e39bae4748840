package app.selfinfo

import fetchedtime.FetchedTimeHolder
import app.resource.Resource
import app.selfinfo2.SelfInfo
import app.selfinfo.local.SelfInfoLocalDataSource
import app.selfinfo.remote.SelfInfoRemoteDataSource
import io.reactivex.Observable as n_2
import sh.d_2

class SelfInfoRepository(
    val fetchedTimePreferencesController: FetchedTimeHolder,
    val selfInfoRemoteDataSource: SelfInfoRemoteDataSource,
    val selfInfoLocalDataSource: SelfInfoLocalDataSource,
    val selfInfoMapper: SelfUserInfoMapper
) {
    /**
     * Every call builds a new StoryFetcher, passing this repository and 0, instead of reusing one.
     */
    fun getSelfInfo(): n_2<Resource<SelfInfo>> =
        d_2(StoryFetcher(this, 0))

}
