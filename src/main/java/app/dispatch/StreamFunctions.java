package app.dispatch;

import app.resource.Resource;

import io.reactivex.functions.Predicate;

/**
 * Stream predicate of the follower-states load (ActionDispatcher kind 16).
 */
public enum StreamFunctions implements Predicate<Resource> {

    /** Lets through a loaded friendships resource, after which the follower states are reloaded. */
    FRIENDSHIPS {
        @Override
        public boolean test(Resource resource) {
            return resource.isSuccess();
        }
    }
}
