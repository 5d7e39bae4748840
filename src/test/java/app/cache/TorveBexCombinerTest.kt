/*
 * Checks how TorveBexCombiner.apply folds three Resources into one sync status.
 */
package app.cache

import app.resource.Resource
import app.resource.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TorveBexCombinerTest {

    private val combiner = TorveBexCombiner()
    private val done = Resource(Status.SUCCESS, listOf(1))
    private val loading = Resource(Status.LOADING, listOf(1))
    private val followingsFailed = Resource(Status.ERROR, listOf(1), IllegalStateException("followings"))
    private val feedFailed = Resource(Status.ERROR, listOf(1), IllegalStateException("feed"))

    @Test
    fun syncIsLoadingWhileAnyPartLoadsThenFailsWithTheFirstErrorElseSucceeds() {
        // An error in the first place still yields LOADING when the second part is loading, so
        // loading is decided before any error.
        assertEquals(Status.LOADING, combiner.apply(followingsFailed, loading, done).status)

        val failed = combiner.apply(done, followingsFailed, feedFailed)
        assertEquals(Status.ERROR, failed.status)
        // With errors in the second and third places, the second one's throwable is kept: the
        // first error in argument order.
        assertSame(followingsFailed.throwable, failed.throwable)

        assertEquals(Status.SUCCESS, combiner.apply(done, done, done).status)
    }
}
