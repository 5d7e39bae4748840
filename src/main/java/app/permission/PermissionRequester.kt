/*
 * Starts a runtime permission request from a fragment, or joins or queues behind one already
 * pending in PermissionHelper. The caller's callback is wrapped in AllGrantedCheck, and rationale
 * flags are written into a FollowFilter built on the host activity. A pending request with the
 * same permission set just gains the new check. Otherwise the new request starts at once when
 * nothing is pending, or is queued behind the pending one.
 */
package app.permission

import android.os.Build
import androidx.fragment.app.Fragment
import app.permission2.PendingRequest
import app.permission2.PermissionHelper
import app.permissionoptions.PermissionOptions
import app.util.equalSets

object PermissionRequester {
    fun requestPermissions(
        fragment: Fragment,
        permissions: Array<Permission>,
        requestCode: Int = 80,
        options: PermissionOptions,
        callback: (PermissionResultMap) -> Unit
    ) {
        val check = AllGrantedCheck(permissions, callback)
        // Throws IllegalStateException for a detached fragment, before any request state is
        // touched.
        val context = fragment.activity ?: error("Fragment not attached: $fragment")
        val bundleFilter = FollowFilter(context)

        permissions.joinToString()

        permissions.forEach {
            // The rationale call exists only from API 23 (M), so older devices never set a flag.
            val shouldShowRationale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && context.shouldShowRequestPermissionRationale(it.permission)
            val key = "show_rationale__${it.permission}"
            // A key such as show_rationale__<permission> is written only when the flag is true;
            // false leaves it unset.
            if (shouldShowRationale) {
                bundleFilter[key] = shouldShowRationale
            }
        }

        val pendingRequest = PermissionHelper.getInstance().pendingRequest
        // Comparing sets ignores order and duplicates in the requested array.
        if (pendingRequest != null && equalSets(pendingRequest.permissions, permissions.toSet())) {
            permissions.joinToString()
            pendingRequest.callbacks.add(check)
        } else {
            val newRequest = PendingRequest(permissions.toSet(), requestCode, mutableListOf(check))
            if (pendingRequest == null) {
                PermissionHelper.getInstance().pendingRequest = newRequest
                PermissionHelper.getFragment(fragment).startRequest(newRequest)
            } else {
                if (pendingRequest.requestCode == requestCode) {
                    // A clashing code is bumped by one, so a default 80 becomes 81 and differs
                    // from the pending request.
                    newRequest.requestCode++
                }
                // queue the request behind the one in progress
                val requestQueue = PermissionHelper.getInstance().requestQueue
                synchronized(requestQueue.q) {
                    (requestQueue.p as MutableList<Any?>).add(newRequest)
                }
            }
        }
    }
}
