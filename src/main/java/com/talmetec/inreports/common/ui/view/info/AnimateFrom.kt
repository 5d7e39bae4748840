/*
 * Edge from which an info card slides in: top or bottom.
 */
package com.talmetec.inreports.common.ui.view.info

enum class AnimateFrom {
    TOP, BOTTOM
}
