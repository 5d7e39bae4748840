/*
 * Renders the profile screen from four LiveData streams, with one observer instance per mode. Mode
 * 0 takes the header state, mode 1 the feed, mode 2 the highlights, and any other mode the
 * friendship status. Each branch casts the emitted object to its own state type, so an instance
 * must only be registered on the matching stream. Each branch pushes the state into the fragment's
 * binding and calls executePendingBindings, so the views update immediately instead of waiting for
 * the next frame. The list branches also refill the fragment's adapters, the header branch drives
 * a spinning animator on the story ring, and the friendship branch opens a dialog when the status
 * carries an AppException.
 */
package app.userprofile;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.torvilio.TorviLioDialogFragment;
import app.torvilio.ProLaunchType;

import app.binding.ProfileBinding;

import com.talmetec.inreports.R;
import com.talmetec.inreports.data.remote.feed.model.UserFeedItem;
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;
import com.talmetec.inreports.data.remote.highlights.model.HighlightStory;
import com.talmetec.inreports.data.remote.highlights.model.UserHighlightsResponse;

import error.AppException;

import java.util.ArrayList;
import java.util.Objects;

/**
 * To handle states for the user profile screen
 */
public final class ProfileStateObserver implements Observer {
    public final int mode;

    public final UserProfileFragment fragment;

    /**
     * Holds the animator that is currently spinning the story ring, or null when the ring is idle.
     * It is kept on the instance so that a later emission can stop the animator an earlier one
     * started.
     */
    private ObjectAnimator storyStrokeAnimator;

    public ProfileStateObserver(UserProfileFragment userProfileFragment, int i) {
        this.mode = i;
        this.fragment = userProfileFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                UserProfileFragment userProfileFragment = this.fragment;
                UserProfileHeaderViewState userProfileHeaderViewState = (UserProfileHeaderViewState) obj;
                int i = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment, "this$0");
                // The ring spins while stories are loading. Any other status stops it.
                if (userProfileHeaderViewState.userStories.isLoading()) {
                    ProfileBinding loadingBinding = userProfileFragment.binding;
                    if (loadingBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageView imageViewStoryStroke = loadingBinding.imageViewStoryStroke;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageViewStoryStroke, "binding.imageViewStoryStroke");
                    // Any spinner left from an earlier loading emission is cancelled first.
                    // Without this, repeated loading emissions would stack several animators on
                    // the same view.
                    if (this.storyStrokeAnimator != null) {
                        this.storyStrokeAnimator.cancel();
                    }
                    // Animates one full turn from 0 to 360 degrees every 600 ms and repeats
                    // indefinitely. Repeat mode 1 restarts each lap from 0, and the linear
                    // interpolator removes easing, so the laps join without a pause.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageViewStoryStroke, View.ROTATION, 0.0f, 360.0f);
                    ofFloat.setDuration(600L);
                    ofFloat.setRepeatCount(ObjectAnimator.INFINITE);
                    ofFloat.setRepeatMode(1);
                    ofFloat.setInterpolator(new LinearInterpolator());
                    ofFloat.start();
                    this.storyStrokeAnimator = ofFloat;
                } else {
                    ProfileBinding idleBinding = userProfileFragment.binding;
                    if (idleBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Cancelling stops the ring at whatever angle it had reached. Clearing the
                    // field lets the next loading emission start from a clean state.
                    if (this.storyStrokeAnimator != null) {
                        this.storyStrokeAnimator.cancel();
                        this.storyStrokeAnimator = null;
                    }
                    idleBinding.imageViewStoryStroke.clearAnimation();
                }
                // The header state is bound on every emission, whether loading or loaded, after
                // the animator has been updated.
                ProfileBinding binding = userProfileFragment.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.setHeaderItem(userProfileHeaderViewState);
                ViewDataBinding viewDataBinding = userProfileFragment.binding;
                if (viewDataBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                return;
            }
            case 1: {
                UserProfileFragment userProfileFragment2 = this.fragment;
                UserProfileFeedViewState userProfileFeedViewState = (UserProfileFeedViewState) obj;
                int i2 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment2, "this$0");
                UserProfileFeedAdapter userProfileFeedAdapter = userProfileFragment2.feedAdapter;
                if (userProfileFeedAdapter != null) {
                    Objects.requireNonNull(userProfileFeedViewState);
                    // Builds a fresh list with one row state per UserFeedItem. A missing response
                    // or a null item list produces an empty list, which empties the feed.
                    ArrayList arrayList = new ArrayList();
                    UserFeedResponse userFeedResponse = userProfileFeedViewState.userFeedResource.data;
                    if (userFeedResponse != null) {
                        Iterable items = userFeedResponse.getItems();
                        if (items != null) {
                            for (UserFeedItem item : (Iterable<UserFeedItem>) items) {
                                arrayList.add(new UserProfileFeedItemViewState(item));
                            }
                        }
                    }
                    // The adapter's own list is replaced in place and every row is redrawn. There
                    // is no diffing, so each emission rebinds all visible rows.
                    userProfileFeedAdapter.getUserProfileFeedViewStateList().clear();
                    userProfileFeedAdapter.getUserProfileFeedViewStateList().addAll(arrayList);
                    userProfileFeedAdapter.notifyDataSetChanged();
                    ProfileBinding binding = userProfileFragment2.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setBannerItem(userProfileFeedViewState);
                    ViewDataBinding viewDataBinding = userProfileFragment2.binding;
                    if (viewDataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewDataBinding.executePendingBindings();
                    // Only a successful feed load resets the endless-scroll listener's loading
                    // flag to false. Loading and error emissions leave the flag unchanged.
                    if (userProfileFeedViewState.userFeedResource.isSuccess()) {
                        userProfileFragment2.endlessScrollListener.loading = false;
                        return;
                    }
                    return;
                }
                // Execution reaches this point only when the feed emits before the feed adapter
                // exists. That case throws rather than dropping the data silently.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userProfilePostAdapter");
                throw null;
            }
            case 2: {
                UserProfileFragment userProfileFragment3 = this.fragment;
                UserProfileHighlightsViewState userProfileHighlightsViewState = (UserProfileHighlightsViewState) obj;
                int i3 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment3, "this$0");
                UserProfileHighlightsAdapter userProfileHighlightsAdapter = userProfileFragment3.highlightsAdapter;
                if (userProfileHighlightsAdapter != null) {
                    Objects.requireNonNull(userProfileHighlightsViewState);
                    // Uses the same rebuild as the feed. There is one
                    // UserProfileHighlightItemViewState per tray HighlightStory, and the list is
                    // empty when the response or the tray is null.
                    ArrayList arrayList = new ArrayList();
                    UserHighlightsResponse userHighlightsResponse = userProfileHighlightsViewState.userHighlightsResource.data;
                    if (userHighlightsResponse != null) {
                        Iterable tray = userHighlightsResponse.getTray();
                        if (tray != null) {
                            for (HighlightStory story : (Iterable<HighlightStory>) tray) {
                                arrayList.add(new UserProfileHighlightItemViewState(story));
                            }
                        }
                    }
                    // The list is replaced in place and then fully redrawn, as in the feed branch.
                    userProfileHighlightsAdapter.getHighlightItemViewStateList().clear();
                    userProfileHighlightsAdapter.getHighlightItemViewStateList().addAll(arrayList);
                    userProfileHighlightsAdapter.notifyDataSetChanged();
                    ProfileBinding binding = userProfileFragment3.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.setSettingsItem(userProfileHighlightsViewState);
                    ViewDataBinding viewDataBinding = userProfileFragment3.binding;
                    if (viewDataBinding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    viewDataBinding.executePendingBindings();
                    return;
                }
                // Highlights that emit before the highlights adapter is set up end here with an
                // exception.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("storyHighlightsAdapter");
                throw null;
            }
            default: {
                UserProfileFragment userProfileFragment4 = this.fragment;
                UserFriendshipStatusViewState userFriendshipStatusViewState = (UserFriendshipStatusViewState) obj;
                int i4 = UserProfileFragment.companionMarker;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userProfileFragment4, "this$0");
                ProfileBinding binding = userProfileFragment4.binding;
                if (binding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The status is bound before any error handling. This way the views receive the
                // state even when a dialog follows.
                binding.setFeedItem(userFriendshipStatusViewState);
                ViewDataBinding viewDataBinding = userProfileFragment4.binding;
                if (viewDataBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                viewDataBinding.executePendingBindings();
                // Only an AppException opens the dialog. Any other throwable is bound like normal
                // data, and each emission that carries an AppException shows a new dialog.
                if (userFriendshipStatusViewState.friendshipStatusResource.throwable instanceof AppException) {
                    FragmentActivity activity = userProfileFragment4.getActivity();
                    // No dialog appears without an activity, because showing it needs the
                    // activity's support fragment manager.
                    if (activity != null) {
                        String string = userProfileFragment4.getString(R.string.follow_limit_exceeded);
                        // The subtitle is formatted with a fixed "5" as its argument, not with a
                        // value taken from the error.
                        String string2 = userProfileFragment4.getString(R.string.follow_limit_daily, "5");
                        ProLaunchType proLaunchType = ProLaunchType.FOLLOW_LIMIT;
                        TorviLioDialogFragment torviLioDialogFragment = new TorviLioDialogFragment();
                        Bundle bundle = new Bundle();
                        if (string != null) {
                            bundle.putString("KEY_BUNDLE_TITLE", string);
                        }
                        if (string2 != null) {
                            bundle.putString("KEY_BUNDLE_SUBTITLE", string2);
                        }
                        // The title, subtitle and launch type all travel in the dialog's arguments
                        // bundle, which is set before show is called.
                        bundle.putSerializable("KEY_BUNDLE_PRO_LAUNCH_TYPE", proLaunchType);
                        torviLioDialogFragment.setArguments(bundle);
                        torviLioDialogFragment.show(activity.getSupportFragmentManager(), "");
                    }
                }
                return;
            }
        }
    }
}
