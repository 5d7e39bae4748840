/*
 * Wraps the list of search actions so it can be stored as one JSON value.
 */
package story.viewer

import java.util.ArrayList

data class StoryViewerSearchActionWrapper(val searchActionList: ArrayList<StoryViewerSearchAction>)
