package app.functions;

import java.util.List;

import io.reactivex.functions.Predicate;

/**
 * Stream predicate of the story-viewer worker (dispatch2 TaskDispatcher kind 1).
 */
public enum StoryViewerFunctions implements Predicate<List> {

    /** Lets through a story list that has stories to load viewers for. */
    MAPPER {
        @Override
        public boolean test(List stories) {
            return stories != null && !stories.isEmpty();
        }
    }
}
