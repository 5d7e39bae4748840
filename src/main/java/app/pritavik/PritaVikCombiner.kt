/*
 * RxJava BiFunction that pairs stored followers with a remote follower result, giving one Resource
 * of PritaVikData that keeps the remote status.
 */
package app.pritavik

import app.follower.FollowerItem
import app.resource.Resource
import app.resource.Status
import com.talmetec.inreports.data.remote.selffriendship.model.FollowerResponse
import io.reactivex.functions.BiFunction as c_2

class PritaVikCombiner : c_2<List<FollowerItem>, Resource<FollowerResponse>, Resource<PritaVikData>> {

    override fun apply(
        localFollowers: List<FollowerItem>,
        remoteFollowers: Resource<FollowerResponse>
    ): Resource<PritaVikData> {
        // Missing remote data becomes an empty list, so the data is built even while loading or
        // after an error.
        val pritaVikData = PritaVikData(
            localFollowers,
            remoteFollowers.data?.friendshipUserList ?: ArrayList()
        )
        // Only the remote status decides the outcome; local followers never change it.
        return when (remoteFollowers.status) {
            Status.SUCCESS -> Resource(
                Status.SUCCESS,
                pritaVikData
            )
            // The error keeps the remote throwable alongside the partial data.
            Status.ERROR -> Resource(
                Status.ERROR,
                pritaVikData,
                remoteFollowers.throwable!!
            )
            Status.LOADING -> Resource(Status.LOADING, pritaVikData)
        }
    }
}
