package app.torvebex;

import app.dispatch.LikersFilter;
import app.dispatch.LikersTransform;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsTracker;
import app.analytics.ContentEventType;

import app.pages.DalnoTecSuccessConsumer;

import app.resource.Resource;
import app.resource.Status;

import app.stories2.ResponseMapper;

import dh.n_2;
import dh.o_2;
import dh.t_2;

import java.util.List;

import jh.e_2;

import mappers.ResultMapper;

import sh.e0_2;
import sh.j_2;
import sh.p_2;
import sh.v_2;

/* Lambda implementation */
public final class DalnoTecConsumer implements e_2 {
  /**
   * Chooses the branch in d: 0 handles a Resource, 1 an error, and any other value a finished
   * likers list.
   */
  public final int kind;
  public final TorveBexLikersUseCase owner;
  public final o_2 emitter;

  @Override
  public final void d(Object fromArg1) {
    ContentEventType selectContent = ContentEventType.SELECT_CONTENT;
    Status error = Status.ERROR;
    switch (kind) {
      case 0: {
        TorveBexLikersUseCase owner = this.owner;
        o_2 emitter = this.emitter;
        Resource resource = (Resource) fromArg1;
        int ordinal = resource.status.ordinal();
        // Ordinal 0 is treated as loaded data and 1 as failure. Any other status is ignored and
        // the emitter stays open.
        if (ordinal != 0) {
          if (ordinal == 1) {
            Resource failed = new Resource<>(error, null, resource.throwable, null);
            sh.d_2.a_2 createEmitter = (sh.d_2.a_2) emitter;
            createEmitter.e(failed);
            createEmitter.a();
            // Every branch that completes the emitter also clears cachedFeed.
            owner.cachedFeed = null;
          }
        } else {
          // The list is mapped, filtered and transformed, then observed on ci.a_2.c. Errors from
          // this chain come back here as kind 1.
          List list = (List) resource.data;
          p_2 source = new p_2<>(list);
          n_2 likers = new v_2<>(source, ResultMapper.INSTANCE).k(new ResponseMapper(owner));
          j_2 filtered = new j_2<>(likers, LikersFilter.INSTANCE);
          t_2 single = new e0_2<>(filtered, LikersTransform.INSTANCE).C().m(ci.a_2.c);
          DalnoTecSuccessConsumer onSuccess = new DalnoTecSuccessConsumer(owner, resource, emitter);
          DalnoTecConsumer onError = new DalnoTecConsumer(emitter, owner);
          single.a(new nh.h_2<>(onSuccess, onError));
        }
        return;
      }
      case 1: {
        o_2 emitter = this.emitter;
        TorveBexLikersUseCase owner = this.owner;
        Throwable throwable = (Throwable) fromArg1;
        // Logged once per failure with item_id "error", before the failed Resource is emitted.
        AnalyticsParams params = new AnalyticsParams(null, 1);
        params.values.put("event_name", "top_likers_log");
        params.values.put("item_id", "error");
        AnalyticsEvent event = new AnalyticsEvent(selectContent, "", params, null);
        AnalyticsTracker.logEvent(event);
        Resource failed = new Resource<>(error, null, throwable, null);
        sh.d_2.a_2 createEmitter = (sh.d_2.a_2) emitter;
        createEmitter.e(failed);
        createEmitter.a();
        owner.cachedFeed = null;
        return;
      }
      default: {
        TorveBexLikersUseCase owner = this.owner;
        o_2 emitter = this.emitter;
        List list = (List) fromArg1;
        AnalyticsParams params = new AnalyticsParams(null, 1);
        params.values.put("event_name", "top_likers_log");
        params.values.put("item_id", "completed");
        AnalyticsEvent event = new AnalyticsEvent(selectContent, "", params, null);
        AnalyticsTracker.logEvent(event);
        // The owner's list is replaced rather than appended to, so it holds only the latest
        // result.
        owner.feedItems.clear();
        owner.feedItems.addAll(list);
        // The failure branches emit no data, while success carries the list.
        Resource success = new Resource<>(Status.SUCCESS, list, null, 4);
        sh.d_2.a_2 createEmitter = (sh.d_2.a_2) emitter;
        createEmitter.e(success);
        createEmitter.a();
        owner.cachedFeed = null;
        return;
      }
    }
  }

  public DalnoTecConsumer(TorveBexLikersUseCase owner, o_2 emitter, int constructorArgument) {
    this.kind = constructorArgument;
    this.owner = owner;
    this.emitter = emitter;
  }

  /**
   * Same as the three-argument constructor with kind 1, the error branch.
   */
  public DalnoTecConsumer(o_2 emitter, TorveBexLikersUseCase owner) {
    this.kind = 1;
    this.emitter = emitter;
    this.owner = owner;
  }
}
