/*
 * Binder interface for the descriptor shown, with a stub base whose asInterface turns an IBinder
 * into an ObjectWrapper.
 */
package dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import stub.RemoteBinderStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class ObjectWrapperStub extends RemoteBinderStub implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            // A null binder yields null.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder in the same process returns its local object; any other is wrapped in a
            // proxy that makes calls through the binder.
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new ObjectWrapperProxy(binder);
        }
    }
}
