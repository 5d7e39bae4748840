/*
 * Sorts TopStoryViewerUser items by storyViewCount, highest first; any other item type throws
 * ClassCastException.
 */
package app.stories

import java.util.Comparator
import storyviewer2.TopStoryViewerUser

class StoryComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as TopStoryViewerUser).storyViewCount,
            (o1 as TopStoryViewerUser).storyViewCount
        )
    }
}
