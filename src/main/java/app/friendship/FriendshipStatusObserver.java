/*
 * Applies the result of a per-user status request to one row of the friendship list already held
 * in the view model's viewState. accept finds the first list item whose user id equals the
 * captured user's id and replaces that item's friendshipUserModel resource according to the
 * incoming status. It then sets the same FriendshipListViewState back on viewState. Both kind
 * branches run the same steps. When there is no current state, no list data or no matching row,
 * nothing is changed or published.
 */
package app.friendship;

import app.friendship.list.FriendshipUserListItemViewState;
import app.friendship.list.FriendshipUserModel;
import app.resource.Resource;
import app.resource.Status;
import functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import runtime.Intrinsics;

public final class FriendshipStatusObserver implements Consumer {

    /**
     * Both branches behave the same, so kind 0 and any other value give identical results.
     */
    public final int kind;
    public final FriendshipListViewModel viewModel;
    /**
     * Identifies the row by userId and supplies the model stored for ERROR and LOADING results.
     */
    public final FriendshipUserModel user;

    public FriendshipStatusObserver(FriendshipListViewModel viewModel, FriendshipUserModel user, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.user = user;
    }

    @Override
    public final void accept(Object resource) {
        switch (this.kind) {
            case 0: {
                FriendshipListViewModel viewModel = this.viewModel;
                FriendshipUserModel friendshipUserModel = this.user;
                Resource<FriendshipUserModel> resource2 = (Resource<FriendshipUserModel>) resource;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel, "$friendshipUserModel");
                FriendshipListViewState viewState = viewModel.viewState.getValue();
                Object obj = null;
                // A null view state, a null list resource or null data all yield no iterable, so
                // the lookup is skipped and nothing is published.
                Iterable friendshipUserListItemViewStateList = viewState != null && viewState.friendshipUserModelList != null ? (ArrayList) viewState.friendshipUserModelList.data : null;
                if (friendshipUserListItemViewStateList != null) {
                    Iterator iterator = friendshipUserListItemViewStateList.iterator();
                    Object next = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        Object next2 = iterator.next();
                        FriendshipUserModel friendshipUserModel2 = ((FriendshipUserListItemViewState) next2).friendshipUserModel.data;
                        // A row whose resource holds no data compares as a null id. Only the first
                        // match is taken, so rows with a duplicate id are left untouched.
                        if (Intrinsics.areEqual(friendshipUserModel2 == null ? null : friendshipUserModel2.userId, friendshipUserModel.userId)) {
                            next = next2;
                            break;
                        }
                    }
                    obj = next;
                }

                FriendshipUserListItemViewState friendshipUserListItemViewState = (FriendshipUserListItemViewState) obj;
                if (friendshipUserListItemViewState != null) {
                    // Ordinal 0 stores the incoming resource itself, so its data replaces the
                    // row's model. Ordinals 1 and 2 keep the captured user as data but mark the
                    // row ERROR or LOADING. Any other ordinal leaves the row as it was but still
                    // re-emits.
                    int ordinal = resource2.status.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // loading
                                friendshipUserListItemViewState.friendshipUserModel = new Resource<>(Status.LOADING, friendshipUserModel, null, 4);
                            }
                        } else {
                            // error case
                            Throwable th = resource2.throwable;
                            // An ERROR result must carry a throwable, or this check fails before
                            // the row changes.
                            Intrinsics.checkNotNull(th);
                            friendshipUserListItemViewState.friendshipUserModel = new Resource<>(Status.ERROR, friendshipUserModel, th, null);
                        }
                    } else {
                        friendshipUserListItemViewState.friendshipUserModel = resource2;
                    }
                    // re-emit the current state so observers refresh
                    FriendshipListViewState viewState2 = viewModel.viewState.getValue();
                    // The row was mutated in place, so the same state object is set again. If
                    // viewState now holds null, nothing is published.
                    if (viewState2 != null) {
                        viewModel.viewState.setValue(viewState2);
                    }
                }
                break;
            }
            // Any kind other than 0 runs the same lookup and update as case 0.
            default: {
                FriendshipListViewModel viewModel2 = this.viewModel;
                FriendshipUserModel friendshipUserModel3 = this.user;
                Resource<FriendshipUserModel> resource3 = (Resource<FriendshipUserModel>) resource;
                Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Intrinsics.checkNotNullParameter(friendshipUserModel3, "$friendshipUserModel");
                FriendshipListViewState viewState3 = viewModel2.viewState.getValue();
                Object obj2 = null;
                Iterable friendshipUserListItemViewStateList2 = viewState3 != null && viewState3.friendshipUserModelList != null ? (ArrayList) viewState3.friendshipUserModelList.data : null;
                if(friendshipUserListItemViewStateList2 != null) {
                    Iterator iterator2 = friendshipUserListItemViewStateList2.iterator();
                    Object obj3 = null;
                    while (true) {
                        if(!iterator2.hasNext()) {
                            obj3 = null;
                            break;
                        } else {
                            Object next3 = iterator2.next();
                            FriendshipUserModel friendshipUserModel4 = ((FriendshipUserListItemViewState) next3).friendshipUserModel.data;
                            // Matching is by userId only, with the same null-data handling as the
                            // first branch.
                            if(Intrinsics.areEqual(friendshipUserModel4 == null ? null : friendshipUserModel4.userId, friendshipUserModel3.userId)) {
                                obj3 = next3;
                                break;
                            }
                        }
                    }
                    obj2 = obj3;
                }
                FriendshipUserListItemViewState friendshipUserListItemViewState2 = (FriendshipUserListItemViewState) obj2;
                if(friendshipUserListItemViewState2 != null) {
                    // Ordinal 0 stores the result as is, ordinals 1 and 2 wrap the captured user,
                    // and other ordinals leave the row unchanged.
                    int ordinal2 = resource3.status.ordinal();
                    if(ordinal2 != 0) {
                        if(ordinal2 != 1) {
                            if(ordinal2 == 2) {
                                // loading
                                friendshipUserListItemViewState2.friendshipUserModel = new Resource<>(Status.LOADING, friendshipUserModel3, null, 4);
                            }
                        } else {
                            // error case
                            Throwable th4 = resource3.throwable;
                            // A missing throwable on an ERROR result fails here.
                            Intrinsics.checkNotNull(th4);
                            friendshipUserListItemViewState2.friendshipUserModel = new Resource<>(Status.ERROR, friendshipUserModel3, th4, null);
                        }
                    } else {
                        friendshipUserListItemViewState2.friendshipUserModel = resource3;
                    }
                    // re-emit the current state so observers refresh
                    FriendshipListViewState viewState4 = viewModel2.viewState.getValue();
                    // Setting the existing state again is how the in-place change reaches
                    // viewState's observers.
                    if(viewState4 != null) {
                        viewModel2.viewState.setValue(viewState4);
                    }
                }
                break;
            }
        }
    }
}
