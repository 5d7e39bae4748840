/*
 * Carries one walkthrough page's icon resource, title and description as a Parcelable, passed from
 * the adapter to the fragment in a Bundle.
 */
package walkthrough

import android.os.Parcel
import android.os.Parcelable

internal data class WalkthroughItemData(
    @JvmField
    val icon: Int,
    @JvmField
    val title: String,
    @JvmField
    val description: String
) : Parcelable {

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The write order of int, string, string must match the read order in createFromParcel, or
        // the fields come back shifted.
        out.writeInt(icon)
        out.writeString(title)
        out.writeString(description)
    }

    // parcelable implementation
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WalkthroughItemData> = object :
            Parcelable.Creator<WalkthroughItemData> {

            override fun createFromParcel(input: Parcel): WalkthroughItemData {
                // The !! checks throw if either string is read back as null.
                return WalkthroughItemData(
                    icon = input.readInt(),
                    title = input.readString()!!,
                    description = input.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<WalkthroughItemData?>(size)
        }
    }
}
