package app.functions;

import app.resource.Resource;

import io.reactivex.functions.Predicate;

/**
 * Stream predicate of the story-stalkers worker (dispatch2 TaskDispatcher kind 0).
 */
public enum FenmeTroFunctions implements Predicate<Resource> {

    /** Lets through a finished result (success or error), which ends the work. */
    MAPPER {
        @Override
        public boolean test(Resource resource) {
            return !resource.isLoading();
        }
    }
}
