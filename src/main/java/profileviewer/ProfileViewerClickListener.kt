package profileviewer

import android.view.View

/**
 * Taps on the avatar (0), the title (1) and the content (2) of the screen's header open the pro
 * dialog.
 */
class ProfileViewerClickListener(private val fragment: ProfileViewerFragment, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showProDialog()
    }
}
