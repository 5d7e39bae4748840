package evdano

import app.resource.Resource
import app.resource.Status
import app.renravio.StoryRenravioUser
import app.stories2.StoryViewerEntity
import io.reactivex.functions.BiFunction as c_2

/**
 * type selects the branch: 0 filters story viewers, and any other value filters files against
 * records.
 */
class TordaRenCombiner(
    val type: Int
) : c_2<Any, Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(first: Any, second: Any): Any {
        when (type) {
            0 -> {
                val allTorvaBexResource = first as Resource<List<StoryViewerEntity>>
                val notifyStoryRenravioResource = second as Resource<List<StoryRenravioUser>>
                val errorStatus: Status = Status.ERROR
                val loadingStatus: Status = Status.LOADING
                // Loading on either side wins over error, so the result stays loading until both
                // sources settle.
                if (allTorvaBexResource.status == loadingStatus || notifyStoryRenravioResource.status == loadingStatus) {
                    return Resource(loadingStatus, mutableListOf<StoryViewerEntity>())
                }

                // Keeps the viewers' throwable first, then the renravio users', then a generic
                // exception if neither has one.
                if (allTorvaBexResource.status == errorStatus || notifyStoryRenravioResource.status == errorStatus) {
                    return Resource(
                        errorStatus,
                        mutableListOf<StoryViewerEntity>(),
                        allTorvaBexResource.throwable
                            ?: notifyStoryRenravioResource.throwable ?: IllegalStateException("Try again later")
                    )
                }

                // A set keeps each membership check cheap. Null data on either side gives an empty
                // success list.
                val userIds = HashSet<String>()
                notifyStoryRenravioResource.data?.forEach {
                    userIds.add(it.userId)
                }

                //Filter story viewers to keep only the renravio ones
                val filter = mutableListOf<StoryViewerEntity>()
                allTorvaBexResource.data?.forEach {
                    if (userIds.contains(it.userId)) {
                        filter.add(it)
                    }
                }
                return Resource(Status.SUCCESS, filter)
            }
            // Any other type is a file-download library's record filter, kept in
            // TordaRenCombinerLibraryParts.kt (out of the build).
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
