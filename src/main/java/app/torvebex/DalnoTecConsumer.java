/*
 * Handles the steps of a top-likers load for TorveBexLikersUseCase, with kind choosing the step
 * and all steps writing to one ObservableEmitter. Kind 0 takes the incoming resource: a status
 * with ordinal 1 ends the flow with ERROR. A status with ordinal 0 turns the resource's data list
 * into likers on the io scheduler, then hands the collected list to DalnoTecSuccessConsumer, or a
 * failure to a kind-1 instance. Kind 1 logs an error analytics event and ends with ERROR. Any
 * other kind logs completion, replaces owner.feedItems with the list and ends with SUCCESS.
 */
package app.torvebex;

import app.dispatch.LikersFilter;
import app.dispatch.LikersTransform;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsEventWrapper;
import app.analytics.InReportsAnalytics;
import app.analytics.ContentEventType;

import app.pages.DalnoTecSuccessConsumer;

import app.resource.Resource;
import app.resource.Status;

import app.stories2.ResponseMapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;


import mappers.ResultMapper;


/* Lambda implementation */
public final class DalnoTecConsumer implements Consumer {
  /**
   * 0 handles the incoming resource, 1 a failure, and any other value the final likers list; the
   * two-argument constructor always sets 1.
   */
  public final int kind;
  public final TorveBexLikersUseCase owner;
  public final ObservableEmitter emitter;

  @Override
  public final void accept(Object fromArg1) {
    ContentEventType selectContent = ContentEventType.SELECT_CONTENT;
    Status error = Status.ERROR;
    switch (kind) {
      case 0: {
        TorveBexLikersUseCase owner = this.owner;
        ObservableEmitter emitter = this.emitter;
        Resource resource = (Resource) fromArg1;
        int ordinal = resource.status.ordinal();
        // A status whose ordinal is neither 0 nor 1 emits nothing and leaves the emitter open.
        if (ordinal != 0) {
          if (ordinal == 1) {
            // The data is dropped, and only the resource's throwable is passed on.
            Resource failed = new Resource<>(error, null, resource.throwable, null);
            ObservableEmitter createEmitter = emitter;
            createEmitter.onNext(failed);
            createEmitter.onComplete();
            // Every branch that completes the emitter also clears cachedFeed.
            owner.cachedFeed = null;
          }
        } else {
          List list = (List) resource.data;
          Observable source = Observable.fromIterable(list);
          // concatMap runs ResponseMapper on one mapped item at a time, so the results keep the
          // order of the source list.
          Observable likers = source.map(ResultMapper.FOUR).concatMap(new ResponseMapper(owner));
          Observable filtered = likers.filter(LikersFilter.INSTANCE);
          // takeWhile stops at the first item LikersTransform rejects and drops that item and
          // everything after it. An empty source yields an empty list.
          Single single = filtered.takeWhile(LikersTransform.INSTANCE).toList().subscribeOn(Schedulers.io());
          DalnoTecSuccessConsumer onSuccess = new DalnoTecSuccessConsumer(owner, resource, emitter);
          DalnoTecConsumer onError = new DalnoTecConsumer(emitter, owner);
          single.subscribe(onSuccess, onError);
        }
        return;
      }
      case 1: {
        ObservableEmitter emitter = this.emitter;
        TorveBexLikersUseCase owner = this.owner;
        Throwable throwable = (Throwable) fromArg1;
        AnalyticsEvent params = new AnalyticsEvent();
        params.params.put("event_name", "top_likers_log");
        params.params.put("item_id", "error");
        AnalyticsEventWrapper event = new AnalyticsEventWrapper(selectContent, "", params, null);
        InReportsAnalytics.INSTANCE.report(event);
        Resource failed = new Resource<>(error, null, throwable, null);
        ObservableEmitter createEmitter = emitter;
        createEmitter.onNext(failed);
        createEmitter.onComplete();
        owner.cachedFeed = null;
        return;
      }
      default: {
        TorveBexLikersUseCase owner = this.owner;
        ObservableEmitter emitter = this.emitter;
        List list = (List) fromArg1;
        AnalyticsEvent params = new AnalyticsEvent();
        params.params.put("event_name", "top_likers_log");
        params.params.put("item_id", "completed");
        AnalyticsEventWrapper event = new AnalyticsEventWrapper(selectContent, "", params, null);
        InReportsAnalytics.INSTANCE.report(event);
        // Clearing before addAll replaces the feed rather than appending to it, so a repeated load
        // does not duplicate entries.
        owner.feedItems.clear();
        owner.feedItems.addAll(list);
        Resource success = new Resource<>(Status.SUCCESS, list, null, 4);
        ObservableEmitter createEmitter = emitter;
        createEmitter.onNext(success);
        createEmitter.onComplete();
        owner.cachedFeed = null;
        return;
      }
    }
  }

  public DalnoTecConsumer(TorveBexLikersUseCase owner, ObservableEmitter emitter, int constructorArgument) {
    this.kind = constructorArgument;
    this.owner = owner;
    this.emitter = emitter;
  }

  public DalnoTecConsumer(ObservableEmitter emitter, TorveBexLikersUseCase owner) {
    this.kind = 1;
    this.emitter = emitter;
    this.owner = owner;
  }
}
