/*
 * Completion callback, passed by the secondary loader to listHelper.process, that puts the given
 * bitmap into the PeopleView's ivList.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewSecondaryImageSetter(private val view: PeopleView) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.binding.ivList.setImageBitmap(bitmap)
    }
}
