/*
 * Completion callback, passed by the primary loader to stateHelper.process, that puts the given
 * bitmap into the PeopleView's ivImage.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewPrimaryImageSetter(private val view: PeopleView) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.binding.ivImage.setImageBitmap(bitmap)
    }
}
