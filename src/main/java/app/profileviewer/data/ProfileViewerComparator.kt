/*
 * Orders profile viewers by profileViewTime, latest first, by swapping the arguments to
 * compareValues.
 */
package app.profileviewer.data

import app.profileviewer.ProfileViewer

class ProfileViewerComparator<T> : Comparator<ProfileViewer> {
    override fun compare(profileViewer1: ProfileViewer, profileviewer2: ProfileViewer): Int {
        return compareValues(profileviewer2.profileViewTime, profileViewer1.profileViewTime)
    }
}
