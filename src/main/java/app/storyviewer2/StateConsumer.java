package app.storyviewer2;

import androidx.lifecycle.q_2;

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

/**
 * Consumer for the view model's streams, chosen by id. Id 0 starts a search action for the query,
 * ids 1 to 5 publish a viewer resource, and any other id publishes a boolean flag.
 */
public final class StateConsumer implements jh.e_2 {
  public final int id;
  public final ActiveTorvaBexViewModel viewModel;

  public StateConsumer(ActiveTorvaBexViewModel activeTorvaBexViewModel, int id) {
    this.id = id;
    this.viewModel = activeTorvaBexViewModel;
  }

  @Override
  public final void d(Object value) {
    switch (this.id) {
      case 0: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        String query = (String) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        StoryViewerSearchActionRepository repository = viewModel.searchActionRepository;
        Objects.requireNonNull(repository);
        TaskDispatcher task = new TaskDispatcher(repository);
        // Loads on the io scheduler and delivers the result on the main thread.
        dh.t_2 single = new th.a_2<>(task).m(ci.a_2.c).h(fh.a_2.a());
        ActionDispatcher action = new ActionDispatcher(viewModel, query);
        jh.e_2 onError = lh.a_2.e;
        single.a(new nh.h_2<>(action, onError));
        return;
      }
      // Cases 1, 2, 3 and 5 store the resource unchanged and publish it.
      case 1: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        viewModel.viewersResource = resource;
        // Mask 27 is binary 11011. It keeps the current first, second, fourth and fifth fields, so
        // only the viewers resource changes.
        viewModel.state.j(ActiveTorvaBexState.copy(viewModel.currentState(), null, null, viewModel.viewersResource, false, false, 27));
        return;
      }
      case 2: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        viewModel.viewersResource = resource;
        viewModel.state.j(ActiveTorvaBexState.copy(viewModel.currentState(), null, null, viewModel.viewersResource, false, false, 27));
        return;
      }
      case 3: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        viewModel.viewersResource = resource;
        viewModel.state.j(ActiveTorvaBexState.copy(viewModel.currentState(), null, null, viewModel.viewersResource, false, false, 27));
        return;
      }
      case 4: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Maps the story viewers to following users and keeps the resource status.
        ArrayList list = new ArrayList<>();
        // Null data gives an empty list rather than failing.
        Iterable viewers = (List) resource.data;
        if (viewers != null) {
          for (StoryViewerEntity viewer : (Iterable<StoryViewerEntity>) viewers) {
            String username;
            String fullName;
            String profilePicUrl;
            // A null username, full name or picture becomes an empty string. The two leading
            // fields are always empty, and the last is always 0.
            list.add(new FollowingUser("", "", viewer.id, (username = viewer.username) == null ? "" : username,
                (fullName = viewer.fullName) == null ? "" : fullName,
                (profilePicUrl = viewer.profilePicUrl) == null ? "" : profilePicUrl, 0L));
          }
        }
        // Relies on the declaration order of Status: ordinal 0 becomes SUCCESS, 1 ERROR and 2
        // LOADING. Reordering the enum changes this mapping, and any further constant throws.
        int ordinal = resource.status.ordinal();
        Resource<List<FollowingUser>> converted;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              throw new NoWhenBranchMatchedException();
            }
            // Loading and error results carry an empty list, dropping any viewers mapped above.
            ArrayList loadingList = new ArrayList<>();
            converted = new Resource<>(Status.LOADING, loadingList, null, 4);
          } else {
            ArrayList errorList = new ArrayList<>();
            Throwable error = resource.error;
            // An error resource must carry its throwable, or this throws.
            Intrinsics.checkNotNull(error);
            converted = new Resource<>(Status.ERROR, errorList, error, null);
          }
        } else {
          converted = new Resource<>(Status.SUCCESS, list, null, 4);
        }
        viewModel.viewersResource = converted;
        viewModel.state.j(ActiveTorvaBexState.copy(viewModel.currentState(), null, null, viewModel.viewersResource, false, false, 27));
        return;
      }
      case 5: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        viewModel.viewersResource = resource;
        viewModel.state.j(ActiveTorvaBexState.copy(viewModel.currentState(), null, null, viewModel.viewersResource, false, false, 27));
        return;
      }
      default: {
        ActiveTorvaBexViewModel viewModel = this.viewModel;
        Boolean flag = (Boolean) value;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        q_2<ActiveTorvaBexState> stateLiveData = viewModel.state;
        ActiveTorvaBexState currentState = viewModel.currentState();
        Intrinsics.checkNotNullExpressionValue(flag, "it");
        // Mask 23 is binary 10111, so only the fourth field takes the new flag.
        stateLiveData.j(ActiveTorvaBexState.copy(currentState, null, null, null, flag, false, 23));
        return;
      }
    }
  }
}
