/*
 * Turns a status-tagged list of followed or follower records into the friendship list view state
 * and publishes it on the view model. The int fixed at construction picks a branch in accept:
 * kinds 0, 2 and the default read FollowingUser entries, kinds 1 and 3 read FollowerItem entries,
 * and each branch stamps the result with its own FollowFilter. Every branch converts each record
 * into a FriendshipUserModel wrapped in a SUCCESS resource and pairs it with the view model's
 * friendshipPageState. It then wraps the whole list with a status mirroring the incoming one. Each
 * call ends by replacing viewModel.viewState through setValue.
 */
package app.friendship;

import app.follower.FollowerItem;
import app.friendship.list.FriendshipUserListItemViewState;
import app.friendship.list.FriendshipUserModel;
import app.resource.Resource;
import app.resource.Status;
import app.store.FollowingUser;
import exceptions.UnreachableBranchException;
import functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import runtime.Intrinsics;

/**
 * One class serves five list feeds, and the casts inside accept assume the caller matched kind to
 * the element type of the list it receives.
 */
public final class FollowListObserver implements Consumer {

    /**
     * Selects the branch in accept: 0 ALL_FOLLOWING, 1 ALL_FOLLOWER, 2 NOT_FOLLOWING_ME_BACK, 3
     * I_AM_NOT_FOLLOWING_BACK, and any other value FOLLOWING_EACH.
     */
    public final int kind;
    /**
     * Supplies the friendshipPageState read for each item and holds the viewState this observer
     * overwrites.
     */
    public final FriendshipListViewModel viewModel;

    public FollowListObserver(FriendshipListViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object it) {
        // The branches differ only in the element type read, the first trailing flag passed to
        // FriendshipUserModel, and the filter placed on the published state.
        switch (this.kind) {
            case 0: {
                // following
                FriendshipListViewModel viewModel = this.viewModel;
                // Unchecked cast: the argument must be a Resource whose data, when present, is a
                // list of FollowingUser.
                Resource<List<?>> it2 = (Resource<List<?>>) it;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null argument fails here, before any list is built or state is published.
                Intrinsics.checkNotNullExpressionValue(it2, "it");

                // Built fresh on each call, so a new list and new item states are published every
                // time.
                ArrayList<FriendshipUserListItemViewState> friendshipUserListItemViewStateList = new ArrayList<>();
                List<?> followingEntities = it2.data;
                // Null data still has its status forwarded below. For example, LOADING with null
                // data publishes LOADING with zero items.
                if (followingEntities != null) {
                    Iterator iterator = followingEntities.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullParameter((FollowingUser) next, "followingEntity");
                        // Each entry becomes its own SUCCESS resource whatever the outer status
                        // is. The id, names, privacy, picture and verification fields are copied,
                        // and the first of the three trailing flags is true for FollowingUser
                        // entries.
                        Resource<FriendshipUserModel> resource = new Resource<>(Status.SUCCESS, new FriendshipUserModel(((FollowingUser) next).userId, ((FollowingUser) next).username, ((FollowingUser) next).fullName, ((FollowingUser) next).isPrivate, ((FollowingUser) next).profilePicId, ((FollowingUser) next).profilePicUrl, ((FollowingUser) next).isVerified, true, false, false), null, 4);
                        // Read once per item. friendshipPageState must be assigned before a
                        // non-empty list arrives, or the first item throws. An empty or null list
                        // never reads it.
                        FollowFilter myFriendshipState = viewModel.friendshipPageState;
                        if (myFriendshipState == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("friendshipPageState");
                            throw null;
                        }
                        friendshipUserListItemViewStateList.add(new FriendshipUserListItemViewState(resource, myFriendshipState));
                    }
                }

                Resource<ArrayList<FriendshipUserListItemViewState>> resource1;
                // Ordinals map one to one: 0 publishes SUCCESS, 1 publishes ERROR and 2 publishes
                // LOADING, each carrying the converted list. Any other ordinal throws
                // UnreachableBranchException, so a new Status constant needs a branch here and in
                // every other case.
                int ordinal = it2.status.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new UnreachableBranchException();
                        }
                        resource1 = new Resource<>(Status.LOADING, friendshipUserListItemViewStateList, null, 4);
                    } else {
                        Throwable th = it2.throwable;
                        // An ERROR input must carry a throwable; a null one fails this check and
                        // nothing is published.
                        Intrinsics.checkNotNull(th);
                        resource1 = new Resource<>(Status.ERROR, friendshipUserListItemViewStateList, th, null);
                    }
                } else {
                    resource1 = new Resource<>(Status.SUCCESS, friendshipUserListItemViewStateList, null, 4);
                }

                // The whole FriendshipListViewState is replaced and tagged with ALL_FOLLOWING, so
                // consumers can tell which feed produced the current list.
                viewModel.viewState.setValue(new FriendshipListViewState(resource1, FollowFilter.ALL_FOLLOWING));
                break;
            }
            // Follower feed: the same steps as case 0, except that elements are FollowerItem and
            // the first trailing flag is false.
            case 1: {
                // follower
                FriendshipListViewModel viewModel2 = this.viewModel;
                Resource<List<?>> it3 = (Resource<List<?>>) it;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullExpressionValue(it3, "it");

                ArrayList<FriendshipUserListItemViewState> friendshipUserListItemViewStateList2 = new ArrayList<>();
                List<?> followingEntities2 = it3.data;
                if (followingEntities2 != null) {
                    Iterator iterator2 = followingEntities2.iterator();
                    while (iterator2.hasNext()) {
                        Object next2 = iterator2.next();
                        Intrinsics.checkNotNullParameter((FollowerItem) next2, "followerEntity");
                        // Unlike the FollowingUser branches, this passes false as the first of the
                        // three trailing flags.
                        Resource<FriendshipUserModel> resource2 = new Resource<>(Status.SUCCESS, new FriendshipUserModel(((FollowerItem) next2).userId, ((FollowerItem) next2).username, ((FollowerItem) next2).fullName, ((FollowerItem) next2).isPrivate, ((FollowerItem) next2).profilePicId, ((FollowerItem) next2).profilePicUrl, ((FollowerItem) next2).isVerified, false, false, false), null, 4);
                        // Same precondition as above: an unset friendshipPageState throws on the
                        // first follower item.
                        FollowFilter myFriendshipState2 = viewModel2.friendshipPageState;
                        if (myFriendshipState2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("friendshipPageState");
                            throw null;
                        }
                        friendshipUserListItemViewStateList2.add(new FriendshipUserListItemViewState(resource2, myFriendshipState2));
                    }
                }

                Resource<ArrayList<FriendshipUserListItemViewState>> resource3;
                // The same ordinal mapping as case 0. A LOADING or ERROR input still carries
                // whatever items were converted.
                int ordinal2 = it3.status.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            throw new UnreachableBranchException();
                        }
                        resource3 = new Resource<>(Status.LOADING, friendshipUserListItemViewStateList2, null, 4);
                    } else {
                        Throwable th3 = it3.throwable;
                        // An ERROR input without a throwable fails here before anything is
                        // published.
                        Intrinsics.checkNotNull(th3);
                        resource3 = new Resource<>(Status.ERROR, friendshipUserListItemViewStateList2, th3, null);
                    }
                } else {
                    resource3 = new Resource<>(Status.SUCCESS, friendshipUserListItemViewStateList2, null, 4);
                }

                // Published under ALL_FOLLOWER, replacing whatever state the previous emission
                // left.
                viewModel2.viewState.setValue(new FriendshipListViewState(resource3, FollowFilter.ALL_FOLLOWER));
                break;
            }
            // Reads FollowingUser entries exactly as case 0 and differs only in publishing under
            // NOT_FOLLOWING_ME_BACK.
            case 2: {
                // notFollowingMeBack
                FriendshipListViewModel viewModel3 = this.viewModel;
                Resource<List<?>> it4 = (Resource<List<?>>) it;
                Intrinsics.checkNotNullParameter(viewModel3, "this$0");
                Intrinsics.checkNotNullExpressionValue(it4, "it");

                // Raw list type, but only FriendshipUserListItemViewState instances are added to
                // it.
                ArrayList friendshipUserListItemViewStateList3 = new ArrayList();
                List<?> followingEntities3 = it4.data;
                if(followingEntities3 != null) {
                    Iterator iterator3 = followingEntities3.iterator();
                    while (iterator3.hasNext()) {
                        Object next3 = iterator3.next();
                        Intrinsics.checkNotNullParameter((FollowingUser) next3, "followingEntity");
                        Resource<FriendshipUserModel> resource4 = new Resource<>(Status.SUCCESS, new FriendshipUserModel(((FollowingUser) next3).userId, ((FollowingUser) next3).username, ((FollowingUser) next3).fullName, ((FollowingUser) next3).isPrivate, ((FollowingUser) next3).profilePicId, ((FollowingUser) next3).profilePicUrl, ((FollowingUser) next3).isVerified, true, false, false), null, 4);
                        // An unset friendshipPageState throws here only when the list has at least
                        // one entry.
                        FollowFilter myFriendshipState3 = viewModel3.friendshipPageState;
                        if(myFriendshipState3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("friendshipPageState");
                            throw null;
                        }
                        friendshipUserListItemViewStateList3.add(new FriendshipUserListItemViewState(resource4, myFriendshipState3));
                    }
                }

                Resource<ArrayList<FriendshipUserListItemViewState>> resource5;
                int ordinal3 = it4.status.ordinal();
                if(ordinal3 != 0) {
                    if(ordinal3 != 1) {
                        if(ordinal3 != 2) {
                            throw new UnreachableBranchException();
                        }
                        resource5 = new Resource<>(Status.LOADING, friendshipUserListItemViewStateList3, null, 4);
                    } else {
                        Throwable th5 = it4.throwable;
                        // An ERROR input without a throwable fails here.
                        Intrinsics.checkNotNull(th5);
                        resource5 = new Resource<>(Status.ERROR, friendshipUserListItemViewStateList3, th5, null);
                    }
                } else {
                    resource5 = new Resource<>(Status.SUCCESS, friendshipUserListItemViewStateList3, null, 4);
                }

                // Tagged NOT_FOLLOWING_ME_BACK so the view can tell this list from the plain
                // following list built in case 0.
                viewModel3.viewState.setValue(new FriendshipListViewState(resource5, FollowFilter.NOT_FOLLOWING_ME_BACK));
                break;
            }
            // Reads FollowerItem entries like case 1 and publishes under I_AM_NOT_FOLLOWING_BACK.
            case 3: {
                // iAmNotFollowingBack
                FriendshipListViewModel viewModel4 = this.viewModel;
                Resource<List<?>> it5 = (Resource<List<?>>) it;
                Intrinsics.checkNotNullParameter(viewModel4, "this$0");
                Intrinsics.checkNotNullExpressionValue(it5, "it");

                ArrayList friendshipUserListItemViewStateList4 = new ArrayList();
                List<?> followingEntities4 = it5.data;
                if(followingEntities4 != null) {
                    Iterator iterator4 = followingEntities4.iterator();
                    while (iterator4.hasNext()) {
                        Object next4 = iterator4.next();
                        Intrinsics.checkNotNullParameter((FollowerItem) next4, "followerEntity");
                        // The first trailing flag is false, as in every FollowerItem branch.
                        Resource<FriendshipUserModel> resource6 = new Resource<>(Status.SUCCESS, new FriendshipUserModel(((FollowerItem) next4).userId, ((FollowerItem) next4).username, ((FollowerItem) next4).fullName, ((FollowerItem) next4).isPrivate, ((FollowerItem) next4).profilePicId, ((FollowerItem) next4).profilePicUrl, ((FollowerItem) next4).isVerified, false, false, false), null, 4);
                        FollowFilter myFriendshipState4 = viewModel4.friendshipPageState;
                        if(myFriendshipState4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("friendshipPageState");
                            throw null;
                        }
                        friendshipUserListItemViewStateList4.add(new FriendshipUserListItemViewState(resource6, myFriendshipState4));
                    }
                }

                Resource<ArrayList<FriendshipUserListItemViewState>> resource7;
                int ordinal4 = it5.status.ordinal();
                if(ordinal4 != 0) {
                    if(ordinal4 != 1) {
                        // An unknown status ordinal throws before viewState is touched, so the
                        // previous state stays visible.
                        if(ordinal4 != 2) {
                            throw new UnreachableBranchException();
                        }
                        resource7 = new Resource<>(Status.LOADING, friendshipUserListItemViewStateList4, null, 4);
                    } else {
                        Throwable th7 = it5.throwable;
                        Intrinsics.checkNotNull(th7);
                        resource7 = new Resource<>(Status.ERROR, friendshipUserListItemViewStateList4, th7, null);
                    }
                } else {
                    resource7 = new Resource<>(Status.SUCCESS, friendshipUserListItemViewStateList4, null, 4);
                }

                // Tagged I_AM_NOT_FOLLOWING_BACK to separate it from the ALL_FOLLOWER list built
                // from the same element type.
                viewModel4.viewState.setValue(new FriendshipListViewState(resource7, FollowFilter.I_AM_NOT_FOLLOWING_BACK));
                break;
            }
            // Catches every kind other than 0 to 3, including negative values, reads FollowingUser
            // entries and publishes under FOLLOWING_EACH.
            default: {
                // followingEach
                FriendshipListViewModel viewModel5 = this.viewModel;
                Resource<List<?>> it6 = (Resource<List<?>>) it;
                Intrinsics.checkNotNullParameter(viewModel5, "this$0");
                Intrinsics.checkNotNullExpressionValue(it6, "it");

                ArrayList friendshipUserListItemViewStateList5 = new ArrayList();
                List<?> followingEntities5 = it6.data;
                if(followingEntities5 != null) {
                    Iterator iterator5 = followingEntities5.iterator();
                    while (iterator5.hasNext()) {
                        Object next5 = iterator5.next();
                        Intrinsics.checkNotNullParameter((FollowingUser) next5, "followingEntity");
                        // The first trailing flag is true, as in the other FollowingUser branches.
                        Resource<FriendshipUserModel> resource8 = new Resource<>(Status.SUCCESS, new FriendshipUserModel(((FollowingUser) next5).userId, ((FollowingUser) next5).username, ((FollowingUser) next5).fullName, ((FollowingUser) next5).isPrivate, ((FollowingUser) next5).profilePicId, ((FollowingUser) next5).profilePicUrl, ((FollowingUser) next5).isVerified, true, false, false), null, 4);
                        FollowFilter myFriendshipState5 = viewModel5.friendshipPageState;
                        if(myFriendshipState5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("friendshipPageState");
                            throw null;
                        }
                        friendshipUserListItemViewStateList5.add(new FriendshipUserListItemViewState(resource8, myFriendshipState5));
                    }
                }

                Resource<ArrayList<FriendshipUserListItemViewState>> resource9;
                int ordinal5 = it6.status.ordinal();
                if(ordinal5 != 0) {
                    if(ordinal5 != 1) {
                        if(ordinal5 != 2) {
                            throw new UnreachableBranchException();
                        }
                        resource9 = new Resource<>(Status.LOADING, friendshipUserListItemViewStateList5, null, 4);
                    } else {
                        Throwable th9 = it6.throwable;
                        // An ERROR input without a throwable fails this check.
                        Intrinsics.checkNotNull(th9);
                        resource9 = new Resource<>(Status.ERROR, friendshipUserListItemViewStateList5, th9, null);
                    }
                } else {
                    resource9 = new Resource<>(Status.SUCCESS, friendshipUserListItemViewStateList5, null, 4);
                }

                // Publishing replaces the list and filter together, so a later emission from any
                // kind overwrites this one.
                viewModel5.viewState.setValue(new FriendshipListViewState(resource9, FollowFilter.FOLLOWING_EACH));
                break;
            }
        }
    }
}
