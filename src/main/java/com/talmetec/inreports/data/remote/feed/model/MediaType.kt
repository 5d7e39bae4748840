package com.talmetec.inreports.data.remote.feed.model

/**
 * Built from the API's integer media_type by MediaTypeProvider.
 */
enum class MediaType {
    PHOTO,    // Kép
    VIDEO,    // Videó
    CAROUSEL  // Több médiafájlt tartalmazó bejegyzés
}
