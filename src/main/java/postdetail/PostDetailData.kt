/*
 * Makes post detail data parcelable by hand. writeToParcel writes the id, three optional numbers
 * and the item list in a fixed order, and CREATOR reads them back in that same order. Each
 * nullable number is preceded by an int flag, where 0 means null.
 */
package postdetail

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelWriters

data class PostDetailData(
    val id: String?,
    val takenAt: Long?,
    val commentCount: Int?,
    val likeCount: Int?,
    val postDetailItemList: List<PostDetailItem>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostDetailData> =
            object : Parcelable.Creator<PostDetailData> {
                override fun createFromParcel(parcel: Parcel): PostDetailData {
                    val id = parcel.readString()
                    // Any non-zero flag means a value follows. A 0 flag is followed by nothing, so
                    // the next read lines up with the next field.
                    val takenAt = if (parcel.readInt() == 0) null else parcel.readLong()
                    val commentCount = if (parcel.readInt() == 0) null else parcel.readInt()
                    val likeCount = if (parcel.readInt() == 0) null else parcel.readInt()
                    val count = parcel.readInt()
                    val list = ArrayList<PostDetailItem?>(count)
                    for (i in 0 until count) {
                        // Passing this class loader lets the framework load the concrete
                        // PostDetailItem subclass named in the parcel and use that subclass's
                        // CREATOR.
                        list.add(parcel.readParcelable<PostDetailItem>(PostDetailData::class.java.classLoader))
                    }

                    @Suppress("UNCHECKED_CAST")
                    return PostDetailData(
                        id, takenAt, commentCount, likeCount, list as List<PostDetailItem>
                    )
                }

                override fun newArray(size: Int): Array<PostDetailData?> {
                    return arrayOfNulls(size)
                }

            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        if (takenAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(takenAt)
        }
        if (commentCount == null) {
            parcel.writeInt(0)
        } else {
            // The reader expects a flag int followed by the value, so this call must write 1 and
            // then commentCount, in that order.
            ParcelWriters.writeIntPair(parcel, 1, commentCount)
        }
        if (likeCount == null) {
            parcel.writeInt(0)
        } else {
            ParcelWriters.writeIntPair(parcel, 1, likeCount)
        }
        // The count is written before the items so the reader knows how many parcelables to read.
        // For example, a count of 3 drives three readParcelable calls.
        parcel.writeInt(postDetailItemList.count())
        postDetailItemList.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
