/*
 * Supplies UserFeedItemMapper objects as a Provider; Holder keeps one shared factory, and each
 * get() call builds a new mapper.
 */
package feed;

import javax.inject.Provider;

public final class FeedConverterFactory implements Provider {

    public static final class Holder {
        public static final FeedConverterFactory instance = new FeedConverterFactory();
    }

    @Override
    public Object get() {
        return new UserFeedItemMapper();
    }
}
