package app.media

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

/**
 * The data binding delegate for fragments (mode 0). The library modes the minifier merged into
 * this class are in ValueBufferLibraryParts, out of the build.
 */
class ValueBuffer<R : Fragment, T : ViewDataBinding> {
    var mode = 0
    var buffer: Any? = null
    var flags = 0

    /**
     * In mode 2 the capacity sizes the long array and flags starts at 0 as the element count. In
     * every other mode the argument is kept in flags as is.
     */
    constructor(capacity: Int, mode: Int) {
        this.mode = mode
        if (mode != 2) {
            flags = capacity
        } else {
            buffer = LongArray(capacity)
        }
    }

    operator fun getValue(thisRef: R, property: KProperty<*>): T {
        // The binding is inflated once and cached in buffer; flags holds the layout id passed to
        // inflate.
        if (buffer == null) {
            val layoutInflater = thisRef.layoutInflater
            val binding = DataBindingUtil.inflate<T>(
                layoutInflater, flags,
                thisRef.view as ViewGroup?, false
            )
            buffer = binding
        }
        return (buffer as T?)!!
    }
}
