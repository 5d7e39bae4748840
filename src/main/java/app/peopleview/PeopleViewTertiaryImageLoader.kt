/*
 * Bitmap callback for a PeopleView's loading image. A null bitmap is ignored. Otherwise, with a
 * transition, the bitmap is handed to loadingHelper, which later gets a setter that fills
 * ivLoading. Without a transition, ivLoading is set at once.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewTertiaryImageLoader(
    private val useTransition: Boolean,
    private val view: PeopleView
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        if (bitmap != null) {
            if (useTransition) {
                view.loadingHelper.setBitmap(bitmap)
                view.loadingHelper.process(5, PeopleViewTertiaryImageSetter(view))
            }
            else {
                view.binding.ivLoading.setImageBitmap(bitmap)
            }
        }
    }
}
