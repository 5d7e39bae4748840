/*
 * Wraps the download action list so the store saves one object.
 */
package download.action

import java.util.ArrayList

data class DownloadActionWrapper(val downloadActionList : ArrayList<DownloadAction>)
