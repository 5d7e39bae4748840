/*
 * Defines two post detail media kinds, photo and video, as parcelable subclasses of one sealed
 * type. Each writes id and then url as strings, and its own CREATOR reads them back positionally
 * into the constructor, so the field order must match on both sides.
 */
package postdetail

import android.os.Parcel
import android.os.Parcelable

/**
 * The sealed parent declares no CREATOR. Each subclass supplies its own, which writeParcelable and
 * readParcelable find through the concrete class name.
 */
sealed class PostDetailItem : Parcelable {

    data class PhotoItem(
        val id: String?,
        @JvmField
        val url: String?,
    ) : PostDetailItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostDetailItem.PhotoItem> =
                object : Parcelable.Creator<PostDetailItem.PhotoItem> {
                    // The arguments are read in constructor order, id first and then url, matching
                    // writeToParcel below.
                    override fun createFromParcel(parcel: Parcel): PostDetailItem.PhotoItem =
                        PostDetailItem.PhotoItem(
                            parcel.readString(),
                            parcel.readString(),
                        )

                    override fun newArray(size: Int): Array<PostDetailItem.PhotoItem?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(url)
        }
    }

    data class VideoItem(
        val id: String?,
        @JvmField
        val url: String?,
    ) : PostDetailItem() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PostDetailItem.VideoItem> =
                object : Parcelable.Creator<PostDetailItem.VideoItem> {
                    // This uses the same layout as PhotoItem. The two are told apart only by the
                    // class name recorded when they are written through writeParcelable.
                    override fun createFromParcel(parcel: Parcel): PostDetailItem.VideoItem =
                        PostDetailItem.VideoItem(
                            parcel.readString(),
                            parcel.readString(),
                        )

                    override fun newArray(size: Int): Array<PostDetailItem.VideoItem?> =
                        arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(url)
        }
    }

}
