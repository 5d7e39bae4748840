/*
 * Pairs a language code with its text and parcels them as two strings, code first. The private
 * LanguageText(parcel) factory reads them back in the same order, and PromoCardRemoteConfigItem
 * reuses this format for its localized lists.
 */
package com.talmetec.inreports.data.remote.config.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageText(val languageCode: String, val text: String): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(languageCode)
        out.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LanguageText> {
        override fun createFromParcel(parcel: Parcel): LanguageText =
            LanguageText(parcel = parcel)

        override fun newArray(size: Int): Array<LanguageText?> = arrayOfNulls(size)
    }
}

/**
 * Each !! throws if the parcel holds a null string at that position.
 */
private inline fun LanguageText(parcel: Parcel): LanguageText =
    LanguageText(
        parcel.readString()!!,
        parcel.readString()!!
    )
