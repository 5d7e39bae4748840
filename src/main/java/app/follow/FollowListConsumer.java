/*
 * Forwards a list from an RxJava source to a FlowableEmitter as a single item and then completes
 * it. A kind fixed at construction decides whether the raw list is passed on or wrapped in a
 * successful Resource.
 */
package app.follow;

import app.resource.Resource;
import app.resource.Status;

import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.functions.Consumer;

import java.util.List;

public final class FollowListConsumer implements Consumer {
    public final int kind;
    public final FlowableEmitter emitter;

    @Override
    public final void accept(Object t) {
        Status status = Status.SUCCESS;

        // Kind 0 sends the list itself; every other kind wraps it in a Resource with SUCCESS
        // status and null as the third argument.
        switch (kind) {
            case 0: {
                Emitter emitter = this.emitter;
                List list = (List) t;
                emitter.onNext(list);
                // Completing right after the first item means a later accept on the same emitter
                // delivers nothing further.
                emitter.onComplete();
                return;
            }
            case 1: {
                Emitter emitter = this.emitter;
                Resource<List> resource;
                List list = (List) t;

                resource = new Resource<>(status, list, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
            default: {
                Emitter emitter = this.emitter;
                Resource<List> resource;
                List list = (List) t;

                resource = new Resource<>(status, list, null, 4);
                emitter.onNext(resource);
                emitter.onComplete();
                return;
            }
        }
    }

    public FollowListConsumer(FlowableEmitter function, int kind) {
        this.kind = kind;
        this.emitter = function;
    }
}
