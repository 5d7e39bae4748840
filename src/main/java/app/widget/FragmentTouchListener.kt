package app.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.common.CommonUtils

/**
 * Hides the keyboard when the view is touched and lets the touch go on (returns false).
 */
class FragmentTouchListener(private val fragment: Fragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.activity?.let { CommonUtils.hideKeyboard(it) }
        return false
    }
}
