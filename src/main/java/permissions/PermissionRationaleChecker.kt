/*
 * Answers whether a permission's rationale should be shown now and whether it was shown before.
 * Positive answers are remembered in PermissionResultStore under a key built from the permission
 * name. wasRationaleShown reads that record and then asks shouldShowRationale again, which may
 * write the record once more.
 */
package permissions

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import app.permission.Permission
import app.permission.PermissionResultStore
import compat.AppResources

class PermissionRationaleChecker(
    val activity: Activity,
    val permissionStorage: PermissionResultStore
) {

    fun shouldShowRationale(permission: Permission): Boolean {
        // Activity.shouldShowRequestPermissionRationale is only available from API 23
        val shouldShowRationale = if (Build.VERSION.SDK_INT >= 23) {
            activity.shouldShowRequestPermissionRationale(permission.name)
        } else {
            false
        }
        // Only true is written, so this class never resets a stored flag to false.
        if (shouldShowRationale) {
            permissionStorage.put("show_rationale__" + permission.name, shouldShowRationale)
        }

        return shouldShowRationale
    }

    fun wasRationaleShown(permission: Permission): Boolean {
        val rationaleShown = permissionStorage.get("show_rationale__" + permission.name) as Boolean? ?: false
        val permissionGranted = AppResources.checkSelfPermission(activity, permission.name) == PackageManager.PERMISSION_GRANTED
        // For example, if the flag was stored earlier, the permission is still denied and the
        // system now returns false, the result is true. Below API 23 this class never stores the
        // flag, so the result is false.
        return rationaleShown && !permissionGranted && !shouldShowRationale(permission)
    }
}
