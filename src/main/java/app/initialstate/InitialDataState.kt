/*
 * Single-Boolean value class, persisted through InitialDataStateHolder's JsonPreferenceStore.
 */
package app.initialstate

data class InitialDataState(
    val isInitialDataFetched: Boolean
)
