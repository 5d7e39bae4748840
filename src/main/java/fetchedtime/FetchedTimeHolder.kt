/*
 * Holds the preference store for the fetched time and exposes it to Java as a plain field.
 */
package fetchedtime

import preferences.JsonPreferenceStore

class FetchedTimeHolder(fetchedTimeResource: JsonPreferenceStore<FetchedTime>) {

    @JvmField
    val fetchedTimeResource: JsonPreferenceStore<FetchedTime>

    init {
        this.fetchedTimeResource = fetchedTimeResource
    }

}
