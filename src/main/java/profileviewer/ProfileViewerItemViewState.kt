/*
 * Wraps one ProfileViewer so the adapter can bind it to a row.
 */
package profileviewer

import app.profileviewer.ProfileViewer

data class ProfileViewerItemViewState(val profileViewerEntity: ProfileViewer)
