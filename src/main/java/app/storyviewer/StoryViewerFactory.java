package app.storyviewer;

import ei.a_2;

/**
 * Each get call builds a new StoryViewerDataSource; nothing is reused.
 */
public final class StoryViewerFactory implements a_2 {

    @Override
    public Object get() {
        return new StoryViewerDataSource();
    }

    /**
     * Singleton helper
     */
    public static final class SingletonHolder {
        public static final StoryViewerFactory instance = new StoryViewerFactory();
    }
}
