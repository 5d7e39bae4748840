/*
 * Keeps a PermissionHelper in a static field, creating it when the field is null, and through it a
 * single PermissionFragment that is added to a fragment manager on first use. getFragment always
 * goes through getInstance, so callers need no setup first. The helper also carries the pending
 * request and a queue built with k_2(4).
 */
package app.permission2

import android.content.Context

import androidx.appcompat.widget.k_2
import androidx.fragment.app.m0_2
import androidx.fragment.app.n_2

import app.util.AppUtils

class PermissionHelper {
    val requestQueue = k_2(4)
    var pendingRequest: PendingRequest? = null
    var fragment: PermissionFragment? = null

    companion object {
        @JvmField
        var instance: PermissionHelper? = null

        // Adds the permission fragment on first use and reuses it afterwards
        fun getFragment(fragmentManager: n_2): PermissionFragment {
            val helper = getInstance()
            var fragment = helper.fragment

            if (fragment == null) {
                val created = PermissionFragment()
                fragment = created
                // The fragment is added under a fixed tag; it is stored in the helper right after,
                // so a later call reuses it rather than adding a second one.
                AppUtils.runFragmentTransaction(fragmentManager) { transaction: m0_2, _: Context ->
                    transaction.f(0, created, "[assent_permission_fragment/fragment]", 1)
                }
            }

            helper.fragment = fragment
            if (fragment == null) {
                throw IllegalStateException("impossible!".toString())
            }
            return fragment
        }

        /**
         * Lazy creation; once set, every call returns the same stored helper until instance is
         * reassigned.
         */
        fun getInstance(): PermissionHelper {
            var helper: PermissionHelper? = instance
            if (helper == null) {
                helper = PermissionHelper()
                instance = helper
            }
            return helper
        }
    }
}
