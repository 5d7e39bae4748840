/*
 * Loads one of five friendship lists, selected by MyFriendshipState, and applies follow and
 * unfollow results to its rows, publishing everything through a single LiveData of
 * FriendshipListViewState. sync should run first: it records the mode and seeds the state with a
 * null list. It then subscribes to the matching source on the io scheduler and delivers results on
 * the main thread. Each delivery replaces the whole list with rows built from the source users,
 * and updateFriendship and unfollow later swap single rows by user id. Every subscription goes
 * into disposables, and loadDisposable tracks the current load so a new sync can drop it.
 */
package app.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.click.DisposableViewModel
import app.friendship5.FriendshipListRepository
import app.friendship.list.FriendshipUserListItemViewState
import app.friendship.list.FriendshipUserModel
import app.resource.Resource
import app.resource.Status
import followers.FollowingAndFollowersLoader
import friendship.FollowListLoader
import app.friendship2.FriendshipCombiner
import app.store.FollowingUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FriendshipListViewModel(
    private val myFriendshipRepository: FriendshipListRepository,
    private val notFollowingBackUseCase: FollowListLoader,
    private val notFollowingMeBackUseCase: FollowingAndFollowersLoader,
    private val followingEachOtherUseCase: FriendshipCombiner
) :
    DisposableViewModel() {
    /**
     * Null until the first sync; every later write copies the current value, so while it is null
     * those writes leave it null.
     */
    private val viewState = MutableLiveData<FriendshipListViewState?>()
    fun getViewState(): LiveData<FriendshipListViewState?> = viewState
    private var myFriendshipState: MyFriendshipState? = null
    /**
     * Subscription of the most recent list load, kept apart from row actions so sync can remove
     * just this one.
     */
    private var loadDisposable: Disposable? = null

    fun sync(myFriendshipState: MyFriendshipState) {
        this.myFriendshipState = myFriendshipState
        // Drops the previous load from disposables before loadDisposable is overwritten; follow
        // and unfollow subscriptions stay registered.
        loadDisposable?.let { disposables.remove(it) }
        // Seeds a non-null state without a list so the callbacks below have something to copy;
        // observers first receive this state with a null list.
        viewState.value = FriendshipListViewState(null, myFriendshipState)

        // The when covers every enum value, so each path assigns loadDisposable before it is added
        // to disposables after the when.
        when (myFriendshipState) {
            MyFriendshipState.ALL_FOLLOWING -> {
                // Only the result's data is read, not its status, so null data yields an empty
                // SUCCESS list; for example, three followings give three rows, each SUCCESS and
                // tagged with the mode.
                loadDisposable = myFriendshipRepository.getFollowings().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        viewState.value = viewState.value?.copy(
                            friendshipUserModelList = Resource<ArrayList<FriendshipUserListItemViewState>>(
                                Status.SUCCESS, ArrayList(
                                    it.data.orEmpty().mapNotNull { i ->
                                        viewState.value?.friendshipUserModelList?.data?.any { u -> u.friendshipUserModel.data?.userId == i.accountId }.takeIf { it == false }.let {
                                            // A row wraps the user's asModel() in a SUCCESS
                                            // Resource together with the mode passed to sync.
                                            FriendshipUserListItemViewState(
                                                Resource(
                                                    Status.SUCCESS, i.asModel()
                                                ), myFriendshipState
                                            )
                                        }
                                    }
                                )
                            )
                        )
                    })
            }

            MyFriendshipState.ALL_FOLLOWER -> {
                // Same mapping as the followings branch, fed by getFollowers instead.
                loadDisposable = myFriendshipRepository.getFollowers().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        viewState.value = viewState.value?.copy(
                            friendshipUserModelList = Resource<ArrayList<FriendshipUserListItemViewState>>(
                                Status.SUCCESS, ArrayList(
                                    it.data.orEmpty().mapNotNull { i ->
                                        viewState.value?.friendshipUserModelList?.data?.any { u -> u.friendshipUserModel.data?.userId == i.accountId }.takeIf { it == false }.let {
                                            FriendshipUserListItemViewState(
                                                Resource(
                                                    Status.SUCCESS, i.asModel()
                                                ), myFriendshipState
                                            )
                                        }
                                    }
                                )
                            )
                        )
                    })
            }

            MyFriendshipState.NOT_FOLLOWING_ME_BACK -> {
                // The loader's data is cast to a nullable List<FollowingUser>, and null data again
                // gives an empty list.
                loadDisposable = notFollowingMeBackUseCase.transform().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        viewState.value = viewState.value?.copy(
                            friendshipUserModelList = Resource<ArrayList<FriendshipUserListItemViewState>>(
                                Status.SUCCESS, ArrayList(
                                    (it.data as List<FollowingUser>?).orEmpty().map { i ->
                                        viewState.value?.friendshipUserModelList?.data?.any { u -> u.friendshipUserModel.data?.userId == i.accountId }.takeIf { it == false }.let {
                                            FriendshipUserListItemViewState(
                                                Resource(
                                                    Status.SUCCESS, i.asModel()
                                                ), myFriendshipState
                                            )
                                        }
                                    }.filterNotNull()
                                )
                            )
                        )
                    })
            }

            MyFriendshipState.I_AM_NOT_FOLLOWING_BACK -> {
                // Rows come from map followed by filterNotNull, which gives the same list shape as
                // the mapNotNull used in the first two branches.
                loadDisposable = notFollowingBackUseCase.transform()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        viewState.value = viewState.value?.copy(
                            friendshipUserModelList = Resource<ArrayList<FriendshipUserListItemViewState>>(
                                Status.SUCCESS, ArrayList(
                                    it.data.orEmpty().map { i ->
                                        viewState.value?.friendshipUserModelList?.data?.any { u -> u.friendshipUserModel.data?.userId == i.accountId }.takeIf { it == false }.let {
                                            FriendshipUserListItemViewState(
                                                Resource(
                                                    Status.SUCCESS, i.asModel()
                                                ), myFriendshipState
                                            )
                                        }
                                    }.filterNotNull()
                                )
                            )
                        )
                    })
            }

            MyFriendshipState.FOLLOWING_EACH -> {
                // Users returned by the combiner become rows in the same way as in the other
                // branches.
                loadDisposable = followingEachOtherUseCase.transform()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        viewState.value = viewState.value?.copy(
                            friendshipUserModelList = Resource<ArrayList<FriendshipUserListItemViewState>>(
                                Status.SUCCESS, ArrayList(
                                    it.data.orEmpty().map { i ->
                                        viewState.value?.friendshipUserModelList?.data?.any { u -> u.friendshipUserModel.data?.userId == i.accountId }.takeIf { it == false }.let {
                                            FriendshipUserListItemViewState(
                                                Resource(
                                                    Status.SUCCESS, i.asModel()
                                                ), myFriendshipState
                                            )
                                        }
                                    }.filterNotNull()
                                )
                            )
                        )
                    })
            }
        }
        // Registered last so that disposables holds the load started by this call.
        loadDisposable?.let { disposables.add(it) }
    }

    fun updateFriendship(itemViewState: FriendshipUserListItemViewState) {
        // Ignore clicks while a friendship request for this user is still running
        if (!itemViewState.friendshipUserModel.isLoading()) {
            // A following user, or one with a pending outgoing request, goes to unfollow; anyone
            // else is followed. The data!! calls require rows that carry data.
            if (itemViewState.friendshipUserModel.data?.following == true) {
                unfollow(itemViewState.friendshipUserModel.data!!)
            } else if (itemViewState.friendshipUserModel.data?.outgoingRequest == true) {
                unfollow(itemViewState.friendshipUserModel.data!!)
            } else {
                val friendshipUserModel = itemViewState.friendshipUserModel.data!!
                // Each emission from follow replaces the matching row with the emitted Resource,
                // so a LOADING emission makes the guard above ignore clicks on that row until a
                // later emission arrives.
                disposables.add(
                    myFriendshipRepository.follow(friendshipUserModel).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                            viewState.value = viewState.value?.copy(
                                friendshipUserModelList = viewState.value?.friendshipUserModelList?.data
                                    ?.map {
                                        // Rows match by userId, not by identity: with rows A, B, C
                                        // and B followed, the list becomes A, B holding the
                                        // result, C. The state read here is the one current when
                                        // the result lands.
                                        if (it.friendshipUserModel.data?.userId == friendshipUserModel.userId)
                                            it.copy(friendshipUserModel = result)
                                        else
                                            it
                                    }
                                    ?.let {
                                        // The rebuilt list is labelled SUCCESS whatever the row
                                        // results are; a null list stays null.
                                        Resource(Status.SUCCESS, ArrayList(it))
                                    }
                            )
                        })
                )
            }
        }
    }

    /**
     * Public, and also reached from updateFriendship for both followed users and pending requests;
     * rows are swapped by userId exactly as for follow.
     */
    fun unfollow(friendshipUserModel: FriendshipUserModel) {
        disposables.add(
            myFriendshipRepository.unfollow(friendshipUserModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ result ->
                    viewState.value = viewState.value?.copy(
                        friendshipUserModelList = viewState.value?.friendshipUserModelList?.data
                            ?.map {
                                if (it.friendshipUserModel.data?.userId == friendshipUserModel.userId)
                                    it.copy(friendshipUserModel = result)
                                else
                                    it
                            }
                            ?.let {
                                Resource(Status.SUCCESS, ArrayList(it))
                            }
                    )
                })
        )
    }
}
