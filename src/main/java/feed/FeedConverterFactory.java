package feed;

import ei.a_2;

public final class FeedConverterFactory implements a_2 {

    public static final class Holder {
        public static final FeedConverterFactory instance = new FeedConverterFactory();
    }

    @Override
    public Object get() {
        // Each call builds a new mapper; only this factory is shared.
        return new UserFeedItemMapper();
    }
}
