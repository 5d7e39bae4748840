/*
 * Gathers paged feed responses into one result and reports that result through an RxJava emitter.
 * The constructor's parameter order picks the mode: with the merged reference first it handles
 * each page, and with the emitter first it handles an error. Both modes share the same ObjectRef,
 * so pages merged before a failure are still delivered along with the error. Whenever a final
 * Resource is emitted, the emitter is completed and the repository's feedState is cleared.
 */
package app.feed3;

import com.talmetec.inreports.data.remote.feed.model.UserFeedItem;
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;

import app.resource.Resource;
import app.resource.Status;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

import io.reactivex.ObservableEmitter;

public final class FeedMergeConsumer implements Consumer {
  public final int mode; // 0: response consumer, 1: error consumer
  public final ObservableEmitter emitter;
  /**
   * Holds the running merged response across calls; it stays null until the first page arrives.
   */
  public final Ref.ObjectRef mergedResponse;
  public final UserFeedRepository owner;

  @Override
  public final void accept(Object o) {
    switch (this.mode) {
      case 0: {
        final Ref.ObjectRef mergedUserFeedResponse =
            this.mergedResponse;
        final ObservableEmitter emitter = this.emitter;
        final UserFeedRepository userFeedRepository = this.owner;
        UserFeedResponse userFeedResponse = (UserFeedResponse) o;
        Intrinsics.checkNotNullParameter(mergedUserFeedResponse, "$mergedUserFeedResponse");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(userFeedRepository, "this$0");
        // Example: a first page of 20 items is stored as it is. A second page of 15 items yields a
        // new response with 35 items and count 35, and it takes nextMaxId, moreAvailable and the
        // auto-load flag from the newer page.
        if (mergedUserFeedResponse.element == null) {
          mergedUserFeedResponse.element = userFeedResponse;
        } else {
          ArrayList<UserFeedItem> newItems = new ArrayList<>();
          Object response = mergedUserFeedResponse.element;
          Intrinsics.checkNotNull(response);
          newItems.addAll(((UserFeedResponse) response).getItems());
          newItems.addAll(userFeedResponse.getItems());
          mergedUserFeedResponse.element = new UserFeedResponse(
              userFeedResponse.getNextMaxId(), userFeedResponse.getMoreAvailable(),
              userFeedResponse.getAutoLoadMoreEnabled(), newItems.size(), newItems);
        }
        // The reference can still be null here only if the page itself was null, and that case is
        // reported as an error with a fixed message.
        if (mergedUserFeedResponse.element == null) {
          IllegalStateException e = new IllegalStateException("Can not fetch self feed");
          FirebaseCrashlytics.getInstance().recordException(e);
          emitter.onNext(new Resource<>(
              Status.ERROR, mergedUserFeedResponse.element, e, null));
          emitter.onComplete();
          userFeedRepository.feedState = null;
        } else if (!userFeedResponse.getMoreAvailable()) {
          Object response = mergedUserFeedResponse.element;
          Intrinsics.checkNotNull(response);
          emitter.onNext(new Resource<>(
              Status.SUCCESS, response, null, 4));
          emitter.onComplete();
          userFeedRepository.feedState = null;
        }
        return;
      }
      default: {
        ObservableEmitter emitter = this.emitter;
        Ref.ObjectRef mergedUserFeedResponse = this.mergedResponse;
        UserFeedRepository userFeedRepository = this.owner;
        Throwable th = (Throwable) o;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(mergedUserFeedResponse, "$mergedUserFeedResponse");
        Intrinsics.checkNotNullParameter(userFeedRepository, "this$0");
        // The failure is logged to Crashlytics and emitted as ERROR, carrying whatever was merged
        // so far, which is null if no page arrived.
        FirebaseCrashlytics.getInstance().recordException(th);
        emitter.onNext(new Resource<>(
            Status.ERROR, mergedUserFeedResponse.element,
            th, null));
        emitter.onComplete();
        userFeedRepository.feedState = null;
        return;
      }

    }
  }

  /**
   * Mode 0 constructor, recognized by the merged reference coming first.
   */
  public FeedMergeConsumer(Ref.ObjectRef mergedUserFeedResponse,
                           ObservableEmitter emitter,
                           UserFeedRepository userFeedRepository) {
    this.mode = 0;
    this.mergedResponse = mergedUserFeedResponse;
    this.emitter = emitter;
    this.owner = userFeedRepository;
  }

  /**
   * Mode 1 constructor, recognized by the emitter coming first.
   */
  public FeedMergeConsumer(ObservableEmitter emitter,
                           Ref.ObjectRef mergedUserFeedResponse,
                           UserFeedRepository userFeedRepository) {
    this.mode = 1;
    this.emitter = emitter;
    this.mergedResponse = mergedUserFeedResponse;
    this.owner = userFeedRepository;
  }

}
