/*
 * Wraps one non-null CoreAnalyticMetaData as the header's view state.
 */
package analyze

import app.torvabex.CoreAnalyticMetaData

data class AnalyzeHeaderViewState(
    @JvmField
    val coreAnalyticMetaData: CoreAnalyticMetaData
)
