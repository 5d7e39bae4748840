/*
 * Wraps one story viewer entity as the state for a single list row.
 */
package app.storyviewer2

import app.stories2.StoryViewerEntity

data class ActiveStoryViewerItemViewState(
    @JvmField
    val storyViewerEntity: StoryViewerEntity
) {
}
