/*
 * Exposes the shared DispatchDefaults.DEFAULT instance as this class's single constant.
 */
package app.net.callbacks;

import app.dispatch.DispatchDefaults;

import qb.z_2;

public final class EmptyCallbackHolder implements z_2.b_2<Object> {
    public static final DispatchDefaults DEFAULT_CALLBACK = DispatchDefaults.DEFAULT;
}
