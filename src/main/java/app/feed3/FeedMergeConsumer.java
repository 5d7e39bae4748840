package app.feed3;

import com.talmetec.inreports.data.remote.feed.model.UserFeedItem;
import com.talmetec.inreports.data.remote.feed.model.UserFeedResponse;

import app.resource.Resource;
import app.resource.Status;

import pi.l_2;

import crash.CrashReporter;

import java.util.ArrayList;

import jh.e_2;

import dh.o_2;

import sh.d_2;

/**
 * One class serves two callbacks, chosen by mode. Mode 0 merges each delivered UserFeedResponse
 * page into the shared holder. Any other mode treats the value as a Throwable and reports it. Both
 * roles clear the owner's feedState when they finish.
 */
public final class FeedMergeConsumer implements e_2 {
  public final int mode; // 0: response consumer, 1: error consumer
  public final o_2 emitter;
  public final l_2 mergedResponse;
  public final UserFeedRepository owner;

  @Override
  public final void d(Object o) {
    switch (this.mode) {
      case 0: {
        final l_2 mergedUserFeedResponse =
            this.mergedResponse;
        final o_2 emitter = this.emitter;
        final UserFeedRepository userFeedRepository = this.owner;
        UserFeedResponse userFeedResponse = (UserFeedResponse) o;
        w.e_2.e(mergedUserFeedResponse, "$mergedUserFeedResponse");
        w.e_2.e(emitter, "$emitter");
        w.e_2.e(userFeedRepository, "this$0");
        // The first page is stored as is. Later pages are appended after the items already held,
        // so items stay in fetch order. Example: 20 held plus a 10-item page gives one response
        // with 30 items.
        if (mergedUserFeedResponse.o == null) {
          mergedUserFeedResponse.o = userFeedResponse;
        } else {
          ArrayList<UserFeedItem> newItems = new ArrayList<>();
          Object response = mergedUserFeedResponse.o;
          w.e_2.c(response);
          newItems.addAll(((UserFeedResponse) response).getItems());
          newItems.addAll(userFeedResponse.getItems());
          // Paging fields come from the newest page, so the merged response carries the next max
          // id and flags of the last fetch. The count is the merged total, for example 30, not the
          // page size.
          mergedUserFeedResponse.o = new UserFeedResponse(
              userFeedResponse.getNextMaxId(), userFeedResponse.getMoreAvailable(),
              userFeedResponse.getAutoLoadMoreEnabled(), newItems.size(), newItems);
        }
        // This is reached only when nothing was stored yet and the delivered page was itself null.
        if (mergedUserFeedResponse.o == null) {
          IllegalStateException e = new IllegalStateException("Can not fetch self feed");
          CrashReporter.getInstance().recordException(e);
          ((d_2.a_2) emitter).e(new Resource<>(
              Status.ERROR, mergedUserFeedResponse.o, e, null));
          ((d_2.a_2) emitter).a();
          // Every path that calls the emitter's a() also clears feedState right after it; keep the
          // two together.
          userFeedRepository.feedState = null;
        } else if (!userFeedResponse.getMoreAvailable()) {
          Object response = mergedUserFeedResponse.o;
          w.e_2.c(response);
          ((d_2.a_2) emitter).e(new Resource<>(
              Status.SUCCESS, response, null, 4));
          ((d_2.a_2) emitter).a();
          userFeedRepository.feedState = null;
        }
        return;
      }
      // The error resource carries the pages merged so far, or null if none arrived, alongside the
      // throwable.
      default: {
        o_2 emitter = this.emitter;
        l_2 mergedUserFeedResponse = this.mergedResponse;
        UserFeedRepository userFeedRepository = this.owner;
        Throwable th = (Throwable) o;
        w.e_2.e(emitter, "$emitter");
        w.e_2.e(mergedUserFeedResponse, "$mergedUserFeedResponse");
        w.e_2.e(userFeedRepository, "this$0");
        CrashReporter.getInstance().recordException(th);
        ((d_2.a_2) emitter).e(new Resource<>(
            Status.ERROR, mergedUserFeedResponse.o,
            th, null));
        ((d_2.a_2) emitter).a();
        userFeedRepository.feedState = null;
        return;
      }

    }
  }

  /**
   * Argument order selects the role. With the holder first mode is 0, and with the emitter first
   * (next constructor) mode is 1. Swapping arguments at a call site switches the role without a
   * compile error.
   */
  public FeedMergeConsumer(l_2 mergedUserFeedResponse,
                           o_2 emitter,
                           UserFeedRepository userFeedRepository) {
    this.mode = 0;
    this.mergedResponse = mergedUserFeedResponse;
    this.emitter = emitter;
    this.owner = userFeedRepository;
  }

  public FeedMergeConsumer(o_2 emitter,
                           l_2 mergedUserFeedResponse,
                           UserFeedRepository userFeedRepository) {
    this.mode = 1;
    this.emitter = emitter;
    this.mergedResponse = mergedUserFeedResponse;
    this.owner = userFeedRepository;
  }

}
