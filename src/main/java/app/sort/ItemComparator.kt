/*
 * Orders story viewers by seenUnixTime, earliest first; the type parameter T plays no part in the
 * comparison.
 */
package app.sort

import app.stories2.StoryViewerEntity
import java.util.Comparator

class ItemComparator<T> : Comparator<StoryViewerEntity> {
    override fun compare(o1: StoryViewerEntity, o2: StoryViewerEntity): Int {
        return compareValues(o1.seenUnixTime, o2.seenUnixTime)
    }
}
