/*
 * Maps the API's numeric media type to MediaType, and treats null or unknown codes as PHOTO.
 */
package com.talmetec.inreports.data.remote.feed.model

object MediaTypeProvider {
    fun getMediaType(value: Int?): MediaType {
        return when (value) {
            1 -> MediaType.PHOTO
            2 -> MediaType.VIDEO
            8 -> MediaType.CAROUSEL
            else -> MediaType.PHOTO
        }
    }
}
