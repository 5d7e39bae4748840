/*
 * Checks CacheLookup.loadCached against a JsonPreferenceStore kept in its own preferences file.
 * The default passed in (FetchedTime(7)) comes back while the key is absent, blank or removed, and
 * a stored FetchedTime(1_000) comes back once it has been put.
 */
package app.cache

import com.google.gson.Gson
import fetchedtime.FetchedTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.JsonPreferenceStore

@RunWith(RobolectricTestRunner::class)
class CacheLookupTest {

    @Test
    fun storedFetchTimeIsReadBackAndAbsentOrBlankFallsBack() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fetched", 0)
        val store = JsonPreferenceStore<FetchedTime>(prefs, Gson())

        assertEquals(FetchedTime(7), CacheLookup.loadCached(7, store, "FOLLOWERS", FetchedTime::class.java))
        // The blank value is written straight through the preferences, bypassing the store, to
        // show that an empty string falls back exactly as a missing key does.
        prefs.edit().putString("FOLLOWERS", "").commit()
        assertEquals(FetchedTime(7), CacheLookup.loadCached(7, store, "FOLLOWERS", FetchedTime::class.java))

        store.put("FOLLOWERS", FetchedTime(1_000))
        assertEquals(FetchedTime(1_000), CacheLookup.loadCached(7, store, "FOLLOWERS", FetchedTime::class.java))

        store.remove("FOLLOWERS")
        assertEquals(FetchedTime(7), CacheLookup.loadCached(7, store, "FOLLOWERS", FetchedTime::class.java))
    }
}
