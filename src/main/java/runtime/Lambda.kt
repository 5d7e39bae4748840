package runtime

import java.io.Serializable

/**
 * arity is accepted but not stored.
 */
abstract class Lambda<out R>(arity: Int) : Serializable {

    // Renders the implemented function interface without its package prefix
    override fun toString(): String {
        // Assumes the subclass implements at least one interface; otherwise index 0 throws.
        var result = javaClass.genericInterfaces[0].toString()
        if (result.startsWith("kotlin.jvm.functions.")) {
            result = result.substring("kotlin.jvm.functions.".length)
        }
        return result
    }
}
