/*
 * Lazily builds one PackageInspector and shares it. It is created on first use from the
 * application context, or from the given context when there is none.
 */
package app.util;

import android.content.Context;

public class PackageInspectorHolder {

    public static PackageInspectorHolder INSTANCE =
            new PackageInspectorHolder();
    public PackageInspector inspector = null;

    public static PackageInspector getPackageInspector(Context context) {
        PackageInspectorHolder holder = INSTANCE;
        // Locking the holder makes the null check and creation one step, so concurrent first calls
        // still share one instance. Later calls ignore their context and get that instance.
        synchronized (holder) {
            if (holder.inspector == null) {
                Context applicationContext =
                        context.getApplicationContext() != null
                                ? context.getApplicationContext() : context;
                holder.inspector = new PackageInspector(applicationContext);
            }
            return holder.inspector;
        }
    }
}
