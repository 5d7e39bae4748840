/*
 * Handles taps on the profile screen, with one action per mode fixed at construction. Mode 0 goes
 * back through the host activity, and mode 1 sends a friendship request for the viewed user. Mode
 * 2 asks for storage permission to download the best-quality profile picture, and any other mode
 * opens the user's story. Every branch reads the current LiveData values of the fragment's
 * UserFeedViewModel at tap time, and a tap does nothing when the value it needs is absent. The
 * friendship request runs on the io scheduler and is delivered on the main thread to
 * UserProfileResultConsumer. Its subscription is kept in the view model's disposables.
 */
package app.userprofile;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.click.BaseFragment;

import com.talmetec.inreports.data.remote.search.model.UserFriendshipStatus;
import com.talmetec.inreports.data.remote.story.model.StoryData;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfo;
import com.talmetec.inreports.data.remote.userinfo.model.UserInfoKt;
import com.talmetec.inreports.data.remote.userinfo.model.UserProfilePic;

import app.downloading.DownloadData;
import app.downloading.DownloadDataItem;

import app.friendship3.FriendshipDependencies;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import friendship.FriendshipRequestSupplier;

import java.util.Objects;

import app.resource.Resource;

import app.story.StoryItemFragment;

/**
 * To handle clicks on the user profile screen.
 */
public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Every value other than 0, 1 and 2 falls through to the
     * story-opening branch.
     */
    public final int mode;

    public final UserProfileFragment fragment;

    public ProfileClickListener(UserProfileFragment userProfileFragment, int i) {
        this.mode = i;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        UserProfilePic profilePic;
        Resource resource;
        UserInfo userInfo;
        switch (this.mode) {
            case 0:
                UserProfileFragment userProfileFragment = this.fragment;
                int i = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
                // A detached fragment has no activity, and in that case the back press is skipped.
                ComponentActivity activity = userProfileFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                final UserProfileFragment userProfileFragment2 = this.fragment;
                int i2 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment2, "this$0");
                final UserFeedViewModel userFeedViewModel = (UserFeedViewModel) userProfileFragment2.getViewModel();
                // A missing status state or a null following flag both count as not following. For
                // example, a tap before any status has loaded ends up in the final branch because
                // the outgoing-request check also finds nothing.
                UserFriendshipStatusViewState userFriendshipStatusViewState = userFeedViewModel.searchState.getValue();
                boolean booleanValue = false;
                if (userFriendshipStatusViewState != null) {
                    UserFriendshipStatus data2 = userFriendshipStatusViewState.friendshipStatusResource.data;
                    Boolean following = data2 != null ? data2.getFollowing() : null;
                    booleanValue = following != null ? following : false;
                }
                Observable request;
                // Already following or a pending outgoing request sends request type 2, otherwise type 1
                if (booleanValue) {
                    FriendshipDependencies friendshipDependencies = userFeedViewModel.friendshipRepository;
                    String str = userFeedViewModel.userId;
                    // userId is an uninitialised Kotlin property until the view model sets it. A
                    // tap before that throws UninitializedPropertyAccessException and sends
                    // nothing.
                    if (str == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userId");
                        throw null;
                    }
                    Objects.requireNonNull(friendshipDependencies);
                    request = Observable.create(new FriendshipRequestSupplier(friendshipDependencies, str, 2));
                } else {
                    // The status is read a second time here. Only a non-null outgoingRequest flag
                    // can replace the false carried over from the following check.
                    UserFriendshipStatusViewState userFriendshipStatusViewState2 = userFeedViewModel.searchState.getValue();
                    if (userFriendshipStatusViewState2 != null) {
                        UserFriendshipStatus data3 = userFriendshipStatusViewState2.friendshipStatusResource.data;
                        Boolean outgoingRequest = data3 != null ? data3.getOutgoingRequest() : null;
                        if (outgoingRequest != null) {
                            booleanValue = outgoingRequest;
                        }
                    }
                    if (booleanValue) {
                        FriendshipDependencies friendshipDependencies2 = userFeedViewModel.friendshipRepository;
                        String str2 = userFeedViewModel.userId;
                        if (str2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userId");
                            throw null;
                        }
                        Objects.requireNonNull(friendshipDependencies2);
                        request = Observable.create(new FriendshipRequestSupplier(friendshipDependencies2, str2, 2));
                    } else {
                        FriendshipDependencies friendshipDependencies3 = userFeedViewModel.friendshipRepository;
                        String str3 = userFeedViewModel.userId;
                        if (str3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userId");
                            throw null;
                        }
                        Objects.requireNonNull(friendshipDependencies3);
                        request = Observable.create(new FriendshipRequestSupplier(friendshipDependencies3, str3, 1));
                    }
                }
                // Work is subscribed on Schedulers.io to keep it off the main thread, and results
                // are observed on the main thread for the consumer. The disposable is registered
                // in the view model's disposables so it is not lost.
                AppUtils.addDisposable(userFeedViewModel.disposables, request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UserProfileResultConsumer(userFeedViewModel, 6)));
                return;
            case 2:
                UserProfileFragment userProfileFragment3 = this.fragment;
                int i3 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment3, "this$0");
                UserProfileHeaderViewState value = ((UserFeedViewModel) userProfileFragment3.getViewModel()).profileState.getValue();
                String str4 = null;
                // Walks the chain of header state, user-info resource, user info and
                // highest-quality picture in order. A null at any step leaves the URL null, and
                // the tap then does nothing.
                if (!(value == null || (resource = value.userInfoResource) == null || (userInfo = (UserInfo) resource.data) == null || (profilePic = UserInfoKt.highestProfileQualityCandidate(userInfo)) == null)) {
                    str4 = profilePic.getUrl();
                }
                if (str4 != null) {
                    // The single URL is wrapped in a one-item DownloadData. From here the fragment
                    // handles the request through requestStoragePermission.
                    userProfileFragment3.requestStoragePermission(new DownloadData(CollectionsKt.arrayListOf(new DownloadDataItem[]{new DownloadDataItem(str4)})));
                    return;
                }
                return;
            default:
                BaseFragment baseFragment = this.fragment;
                int i4 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                UserProfileHeaderViewState value2 = ((UserFeedViewModel) baseFragment.getViewModel()).profileState.getValue();
                // Only story data already present in the header state opens a story. A stories
                // resource without data leaves data null, and the tap is ignored.
                Resource storiesResource = value2 != null ? value2.userStories : null;
                StoryData data = storiesResource != null ? (StoryData) storiesResource.data : null;
                if (data != null) {
                    Fragment storyItemFragment = new StoryItemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_BUNDLE_STORY_DATA", data);
                    bundle.putBoolean("KEY_BUNDLE_IS_IN_STORY_FLOW", false);
                    // Arguments are attached before navigateToFragment, so the new fragment has
                    // them when it is created.
                    storyItemFragment.setArguments(bundle);
                    baseFragment.navigateToFragment(storyItemFragment);
                    return;
                }
                return;
        }
    }
}
