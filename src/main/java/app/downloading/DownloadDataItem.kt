/*
 * One download entry holding only a URL, Serializable so DownloadData can hold it.
 */
package app.downloading

import java.io.Serializable

data class DownloadDataItem(val url: String) : Serializable
