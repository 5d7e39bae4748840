/*
 * Carries one pager page's title and description as a parcelable, so it can be put into a
 * fragment's arguments and restored along with them.
 */
package app.torvilio

import android.os.Parcel
import android.os.Parcelable

class TorviLioPagerItemData(
        @JvmField
        val title: String,
        val description: String
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Equality uses both fields, so two items with the same title and description are equal even
     * when they are separate instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorviLioPagerItemData) return false

        if (title != other.title) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: the result is 31 times the title hash plus the description hash.
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "TorviLioPagerItemData(title=$title, description=$description)"
    }

    /**
     * Written title first, then description; createFromParcel must read them in the same order, or
     * the two values swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorviLioPagerItemData> =
                object : Parcelable.Creator<TorviLioPagerItemData> {
                    // readString()!! throws if either value comes back null, which cannot come
                    // from writeToParcel since both properties are non-null.
                    override fun createFromParcel(source: Parcel): TorviLioPagerItemData {
                        return TorviLioPagerItemData(
                                source.readString()!!,
                                source.readString()!!
                        )
                    }

                    // Returns an all-null array of the requested size, as the Parcelable.Creator
                    // contract expects.
                    override fun newArray(size: Int): Array<TorviLioPagerItemData?> {
                        return arrayOfNulls(size)
                    }
                }
    }

}
