/*
 * Bitmap callback for a PeopleView's list image. A null bitmap is ignored. Otherwise, with a
 * transition, the bitmap is handed to listHelper, which later gets a setter that fills ivList.
 * Without a transition, ivList is set at once.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewSecondaryImageLoader(
    private val useTransition: Boolean,
    private val view: PeopleView
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            if (useTransition) {
                view.listHelper.setBitmap(bitmap)
                view.listHelper.process(5, PeopleViewSecondaryImageSetter(view))
            }
            else {
                view.binding.ivList.setImageBitmap(bitmap)
            }
        }
    }
}
