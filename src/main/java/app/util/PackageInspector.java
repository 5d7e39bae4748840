/*
 * Wraps a Context to answer package questions through its PackageManager: whether the current
 * Binder caller is an instant app, and ApplicationInfo or PackageInfo lookups by package name. The
 * lookups throw NameNotFoundException for unknown packages.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import cc.g_2;

public class PackageInspector {

    public final Context context;

    public PackageInspector(Context context) {
        this.context = context;
    }

    public boolean isCallerInstantApp() {
        // Calls from this process reuse the cached check in AppUtils. For other callers the
        // calling uid is mapped to a package name. If g_2.a() is false or the uid has no name, the
        // caller counts as not an instant app.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppUtils.isInstantApp2(context);
        } else {
            if (g_2.a()) {
                String installerPackageName =
                        context.getPackageManager().getNameForUid(Binder.getCallingUid());
                if (installerPackageName != null) {
                    return context.getPackageManager().isInstantApp(installerPackageName);
                }
            }
            return false;
        }
    }

    public ApplicationInfo getApplicationInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo2(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
