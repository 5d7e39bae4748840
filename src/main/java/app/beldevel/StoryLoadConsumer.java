/*
 * Decides, for each likers list read from the local store for one media id, whether that read ends
 * the flow. If likers were already cached before the read, or no reload is pending, it emits the
 * list as SUCCESS, completes the emitter and removes mediaId from the repository's
 * likersFlowCache. Otherwise it emits the list as LOADING and keeps the emitter open so the remote
 * load can finish it.
 */
package app.beldevel;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.resource.Resource;
import app.resource.Status;

public final class StoryLoadConsumer implements Consumer {
  public final boolean hasCachedData;
  public final FlowableEmitter emitter;
  public final BeldeVelRepository repository;
  public final String mediaId;
  public final boolean showLoading;

  @Override
  public final void accept(Object fromArg1) {
    boolean hasCachedData = this.hasCachedData;
    Emitter emitter = this.emitter;
    BeldeVelRepository repository = this.repository;
    String mediaId = this.mediaId;
    boolean showLoading = this.showLoading;
    List it = (List) fromArg1;
    Status success = Status.SUCCESS;
    if (hasCachedData) {
      emitter.onNext(new Resource<>(success, it, null, 4));
      emitter.onComplete();
      repository.likersFlowCache.remove(mediaId);
    } else if (showLoading) {
      emitter.onNext(new Resource<>(Status.LOADING, it, null, 4));
    } else {
      emitter.onNext(new Resource<>(success, it, null, 4));
      emitter.onComplete();
      repository.likersFlowCache.remove(mediaId);
    }
  }

  public StoryLoadConsumer(boolean z, FlowableEmitter emitter, BeldeVelRepository beldeVelRepository, String str, boolean z2) {
    this.hasCachedData = z;
    this.emitter = emitter;
    this.repository = beldeVelRepository;
    this.mediaId = str;
    this.showLoading = z2;
  }
}
