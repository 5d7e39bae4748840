/*
 * Pins the declaration order of Status and the predicates of Resource: each status makes exactly
 * one of isLoading, isError and isSuccess true, isComplete is false only while loading, and data
 * and error are kept as given.
 */
package app.resource

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResourceTest {

    @Test
    fun statusDecidesExactlyOneStateAndCompletion() {
        // Callers branch on Status.ordinal (0 success, 1 error, 2 loading).
        assertEquals(listOf(Status.SUCCESS, Status.ERROR, Status.LOADING), Status.values().toList())

        val failure = IllegalStateException("Try again later")
        // Data is kept while loading too, which the last assertion checks.
        val loading = Resource(Status.LOADING, "data", null, 4)
        val error = Resource(Status.ERROR, "data", failure, null)
        // The two-argument form leaves the error unset.
        val success = Resource(Status.SUCCESS, "data")

        assertTrue(loading.isLoading() && !loading.isError() && !loading.isSuccess())
        assertFalse(loading.isComplete())
        assertTrue(error.isError() && !error.isLoading() && !error.isSuccess() && error.isComplete())
        assertTrue(success.isSuccess() && !success.isLoading() && !success.isError() && success.isComplete())
        // assertSame checks that the error holds the very exception passed in, not an equal copy.
        assertSame(failure, error.error)
        assertEquals("data", loading.data)
    }
}
