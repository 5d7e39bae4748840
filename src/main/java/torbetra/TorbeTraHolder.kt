package torbetra

import preferences.JsonPreferenceStore

/**
 * Only holds the preference store for the notification show time.
 */
class TorbeTraHolder(val timeSource: JsonPreferenceStore<TorbeTra>) {

}
