/*
 * Transaction callback that passes the held PermissionFragment to the transaction's e and then its
 * h; the context is unused.
 */
package app.permission2

import android.content.Context

import androidx.fragment.app.m0_2

class FragmentAction(val fragment: PermissionFragment) : (m0_2, Context) -> Unit {
    override fun invoke(transaction: m0_2, context: Context) {
        transaction.e(fragment)
        transaction.h(fragment)
    }
}
