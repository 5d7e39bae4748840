/*
 * Turns a loaded value into a Resource for a waiting emitter. While either flag is set it emits
 * LOADING with the value and keeps the emitter open. When both are false it emits SUCCESS and
 * completes. The constructor called decides the kind: kind 0 serves a FlowableEmitter with a List,
 * and kind 1 serves an ObservableEmitter with a SelfInfo.
 */
package app.friendship5;

import app.resource.Resource;
import app.resource.Status;
import app.selfinfo2.SelfInfo;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class LoadingStateCallback implements Consumer {
    public final boolean cached;
    /**
     * The emitter is held as Object because it may be either emitter type; the constructor that
     * sets it also fixes kind, so the cast in accept matches.
     */
    public final Object emitter;
    public final int kind;
    public final boolean remote;

    public LoadingStateCallback(boolean cached, boolean remote, FlowableEmitter flowEmitter) {
        this.kind = 0;
        this.cached = cached;
        this.remote = remote;
        this.emitter = flowEmitter;
    }

    public LoadingStateCallback(boolean cached, boolean remote, ObservableEmitter observableEmitter) {
        this.kind = 1;
        this.cached = cached;
        this.remote = remote;
        this.emitter = observableEmitter;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                boolean isCached = this.cached;
                boolean isRemote = this.remote;
                Emitter flowEmitter = (FlowableEmitter) this.emitter;
                List it = (List) value;
                Intrinsics.checkNotNullParameter(flowEmitter, "$emitter");
                // Only cached false with remote false finishes the stream; for example, cached
                // true with remote false emits LOADING with the list and does not complete.
                if (!isCached && !isRemote) {
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    flowEmitter.onNext(new Resource<>(Status.SUCCESS, it, null, 4));
                    flowEmitter.onComplete();
                    return;
                }
                flowEmitter.onNext(new Resource<>(Status.LOADING, it, null, 4));
                return;
            default:
                boolean isCached2 = this.cached;
                boolean isRemote2 = this.remote;
                ObservableEmitter observableEmitter = (ObservableEmitter) this.emitter;
                SelfInfo it2 = (SelfInfo) value;
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                // Kind 1 applies the same rule as kind 0 to a SelfInfo value.
                if (!isCached2 && !isRemote2) {
                    Intrinsics.checkNotNullExpressionValue(it2, "it");
                    Resource resource = new Resource<>(Status.SUCCESS, it2, null, 4);
                    observableEmitter.onNext(resource);
                    observableEmitter.onComplete();
                    return;
                }
                Resource loading = new Resource<>(Status.LOADING, it2, null, 4);
                observableEmitter.onNext(loading);
                return;
        }
    }
}
