package app.dispatch;

import app.resource.Resource;

import io.reactivex.functions.Predicate;

/**
 * Stream predicate of the top-likers load (DispatchTask kind 1).
 */
public enum SharedFunctions implements Predicate<Resource> {

    /** Lets through the loaded likers, whose data the next step unwraps. */
    TOP_LIKERS {
        @Override
        public boolean test(Resource resource) {
            return resource.isSuccess();
        }
    }
}
