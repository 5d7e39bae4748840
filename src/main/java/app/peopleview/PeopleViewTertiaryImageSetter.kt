/*
 * Completion callback, passed by the tertiary loader to loadingHelper.process, that puts the given
 * bitmap into the PeopleView's ivLoading.
 */
package app.peopleview

import android.graphics.Bitmap
import com.talmetec.inreports.common.ui.view.peopleview.PeopleView

class PeopleViewTertiaryImageSetter(private val view: PeopleView) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        view.binding.ivLoading.setImageBitmap(bitmap)
    }
}
