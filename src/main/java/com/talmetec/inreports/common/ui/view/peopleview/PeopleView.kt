/*
 * Custom FrameLayout that inflates the R.layout.view_people binding when it is constructed and
 * adds its root as a child; it also exposes three separate ImageBlurProcessor instances as public
 * fields.
 */
package com.talmetec.inreports.common.ui.view.peopleview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.PeopleBaseBinding
import app.blur.ImageBlurProcessor
import app.common.inflateBindingOptional
import com.talmetec.inreports.R

class PeopleView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    val binding = inflateBindingOptional<PeopleBaseBinding>(R.layout.view_people)

    val loadingHelper = ImageBlurProcessor()
    val listHelper = ImageBlurProcessor()
    val stateHelper = ImageBlurProcessor()

    /**
     * Runs after the property initializers, so binding is already inflated when its root is added.
     */
    init {
        addView(binding.root)
        requestLayout()
    }
}
