/*
 * Client-side proxy that sends ObjectWrapper calls to a remote binder under the same descriptor
 * the stub uses.
 */
package dynamic.wrapper;

import android.os.IBinder;

import proxy.RemoteBinderProxy;

public final class ObjectWrapperProxy extends RemoteBinderProxy implements ObjectWrapper {
    public ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper", 1);
    }
}
