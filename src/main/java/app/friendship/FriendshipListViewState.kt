/*
 * Immutable snapshot of the friendship screen: the list Resource, null before a load, and the
 * mode. hasLoadingItems is true when any row is LOADING.
 */
package app.friendship

import app.friendship.list.FriendshipUserListItemViewState
import app.resource.Resource

data class FriendshipListViewState(@JvmField val friendshipUserModelList: Resource<ArrayList<FriendshipUserListItemViewState>>?, @JvmField val myFriendshipState: MyFriendshipState) {
    fun hasLoadingItems(): Boolean {
        return !friendshipUserModelList?.data?.filter { u -> u.friendshipUserModel.isLoading() }
            .isNullOrEmpty()
    }

    /** The list load itself failed (rows carry their own follow/unfollow errors). */
    fun hasError(): Boolean = friendshipUserModelList?.isError() == true

    /**
     * Scans every row and keeps the last errored one; with rows 2 and 5 in ERROR, row 5's
     * throwable is returned.
     */
    fun findError(): Throwable? {
        var error: Throwable? = null
        friendshipUserModelList?.data?.forEach {
            if (it.friendshipUserModel.isError())
                error = it.friendshipUserModel.throwable!!
        }
        return error
    }
}
