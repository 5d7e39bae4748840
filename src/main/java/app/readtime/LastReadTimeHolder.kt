package app.readtime

import preferences.JsonPreferenceStore

/**
 * Exposes the store itself, so callers read and write through provider.
 */
class LastReadTimeHolder(val provider: JsonPreferenceStore<LastReadTime>)
