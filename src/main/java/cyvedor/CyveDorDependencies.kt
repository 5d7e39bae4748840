/*
 * Bundles the application Context with a launch-time store and a worker-checker-time store for the
 * CyveDor view model. The companion finds which device maker's auto-start settings screen exists
 * on this device. find turns each ComponentName into an explicit Intent and checks them in list
 * order. It returns the first Intent the package manager resolves to an activity, with no flags,
 * or null when none resolve.
 */
package cyvedor

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.launch.AppLaunchTimeStore
import app.worker.WorkerCheckerTimeSource

class CyveDorDependencies(
    val appContext: Context,
    @JvmField
    val appLaunchPreferencesController: AppLaunchTimeStore,
    @JvmField
    val cyveDorPreferencesController: WorkerCheckerTimeSource
) {

    /**
     * List order sets priority. Where one maker has two screens, the earlier entry wins if both
     * resolve. A null result means there is no screen to open.
     */
    companion object {
        // Auto-start / background-work settings screens of the makers that stop background work
        // unless the user allows it there.
        private val AUTO_START_COMPONENTS = listOf(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
            ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
        )

        /** The device's auto-start settings screen, or null when the device has none of them. */
        fun find(context: Context): Intent? = AUTO_START_COMPONENTS
            .map { Intent().setComponent(it) }
            .firstOrNull { context.packageManager.resolveActivity(it, 0) != null }
    }
}
