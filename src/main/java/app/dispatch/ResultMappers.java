package app.dispatch;

import app.resource.Resource;

import io.reactivex.functions.Predicate;

/**
 * Stream predicate of the ghost-followers load (DispatchTask kind 0).
 */
public enum ResultMappers implements Predicate<Resource> {

    /** Lets through the finished joined result, success or error, which ends the load. */
    GHOST_FOLLOWERS {
        @Override
        public boolean test(Resource resource) {
            return !resource.isLoading();
        }
    }
}
