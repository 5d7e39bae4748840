/*
 * A Provider whose get call builds a new StoryViewerDataSource every time; SingletonHolder keeps
 * one shared factory.
 */
package app.storyviewer;

import javax.inject.Provider;

public final class StoryViewerFactory implements Provider {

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
