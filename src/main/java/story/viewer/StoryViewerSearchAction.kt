/*
 * Records when a story viewer search action happened, in Unix time.
 */
package story.viewer

data class StoryViewerSearchAction(val actionTimeInUnix: Long)
