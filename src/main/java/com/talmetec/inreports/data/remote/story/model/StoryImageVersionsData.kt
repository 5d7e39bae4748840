package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField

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

/**
 * Only non-square candidates are compared, and a null width ranks as 0.
 */
fun StoryImageVersionsData.highestImageQualityCandidate(): StoryImageVersionItem? {
    //if the candidates list is null or empty
    if (candidates.isNullOrEmpty()) return null else {
        //filter out the candidates with same height and width
        val squareCandidates = candidates.filter { it.height != it.width }
        //get the item with max width - to fetch the image with max width
        return squareCandidates.maxByOrNull { it.width ?: 0 }
    }
}

/**
 * A null width ranks as 0, so a width-less candidate is picked as smallest.
 */
fun StoryImageVersionsData.smallestImageQualityCandidate(): StoryImageVersionItem? {
    //if the candidates list is null or empty
    if (candidates.isNullOrEmpty()) return null else {
        //filter out the candidates with same height and width
        val squareCandidates = candidates.filter { it.height != it.width }
        //get the item with min width - to fetch the image with min width
        return squareCandidates.minByOrNull { it.width ?: 0 }
    }
}

fun StoryImageVersionsData.midImageQualityCandidate(): StoryImageVersionItem? {
    //if the candidates list is null or empty
    if (candidates.isNullOrEmpty()) return null else {
        //filter out the candidates with same height and width
        val squareCandidates = candidates.filter { it.height != it.width }
        // A null width sorts before any number.
        val sortedSquareCandidates = squareCandidates.sortedBy { it.width }
        // With 4 non-square items this picks index 2, the upper middle; with 3 it picks index 1.
        // Returns null when every candidate is square.
        return sortedSquareCandidates.getOrNull(squareCandidates.size / 2)
    }
}
