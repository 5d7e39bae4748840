package app.readtime

import preferences.JsonPreferenceStore

/**
 * Exposes the store itself, so callers read and write through provider.
 */
class LastReadTimeHolder(@JvmField val provider: JsonPreferenceStore<LastReadTime>) {
    /** The name the Analyze counts and the story-stalker screen read the store by. */
    @JvmField val store = provider
}
