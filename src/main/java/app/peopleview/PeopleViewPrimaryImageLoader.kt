/*
 * Bitmap callback for a PeopleView's main image. A null bitmap is ignored. Otherwise, with a
 * transition, the bitmap is handed to stateHelper, which later gets a setter that fills ivImage.
 * Without a transition, ivImage is set at once.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewPrimaryImageLoader(
    private val useTransition: Boolean,
    private val view: PeopleView
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            if (useTransition) {
                view.stateHelper.setBitmap(bitmap)
                view.stateHelper.process(5, PeopleViewPrimaryImageSetter(view))
            }
            else {
                view.binding.ivImage.setImageBitmap(bitmap)
            }
        }
    }
}
