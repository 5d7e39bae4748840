/*
 * Wraps one top story viewer as the data for a single list row.
 */
package app.ui.listeners

import storyviewer2.TopStoryViewerUser

data class TopTorvaBexItemViewState(@JvmField val topStoryViewer: TopStoryViewerUser)
