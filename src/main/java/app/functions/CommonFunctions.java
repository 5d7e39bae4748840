package app.functions;

import app.resource.Resource;

import io.reactivex.functions.Predicate;

/**
 * Stream predicates of the story-viewer worker (dispatch2 TaskDispatcher kind 1).
 */
public enum CommonFunctions implements Predicate<Resource> {

    /** Lets through only a loaded stories resource, whose data the next step unwraps. */
    STORIES_MAPPER {
        @Override
        public boolean test(Resource resource) {
            return resource.isSuccess();
        }
    }
}
