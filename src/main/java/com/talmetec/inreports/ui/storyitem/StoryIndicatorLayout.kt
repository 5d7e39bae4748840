/*
 * Horizontal LinearLayout; init runs after the superclass reads attrs, overriding any XML
 * orientation.
 */
package com.talmetec.inreports.ui.storyitem

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class StoryIndicatorLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    init {
        orientation = HORIZONTAL
    }
}
