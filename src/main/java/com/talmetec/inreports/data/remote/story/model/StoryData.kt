/*
 * Models one story reel from the JSON tray (ids, expiry and seen values, cover media, owner and
 * item list) and flattens the whole tree into a Parcel. writeToParcel emits fields in declaration
 * order, putting a 0/1 presence flag before each nullable number, object or list. createFromParcel
 * reads back that same sequence and hands nested values to their own creators. empty() gives an
 * instance with every field null.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import kotlinx.parcelize.parcelableCreator

data class StoryData(
    @field:JsonField("id") val id: String?,
    @field:JsonField("latest_reel_media") val latestReelMedia: String?,
    @field:JsonField("expiring_at") val expiringAt: Long?,
    @field:JsonField("seen") val seen: Long?,
    @field:JsonField("reel_type") val reelType: String?,
    @field:JsonField("cover_media") val coverMedia: StoryCoverMedia?,
    @field:JsonField("user") val storyUser: StoryUser?,
    @field:JsonField("items") val storyList: List<StoryItem>?,
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<StoryData> {
            override fun createFromParcel(inParcel: Parcel): StoryData {
                // Named arguments are evaluated in the order written here, and that order fixes
                // the read order; moving one would misalign every later field.
                return StoryData(
                    id = inParcel.readString(),
                    latestReelMedia = inParcel.readString(),
                    expiringAt = if (inParcel.readInt() == 0) null else inParcel.readLong(),
                    seen = if (inParcel.readInt() == 0) null else inParcel.readLong(),
                    reelType = inParcel.readString(),
                    coverMedia = if (inParcel.readInt() == 0) null else StoryCoverMedia.CREATOR.createFromParcel(
                        inParcel
                    ),
                    storyUser = if (inParcel.readInt() == 0) null else StoryUser.CREATOR.createFromParcel(
                        inParcel
                    ),
                    storyList = if (inParcel.readInt() == 0) null else {
                        // The size is read before the items; for a list of 3 the parcel holds flag
                        // 1, count 3, then three item records.
                        val count = inParcel.readInt()
                        ArrayList<StoryItem>(count).apply {
                            for (i in 0 until count) {
                                // parcelableCreator looks up StoryItem's CREATOR, which must
                                // consume exactly what StoryItem.writeToParcel wrote so the next
                                // item starts in the right place.
                                add(parcelableCreator<StoryItem>().createFromParcel(inParcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<StoryData?> = arrayOfNulls(size)
        }

        fun empty() = StoryData(null, null, null, null, null, null, null, null)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(latestReelMedia)
        // A present value of 0 still gets flag 1, so it reads back as 0 rather than null.
        when (expiringAt) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(expiringAt)
            }
        }
        when (seen) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeLong(seen)
            }
        }
        out.writeString(reelType)
        when (coverMedia) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                coverMedia.writeToParcel(out, flags)
            }
        }
        when (storyUser) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                storyUser.writeToParcel(out, flags)
            }
        }
        // An empty list still writes flag 1 and count 0, so it reads back as an empty list, not
        // null.
        when (storyList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(storyList.size)
                for (item in storyList) {
                    item.writeToParcel(out, flags)
                }
            }
        }
    }
}
