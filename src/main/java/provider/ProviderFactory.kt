/*
 * A subclass of ExceptionSuppressor whose createRandom returns a new ThreadLocalRandomSource on
 * every call.
 */
package provider

import app.exceptions.ExceptionSuppressor
import random.Random2
import random2.ThreadLocalRandomSource

open class ProviderFactory : ExceptionSuppressor() {
    override fun createRandom(): Random2 {
        return ThreadLocalRandomSource()
    }
}
