/*
 * Parcelable pager arguments: user ids in page order and the page to start on.
 */
package tormevex

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class TormeVexData(val userIdList: List<String>, val startIndex: Int) : Parcelable
