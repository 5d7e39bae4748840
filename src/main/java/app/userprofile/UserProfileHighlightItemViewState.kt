/*
 * Wraps one HighlightStory for a highlight row, compared by value.
 */
package app.userprofile

import com.talmetec.inreports.data.remote.highlights.model.HighlightStory

data class UserProfileHighlightItemViewState(@JvmField val highlightStory: HighlightStory)
