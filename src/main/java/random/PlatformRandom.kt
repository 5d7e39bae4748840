/*
 * Supplies a java.util.Random through RandomBase, with a separate generator for each thread.
 */
package random

import java.util.Random

internal class PlatformRandom : RandomBase() {

    // one generator per thread
    internal val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random
        get() = implStorage.get()
}
