package app.beldevel;

import dh.h_2;
import dh.f_2;

import java.util.List;

import app.resource.Resource;
import app.resource.Status;

public final class StoryLoadConsumer implements jh.e_2 {
  public final boolean hasCachedData;
  public final h_2 emitter;
  public final BeldeVelRepository repository;
  public final String mediaId;
  public final boolean showLoading;

  @Override
  public final void d(Object fromArg1) {
    boolean hasCachedData = this.hasCachedData;
    f_2 emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    boolean showLoading = this.showLoading;
    List it = (List) fromArg1;
    Status success = Status.SUCCESS;
    if (hasCachedData) {
      emitter.e(new Resource<>(success, it, null, 4));
      emitter.a();
      // The cache entry for mediaId is removed in each branch that completes the emitter.
      repository.likersFlowCache.remove(mediaId);
    } else if (showLoading) {
      emitter.e(new Resource<>(Status.LOADING, it, null, 4));
    } else {
      emitter.e(new Resource<>(success, it, null, 4));
      emitter.a();
      repository.likersFlowCache.remove(mediaId);
    }
  }

  public StoryLoadConsumer(boolean z, h_2 emitter, BeldeVelRepository beldeVelRepository, String str, boolean z2) {
    this.hasCachedData = z;
    this.emitter = emitter;
    this.repository = beldeVelRepository;
    this.mediaId = str;
    this.showLoading = z2;
  }
}
