/*
 * Describes a promotional card and implements Parcelable by hand. The card has an icon URL,
 * localized title, description and button-text lists, each paired with a default string, a
 * redirection URL and a forceDialog flag. writeToParcel writes each list as an Int count followed
 * by its LanguageText entries. The private factory at the end reads every field back in exactly
 * that order and hands each entry to LanguageText.CREATOR. A change to the field order on either
 * side must be mirrored on the other, or later reads are misaligned.
 */
package com.talmetec.inreports.data.remote.config.model

import android.os.Parcel
import android.os.Parcelable

data class PromoCardRemoteConfigItem(val promoCardAppIconUrl: String, val promoCardTitle: List<LanguageText>, val promoCardTitleDefault: String ,val promoCardDescription: List<LanguageText>, val promoCardDescriptionDefault: String, val promoCardRedirectionButtonText: List<LanguageText>, val promoCardRedirectionButtonTextDefault: String, val promoCardRedirectionUrl: String, val forceDialog: Boolean):
    Parcelable {
    /**
     * The same flags value is passed to every nested LanguageText write.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(promoCardAppIconUrl)
        // The count prefix tells the reader how many entries follow; an empty list writes 0 and no
        // entries.
        out.writeInt(promoCardTitle.size)
        promoCardTitle.forEach {item->
            item.writeToParcel(out, flags)
        }
        out.writeString(promoCardTitleDefault)
        out.writeInt(promoCardDescription.size)
        promoCardDescription.forEach {item->
            item.writeToParcel(out, flags)
        }
        out.writeString(promoCardDescriptionDefault)
        out.writeInt(promoCardRedirectionButtonText.size)
        promoCardRedirectionButtonText.forEach {item->
            item.writeToParcel(out, flags)
        }
        out.writeString(promoCardRedirectionButtonTextDefault)
        out.writeString(promoCardRedirectionUrl)
        // The flag is stored as Int 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (forceDialog) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromoCardRemoteConfigItem> {
        override fun createFromParcel(parcel: Parcel): PromoCardRemoteConfigItem =
            PromoCardRemoteConfigItem(parcel = parcel)

        override fun newArray(size: Int): Array<PromoCardRemoteConfigItem?> = arrayOfNulls(size)
    }
}

/**
 * Each !! throws NullPointerException if a string field in the parcel is null.
 */
private inline fun PromoCardRemoteConfigItem(parcel: Parcel): PromoCardRemoteConfigItem {
    val promoCardAppIconUrl = parcel.readString()!!
    val promoCardTitleCount = parcel.readInt()
    // Capacity comes from the stored count; for example, a count of 3 reads three consecutive
    // LanguageText records before the title default.
    val promoCardTitle = ArrayList<LanguageText>(promoCardTitleCount)
    repeat(promoCardTitleCount) {
        promoCardTitle.add(LanguageText.CREATOR.createFromParcel(parcel))
    }
    val promoCardTitleDefault = parcel.readString()!!
    val promoCardDescriptionCount = parcel.readInt()
    val promoCardDescription = ArrayList<LanguageText>(promoCardDescriptionCount)
    repeat(promoCardDescriptionCount) {
        promoCardDescription.add(LanguageText.CREATOR.createFromParcel(parcel))
    }
    val promoCardDescriptionDefault = parcel.readString()!!
    val promoCardRedirectionButtonTextCount = parcel.readInt()
    val promoCardRedirectionButtonText = ArrayList<LanguageText>(promoCardRedirectionButtonTextCount)
    repeat(promoCardRedirectionButtonTextCount) {
        promoCardRedirectionButtonText.add(LanguageText.CREATOR.createFromParcel(parcel))
    }
    val promoCardRedirectionButtonTextDefault = parcel.readString()!!
    val promoCardRedirectionUrl = parcel.readString()!!
    val forceDialog = parcel.readInt() != 0

    return PromoCardRemoteConfigItem(
        promoCardAppIconUrl,
        promoCardTitle,
        promoCardTitleDefault,
        promoCardDescription,
        promoCardDescriptionDefault,
        promoCardRedirectionButtonText,
        promoCardRedirectionButtonTextDefault,
        promoCardRedirectionUrl,
        forceDialog
    )
}
