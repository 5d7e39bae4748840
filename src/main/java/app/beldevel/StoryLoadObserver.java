package app.beldevel;

import dh.h_2;
import dh.f_2;

import java.util.List;

import jh.i_2;

import app.resource.Resource;
import app.resource.Status;

public final class StoryLoadObserver implements i_2, jh.e_2 {
  public final h_2 emitter;
  public final BeldeVelRepository repository;
  public final String mediaId;

  @Override
  public boolean c(Object p1) {
    f_2 emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    Resource resource = (Resource) p1;
    if (resource.isError()) {
      ge.f_2 crashReporter = ge.f_2.a();
      Throwable throwable = resource.throwable;
      crashReporter.b(throwable);
      Throwable error = resource.throwable;
      emitter.e(new Resource<>(Status.ERROR, null, error, null));
      emitter.a();
      repository.likersFlowCache.remove(mediaId);
    }
    return resource.isSuccess();
  }

  @Override
  public void d(Object fromArg1) {
    f_2 emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    List it = (List) fromArg1;
    // Completes the same way as the cached path in StoryLoadConsumer: SUCCESS, completion and
    // cache removal.
    emitter.e(new Resource<>(Status.SUCCESS, it, null, 4));
    emitter.a();
    repository.likersFlowCache.remove(mediaId);
  }

  /**
   * constructorArgument is not stored, so every instance behaves the same.
   */
  public StoryLoadObserver(h_2 emitter, BeldeVelRepository beldeVelRepository, String str, int constructorArgument) {
    this.emitter = emitter;
    this.repository = beldeVelRepository;
    this.mediaId = str;
  }
}
