/*
 * Wraps a JsonPreferenceStore of InitialDataState and exposes it as state.
 */
package app.initialstate

import preferences.JsonPreferenceStore

class InitialDataStateHolder(val state: JsonPreferenceStore<InitialDataState>)
