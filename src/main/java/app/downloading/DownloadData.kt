/*
 * Serializable list of download items, carried in the downloading fragment's argument Bundle.
 */
package app.downloading

import java.io.Serializable

data class DownloadData(val downloadDataItemList: List<DownloadDataItem>) : Serializable
