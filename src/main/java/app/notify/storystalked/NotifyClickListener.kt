package app.notify.storystalked

import android.view.View

/**
 * Written for the build: the three add buttons of the watch-list screen (kinds 0, 1 and 2) each
 * open the add dialog.
 */
class NotifyClickListener(val fragment: NotifyStoryRenravioFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.showConfirmDialog()
    }
}
