/*
 * Supplies a new PostDetailDelegate on each get() call, and exposes one shared provider through
 * the nested Holder.
 */
package app.postdetail;

import javax.inject.Provider;

public final class InstanceProvider implements Provider {
    @Override
    public final Object get() {
        return new PostDetailDelegate();
    }

    public static final class Holder {
        public static final InstanceProvider INSTANCE = new InstanceProvider();
    }
}
