/*
 * Exposes a JSON preference store of TorbeTra values, adding no behavior.
 */
package torbetra

import preferences.JsonPreferenceStore

class TorbeTraHolder(@JvmField val store: JsonPreferenceStore<TorbeTra>) {

}
