package app.common

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment as n_2
import app.media.ValueBuffer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

object CommonUtils {


    /**
     * Only Double and Long keep their type. Int, Float and everything else are stored as strings.
     */
    fun putValue(bundle: Bundle, value: Any) {
        if (value is Double) {
            bundle.putDouble("value", value)
        } else if (value is Long) {
            bundle.putLong("value", (value as Long).toLong())
        } else {
            bundle.putString("value", value.toString())
        }
    }

    /**
     * Zero is allowed.
     */
    fun requireNonNegative(i: Int):Int {
        if (i < 0) {
            throw IllegalArgumentException()
        }
        return i
    }

    fun <T:Any> requireNonNull(obj: T?, message: Any?):T {
        if (obj != null) return obj
        // A null message yields the text "null".
        throw NullPointerException(message.toString())
    }

    /**
     * Log debug.
     *
     * @param tag     the tag
     * @param message the message
     * @param args    the args
     */
    fun logDebug(tag: String?, message: String?, args: Any?) {
        // A null message throws. args is one format argument, so an array is not spread; use
        // logDebugArgs for several values.
        Log.d(prefixTag(tag), String.format(message!!, args))
    }

    /**
     * Log debug args.
     *
     * @param tag     the tag
     * @param message the message
     * @param args    the args
     */
    fun logDebugArgs(tag: String?, message: String?, vararg args: Any?) {
        Log.d(prefixTag(tag), String.format(message!!, *args))
    }

    /**
     * Log error.
     *
     * @param tag       the tag
     * @param message   the message
     * @param throwable the throwable
     */
    fun logError(tag: String?, message: String?, throwable: Throwable?) {
        Log.e(prefixTag(tag), message, throwable)
    }

    /**
     * Every tag gets the "TransportRuntime." prefix.
     */
    fun prefixTag(tag: String?): String {
        return "TransportRuntime." + tag
    }

    /**
     * Hide keyboard.
     *
     * @param activity the activity
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // Does nothing when no view has focus.
        activity.currentFocus?.let {
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Log info.
     *
     * @param tag     the tag
     * @param message the message
     */
    fun logInfo(tag: String?, message: String?) {
        Log.i(prefixTag(tag), message!!)
    }

    /**
     * View binding value buffer.
     *
     * @param <R>      the host type parameter
     * @param <T>      the binding type parameter
     * @param layoutId the layout id
     * @return the value buffer
     */
    fun <R : n_2, T : ViewDataBinding> fragmentViewBinding(layoutId: Int):
            ValueBuffer<R, T> {
        return ValueBuffer(layoutId, 0)
    }

    /**
     * Inflates a binding into the given group without attaching it.
     *
     * @param <T>      the binding type parameter
     * @param group    the parent group
     * @param layoutId the layout id
     * @return the binding
     */
    fun <T : ViewDataBinding> inflateBinding(group: ViewGroup, layoutId: Int):
            T {
        // The parent supplies layout params only; the caller attaches the root.
        return  DataBindingUtil.inflate(
            LayoutInflater.from(group.context),
            layoutId,
            group,
            false
        )
    }


    @JvmStatic
    fun <T : ViewDataBinding> inflateBindingWithAttach(group: ViewGroup, layoutId: Int, attach: Boolean):
            T {
        return  DataBindingUtil.inflate(
            LayoutInflater.from(group.context),
            layoutId,
            group,
            attach
        )
    }

    fun inflateBindingOptional( group: ViewGroup, layoutId: Int, attach: Boolean, optimizeIfROver:Int):
            ViewDataBinding {
        var xAttach = attach
        // Bit 2 of the mask means attach was not given; it then defaults to false.
        if (optimizeIfROver and 2 != 0) {
            xAttach = false
        }
        return inflateBindingWithAttach( group, layoutId, xAttach)
    }

    fun CompositeDisposable.addTo(listener: Disposable){ this.add(listener) }

    fun showToast(activity: Activity, message: Int) = Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    fun <T> getBundleValue(bundle:Bundle, key:String, clazz: Class<T>, defaultValue: T?):T? {
        // A missing key or a null value yields defaultValue.
        val value = bundle[key] ?: return defaultValue
        // Subclasses pass. Use a boxed class such as Integer, since a primitive class never
        // matches the stored object.
        if (!clazz.isAssignableFrom(value.javaClass)) {
            throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, clazz.canonicalName, value.javaClass.canonicalName))
        }
        return value as T
    }

}

// Top-level forms of CommonUtils' inflate helpers, the one place they live, for the callers that
// import app.common.inflateBinding / inflateBindingOptional.

fun <T : ViewDataBinding> inflateBinding(group: ViewGroup, layoutId: Int): T =
    CommonUtils.inflateBinding(group, layoutId)

@JvmName("inflateBindingInto")
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int): T =
    CommonUtils.inflateBinding(this, layoutId)

fun <T : ViewDataBinding> ViewGroup.inflateBindingOptional(layoutId: Int, attach: Boolean = false): T =
    CommonUtils.inflateBindingWithAttach(this, layoutId, attach)
