package cyvedor

import android.view.View

/**
 * Written for the build: the enable-worker sheet's buttons. Kind 0 (positive) opens the device's
 * auto-start settings, when it has them; both kinds then close the sheet.
 */
class CyveDorClickListener(val fragment: CyveDorDialogFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            CyveDorDependencies.find(fragment.requireContext())?.let { fragment.startActivity(it) }
        }
        fragment.dismiss()
    }
}
