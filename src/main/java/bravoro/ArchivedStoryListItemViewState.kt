/*
 * Wraps one archived story as the state bound to a single list row.
 */
package bravoro

import com.talmetec.inreports.data.remote.selfstory.model.ArchivedStory

data class ArchivedStoryListItemViewState(
        @JvmField
        val archivedStory: ArchivedStory)
