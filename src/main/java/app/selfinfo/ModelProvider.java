/*
 * Supplies a new SelfUserInfoMapper on every get call; the shared INSTANCE is created when Holder
 * is first used.
 */
package app.selfinfo;

import javax.inject.Provider;

public final class ModelProvider implements Provider {

    public static final class Holder {
        public static final ModelProvider INSTANCE = new ModelProvider();
    }

    @Override
    public Object get() {
        return new SelfUserInfoMapper();
    }
}
