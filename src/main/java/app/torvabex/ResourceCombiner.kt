/*
 * Merges two stream values into one result, with kind choosing the shape: 0 builds
 * CoreAnalyticMetaData, 1 filters story viewers against followers, and any other kind builds an
 * InvalidDataState from a File list and a FileInfo list. Type arguments are cast unchecked, so
 * callers must pass what the kind expects.
 */
package app.torvabex

import app.feed.UserFeedItemEntity
import app.recorder.FileInfo
import java.io.File
import app.follower.FollowerItem
import invaliddata.InvalidDataState
import app.resource.Resource
import app.resource.Status
import app.selfinfo2.SelfInfo
import app.stories2.StoryViewerEntity
import io.reactivex.functions.BiFunction as c_2

class ResourceCombiner(private val kind: Int) : c_2<Any, Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any): Any {
        return when (kind) {
            0 -> CoreAnalyticMetaData(
                t1 as Resource<SelfInfo>, t2 as Resource<List<UserFeedItemEntity>>
            )
            1 -> {
                fun getResource(): Resource<List<StoryViewerEntity>> {
                    val allTorvaBexResource = t1 as Resource<List<StoryViewerEntity>>
                    val myFollowersResource = t2 as Resource<List<FollowerItem>>
                    // Loading wins over error: if either input is still loading, the result is
                    // LOADING with an empty list.
                    if (allTorvaBexResource.status == Status.LOADING || myFollowersResource.status == Status.LOADING) {
                        return Resource(
                            Status.LOADING, ArrayList(),
                        )
                    }
                    if (allTorvaBexResource.status == Status.ERROR || myFollowersResource.status == Status.ERROR) {
                        // The viewer error's throwable comes first; if neither has one, a fixed
                        // IllegalStateException is used.
                        val throwable: Throwable? = allTorvaBexResource.throwable ?: myFollowersResource.throwable
                        return Resource(
                            Status.ERROR, ArrayList(), throwable ?: IllegalStateException("Try again later")
                        )
                    }

                    // viewers who already follow are left out
                    val map = HashSet<String>()
                    for(item in myFollowersResource.data ?: listOf())
                    {
                        map.add(item.userId)
                    }

                    // Example: viewers a, b, c and followers b give SUCCESS [a, c]; null data on
                    // either side counts as empty.
                    return Resource(Status.SUCCESS, (allTorvaBexResource.data ?: listOf()).filterNot { map.contains(it.userId) })
                }
                getResource()
            }
            else -> InvalidDataState(t1 as List<File>, t2 as List<FileInfo>)
        }

    }
}
