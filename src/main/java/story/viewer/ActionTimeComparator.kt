/*
 * Sorts story viewer search actions newest first by comparing p2's time before p1's.
 */
package story.viewer

class ActionTimeComparator<T> : Comparator<T> {

    override fun compare(p1: T, p2: T): Int {
        val firstTime = (p2 as StoryViewerSearchAction).actionTimeInUnix
        val secondTime = (p1 as StoryViewerSearchAction).actionTimeInUnix
        return compareValues(firstTime, secondTime)
    }
}
