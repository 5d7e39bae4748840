package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import json.JsonField

data class StoryImageVersionsData(
    @field:JsonField("candidates") val candidates: List<StoryImageVersionItem>?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<StoryImageVersionsData> {

            // The layout is a flag, then the item count, then each item inline. A flag of 0 means
            // candidates is null and nothing more is read.
            override fun createFromParcel(inParcel: Parcel) =
                StoryImageVersionsData(
                    candidates = if(inParcel.readInt() == 0) null else {
                        val count = inParcel.readInt()
                        ArrayList<StoryImageVersionItem>(count).apply{
                            for(i in 0 until count){
                                add(StoryImageVersionItem.CREATOR.createFromParcel(inParcel))
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<StoryImageVersionsData?> = arrayOfNulls(size)
        }
    }
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, not null.
        when(candidates){
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(candidates.size)
                candidates.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
    }
}
