/*
 * Turns each Resource from an upstream stream into events on one captured ObservableEmitter, which
 * receives every output of this consumer. On success it gathers the user ids from the payload list
 * and runs a TaskDispatcher over one of the view model's repositories on the io scheduler. The
 * results of that run go to a ResultConsumer built on the same emitter with a numeric tag. Loading
 * emits a LOADING Resource with an empty list, and error emits an ERROR Resource carrying the
 * throwable, then completes the emitter.
 */
package app.data.sources;

import app.dispatch.TaskDispatcher;
import app.beldevel.BeldeVelRepository;
import app.resource.Resource;
import app.resource.Status;
import app.secret.user.User;
import app.storyviewer.StoryViewerRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.ObservableEmitter;
import mappers.SearchedUser;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class LoadResultConsumer implements Consumer {
   // Selects which of the three load variants this consumer runs.
   public final int kind;
   public final ProfileViewerCandidatesSource viewModel;
   public final ObservableEmitter emitter;

   @Override
   public final void accept(final Object data) {
      // Both statuses are fetched once so that every branch below builds its outgoing Resource
      // from the same values.
      final Status loading = Status.LOADING;
      final Status error = Status.ERROR;
      // Kind 0 reads User entries and queries StoryViewerRepository. Kind 1 reads SearchedUser
      // entries and queries BeldeVelRepository. Every other value reads SearchedUser entries
      // and queries StoryViewerRepository. Each kind passes a different ResultConsumer tag: 2, 1
      // and 3.
      switch (kind) {
         case 0:
            final ProfileViewerCandidatesSource friendshipViewModel = viewModel;
            final ObservableEmitter sourceEmitter = emitter;
            final Resource resource = (Resource) data;
            // Ordinal 0 forwards the loaded users, 1 reports the error, 2 reports loading.
            switch(resource.status.ordinal()) {
            case 0:
               // A null payload still yields an empty id list, and the lookup is dispatched with
               // it rather than skipped.
               List data2 = new ArrayList<>();
               final List<User> users = (List<User>) resource.data;
               if (users != null) {
                  for(final User user : users) {
                     data2.add(user.userId);
                  }
               }
               final StoryViewerRepository storyViewerRepository = friendshipViewModel.storyViewerRepository;
               // The lookup runs off the caller's thread, and its results reach the downstream
               // emitter asynchronously through ResultConsumer. Errors from this inner stream are
               // not passed to sourceEmitter, because ON_ERROR_MISSING sends them to
               // RxJavaPlugins.
               Observable.create(new TaskDispatcher(storyViewerRepository, data2)).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(sourceEmitter, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
               return;
            case 2:
               final List loadingData = new ArrayList<>();
               // The list is empty and there is no throwable, so subscribers only see that loading
               // has started.
               sourceEmitter.onNext(new Resource<>(loading, loadingData, null, 4));
               return;
            case 1:
               final List errorData = new ArrayList<>();
               final Throwable throwable = resource.throwable;
               // An ERROR resource without a throwable throws NullPointerException here, and
               // nothing is emitted.
               Objects.requireNonNull(throwable);
               sourceEmitter.onNext(new Resource<>(error, errorData, throwable, null));
               // Completing ends the stream after the first error. An emitter from
               // Observable.create ignores later onNext calls, including ones from a dispatch
               // started earlier.
               sourceEmitter.onComplete();
               return;
            }
            // Reached only for an ordinal outside 0 to 2, in which case nothing is emitted.
            break;
         case 1:
            final ProfileViewerCandidatesSource friendshipViewModel2 = viewModel;
            final ObservableEmitter sourceEmitter2 = emitter;
            final Resource resource2 = (Resource)data;
            // Same status handling as kind 0, but it reads SearchedUser ids and looks them up in
            // BeldeVelRepository.
            switch(resource2.status.ordinal()) {
            case 0:
               final ArrayList<String> list = new ArrayList<>();
               final List<SearchedUser> searchedUsers = (List<SearchedUser>) resource2.data;
               if (searchedUsers != null) {
                  for(final SearchedUser searchedUser : searchedUsers) {
                     list.add(searchedUser.userId);
                  }
               }
               final BeldeVelRepository beldeVelRepository = friendshipViewModel2.beldeVelRepository;
               // The cast only widens the String list to the raw List that the dispatcher takes,
               // and the ids are unchanged.
               Observable.create(new TaskDispatcher(beldeVelRepository, (List)list)).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(sourceEmitter2, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
               return;
            case 2:
               final List loadingData = new ArrayList<>();
               sourceEmitter2.onNext(new Resource<>(loading, loadingData, null, 4));
               return;
            case 1:
               final List errorData = new ArrayList<>();
               final Throwable throwable = resource2.throwable;
               Objects.requireNonNull(throwable);
               sourceEmitter2.onNext(new Resource<>(error, errorData, throwable, null));
               // As in kind 0, the first error ends the stream for this emitter.
               sourceEmitter2.onComplete();
               return;
            }
            break;
         default:
            final ProfileViewerCandidatesSource friendshipViewModel3 = viewModel;
            final ObservableEmitter sourceEmitter3 = emitter;
            final Resource resource3 = (Resource)data;

            // Same status handling as kind 0, using SearchedUser ids, StoryViewerRepository and
            // tag 3.
            switch(resource3.status.ordinal()) {
            case 0:
               final List data3 = new ArrayList<>();
               final List<SearchedUser> searchedUsers = (List<SearchedUser>) resource3.data;
               if (searchedUsers != null) {
                  for(final SearchedUser searchedUser2 : searchedUsers) {
                     data3.add(searchedUser2.userId);
                  }
               }
               final StoryViewerRepository storyViewerRepository2 = friendshipViewModel3.storyViewerRepository;
               Observable.create(new TaskDispatcher(storyViewerRepository2, data3)).subscribeOn(Schedulers.io()).subscribe(new ResultConsumer(sourceEmitter3, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
               return;
            case 2:
               final List loadingData = new ArrayList();
               sourceEmitter3.onNext(new Resource<>(loading, loadingData, null, 4));
               return;
            case 1:
               final List errorData = new ArrayList();
               final Throwable throwable = resource3.throwable;
               Objects.requireNonNull(throwable);
               sourceEmitter3.onNext(new Resource<>(error, errorData, throwable, null));
               sourceEmitter3.onComplete();
               return;
            }
            // Reached only for an unmatched ordinal, and it emits nothing.
            break;
      }
   }

   /**
    * The view model supplies the repositories, the emitter receives all output, and kind picks the
    * branch in accept.
    */
   public LoadResultConsumer(final ProfileViewerCandidatesSource viewModel, final ObservableEmitter emitter, final int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.emitter = emitter;
   }
}
