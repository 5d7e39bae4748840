/*
 * Feeds RxJava results back into ActiveTorvaBexViewModel, with the constructor id picking how an
 * emitted value is used. Id 0 takes a search query and starts a repository load on the io
 * scheduler, handing its result to a TaskDispatcher built with the view model and query. Ids 1 to
 * 5 take a Resource of viewers, store it in viewModel.viewersResource and publish a state copy
 * carrying it; id 4 first converts following users into story viewer entries. Any other id takes a
 * Boolean and publishes it as the pro-user flag. Each publish uses LiveData.setValue, which must
 * run on the main thread.
 */
package app.storyviewer2;

import androidx.lifecycle.MutableLiveData;

import app.dispatch.ActionDispatcher;
import app.dispatch.TaskDispatcher;
import app.resource.Resource;
import app.resource.Status;
import app.stories2.StoryViewerEntity;
import app.store.FollowingUser;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import story.viewer.StoryViewerSearchActionRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class StateConsumer implements Consumer {
  public final int id;
  public final ActiveTorvaBexViewModel viewModel;

  public StateConsumer(ActiveTorvaBexViewModel activeTorvaBexViewModel, int id) {
    this.id = id;
    this.viewModel = activeTorvaBexViewModel;
  }

  @Override
  public final void accept(Object value) {
    switch (this.id) {
      case 0: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        StoryViewerSearchActionRepository repository = viewModel.storyViewerSearchLimitPreferencesController;
        // requireNonNull throws NullPointerException when the repository is missing, before any
        // Single is built.
        Objects.requireNonNull(repository);
        ActionDispatcher task = new ActionDispatcher(repository);
        // Loads on the io scheduler and delivers the result on the main thread.
        Single single = Single.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TaskDispatcher action = new TaskDispatcher(viewModel, query);
        // With ON_ERROR_MISSING a failed load is not handled here; RxJava hands the error to its
        // global error handler instead of the TaskDispatcher.
        Consumer onError = Functions.ON_ERROR_MISSING;
        single.subscribe(action, onError);
        return;
      }
      case 1: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        // The field keeps the latest viewers resource. The published state is a copy of
        // getViewState() with that resource swapped in and every other field unchanged.
        viewModel.viewersResource = resource;
        viewModel.viewStateLiveData.setValue(withViewers(viewModel.getViewState(), viewModel.viewersResource));
        return;
      }
      case 2: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        // Same store-and-publish step as id 1.
        viewModel.viewersResource = resource;
        viewModel.viewStateLiveData.setValue(withViewers(viewModel.getViewState(), viewModel.viewersResource));
        return;
      }
      case 3: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        // Same store-and-publish step as id 1.
        viewModel.viewersResource = resource;
        viewModel.viewStateLiveData.setValue(withViewers(viewModel.getViewState(), viewModel.viewersResource));
        return;
      }
      case 4: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Maps the following users to story viewers and keeps the resource status.
        ArrayList list = new ArrayList<>();
        // A null data list leaves the viewer list empty; the cast throws if data holds something
        // other than a List.
        Iterable viewers = (List) resource.data;
        if (viewers != null) {
          for (FollowingUser viewer : (Iterable<FollowingUser>) viewers) {
            String username;
            String fullName;
            String profilePicUrl;
            // The first two text fields are empty strings and the final number is 0. A null
            // username, full name or picture URL becomes an empty string, so entries never hold
            // null text. For example, a user with no full name still gets an entry with an empty
            // fullName.
            list.add(new StoryViewerEntity("", "", viewer.userId, (username = viewer.username) == null ? "" : username,
                (fullName = viewer.fullName) == null ? "" : fullName,
                (profilePicUrl = viewer.profilePicUrl) == null ? "" : profilePicUrl, 0L));
          }
        }
        // Status is matched by ordinal. 0 keeps the mapped list as a success, 1 copies the source
        // error into an error resource with an empty list, and 2 becomes loading with an empty
        // list. Any further ordinal throws NoWhenBranchMatchedException.
        int ordinal = resource.status.ordinal();
        Resource<List<StoryViewerEntity>> converted;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              throw new NoWhenBranchMatchedException();
            }
            ArrayList loadingList = new ArrayList<>();
            converted = new Resource<>(Status.LOADING, loadingList, null, 4);
          } else {
            ArrayList errorList = new ArrayList<>();
            Throwable error = resource.error;
            // An error-status resource with a null error throws here instead of publishing.
            Intrinsics.checkNotNull(error);
            converted = new Resource<>(Status.ERROR, errorList, error, null);
          }
        } else {
          converted = new Resource<>(Status.SUCCESS, list, null, 4);
        }
        viewModel.viewersResource = converted;
        viewModel.viewStateLiveData.setValue(withViewers(viewModel.getViewState(), viewModel.viewersResource));
        return;
      }
      case 5: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        // Same store-and-publish step as id 1.
        viewModel.viewersResource = resource;
        viewModel.viewStateLiveData.setValue(withViewers(viewModel.getViewState(), viewModel.viewersResource));
        return;
      }
      default: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        // The value must be a Boolean; a null one fails the checkNotNullExpressionValue check that
        // follows.
        Boolean flag = (Boolean) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        MutableLiveData<ActiveTorvaBexFragmentViewState> stateLiveData = viewModel.viewStateLiveData;
        ActiveTorvaBexFragmentViewState currentState = viewModel.getViewState();
        Intrinsics.checkNotNullExpressionValue(flag, "it");
        // Only the pro-user flag changes; the query, list type, viewers resource and
        // premium-dialog flag are copied from the current state.
        stateLiveData.setValue(currentState.copy(currentState.getQuery(), currentState.viewersListType, currentState.torvaBexResponseResource, flag, currentState.shouldShowPremiumDialog));
        return;
      }
    }
  }

  // The view state with only its viewers resource replaced (the minifier's copy with mask 27).
  private static ActiveTorvaBexFragmentViewState withViewers(ActiveTorvaBexFragmentViewState state, Resource resource) {
    return state.copy(state.getQuery(), state.viewersListType, resource, state.isUserPro, state.shouldShowPremiumDialog);
  }
}
