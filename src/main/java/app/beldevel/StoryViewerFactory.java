/*
 * Provider that builds a new StoryViewModel on each get, through Holder's single instance.
 */
package app.beldevel;

public final class StoryViewerFactory implements javax.inject.Provider {

  public static final class Holder {
    public static final StoryViewerFactory INSTANCE = new StoryViewerFactory();
  }

  @Override
  public Object get() {
    return new StoryViewModel();
  }

}
