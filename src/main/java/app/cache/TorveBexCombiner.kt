/*
 * Folds the states of three resources into one status-only Resource<Unit>, used as the three-way
 * function of an RxJava combineLatest.
 */
package app.cache

import app.resource.Resource
import app.resource.Status
import io.reactivex.functions.Function3 as f_2

class TorveBexCombiner : f_2<Resource<*>, Resource<*>, Resource<*>, Resource<Unit>> {
    override fun apply(
        myFollowerList: Resource<*>,
        myFollowingList: Resource<*>,
        myFeedList: Resource<*>
    ): Resource<Unit> {
        val isLoading = (myFollowerList.isLoading()
                || myFollowingList.isLoading()
                || myFeedList.isLoading())
        val hasError = (myFollowerList.isError()
                || myFollowingList.isError()
                || myFeedList.isError())

        // Loading is checked before error, so if followers are loading while the feed has failed,
        // the result is LOADING.
        return when {
            isLoading -> {
                Resource<Unit>(Status.LOADING, Unit)
            }
            hasError -> {
                // Takes the first non-null throwable in argument order, or a generic Throwable if
                // none is set.
                Resource<Unit>(Status.ERROR, Unit, myFollowerList.throwable
                    ?: myFollowingList.throwable
                    ?: myFeedList.throwable ?: Throwable("Unexpected error"))
            }
            else -> {
                Resource<Unit>(Status.SUCCESS, Unit)
            }
        }
    }
}
