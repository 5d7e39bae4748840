/*
 * Orders profile viewers newest first by comparing their view times in reverse.
 */
package app.ui.home

import app.profileviewer.ProfileViewer

class ByDateComparator<T> : Comparator<ProfileViewer> {
    override fun compare(o1: ProfileViewer, o2: ProfileViewer): Int {
        return compareValues(o2.profileViewTime, o1.profileViewTime)
    }
}
