/*
 * Plays two parts in the remote likers load for one media id. As a predicate it lets only
 * successful responses through. On an error response it reports the throwable to Crashlytics,
 * emits an ERROR resource, completes the emitter and removes mediaId from likersFlowCache. A
 * response that is neither error nor success is dropped without any signal. As a consumer it takes
 * the likers list re-read after saving, emits it as SUCCESS and ends the flow the same way.
 */
package app.beldevel;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

import io.reactivex.functions.Predicate;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.resource.Resource;
import app.resource.Status;

public final class StoryLoadObserver implements Predicate, Consumer {
  public final FlowableEmitter emitter;
  public final BeldeVelRepository repository;
  public final String mediaId;

  @Override
  public boolean test(Object p1) {
    Emitter emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    Resource resource = (Resource) p1;
    if (resource.isError()) {
      FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
      Throwable throwable = resource.throwable;
      crashReporter.recordException(throwable);
      Throwable error = resource.throwable;
      emitter.onNext(new Resource<>(Status.ERROR, null, error, null));
      emitter.onComplete();
      repository.likersFlowCache.remove(mediaId);
    }
    return resource.isSuccess();
  }

  @Override
  public void accept(Object fromArg1) {
    Emitter emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    List it = (List) fromArg1;
    emitter.onNext(new Resource<>(Status.SUCCESS, it, null, 4));
    emitter.onComplete();
    repository.likersFlowCache.remove(mediaId);
  }

  public StoryLoadObserver(FlowableEmitter emitter, BeldeVelRepository beldeVelRepository, String str, int constructorArgument) {
    this.emitter = emitter;
    this.repository = beldeVelRepository;
    this.mediaId = str;
  }
}
