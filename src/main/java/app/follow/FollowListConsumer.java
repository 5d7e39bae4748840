package app.follow;

import app.resource.Resource;
import app.resource.Status;

import dh.f_2;
import dh.h_2;

import java.util.List;

/**
 * Kind 0 forwards the raw list; any other kind wraps it in a SUCCESS Resource.
 */
public final class FollowListConsumer implements jh.e_2 {
    public final int kind;
    public final h_2 emitter;

    @Override
    public final void d(Object t) {
        Status status = Status.SUCCESS;

        switch (kind) {
            case 0: {
                f_2 emitter = this.emitter;
                // The item must be a List, otherwise ClassCastException.
                List list = (List) t;
                // Each call of d invokes e and then a, once each.
                emitter.e(list);
                emitter.a();
                return;
            }
            // Kind 1 and every other kind behave identically.
            case 1: {
                f_2 emitter = this.emitter;
                Resource<List> resource;
                List list = (List) t;

                resource = new Resource<>(status, list, null, 4);
                emitter.e(resource);
                emitter.a();
                return;
            }
            default: {
                f_2 emitter = this.emitter;
                Resource<List> resource;
                List list = (List) t;

                resource = new Resource<>(status, list, null, 4);
                emitter.e(resource);
                emitter.a();
                return;
            }
        }
    }

    public FollowListConsumer(h_2 function, int kind) {
        this.kind = kind;
        this.emitter = function;
    }
}
