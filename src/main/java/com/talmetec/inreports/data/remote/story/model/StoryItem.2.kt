package com.talmetec.inreports.data.remote.story.model

import com.talmetec.inreports.data.remote.feed.model.MediaType
import com.talmetec.inreports.data.remote.feed.model.MediaTypeProvider
import app.downloading.DownloadData
import app.downloading.DownloadDataItem

/**
 * Only video and photo produce an item; any other media type returns DownloadData with an empty
 * list.
 */
fun StoryItem.getDownloadData() : DownloadData {
    var dataItems = listOf<DownloadDataItem>()
    when (MediaTypeProvider.getMediaType(mediaType)) {
        // Throws if there is no non-square video version or its url is null.
        MediaType.VIDEO -> dataItems = listOf(DownloadDataItem(highestVideoQualityCandidate()!!.url!!))
        MediaType.PHOTO -> dataItems = listOf(DownloadDataItem(imageVersions?.highestImageQualityCandidate()?.url!!))
        else -> {}
    }
    return DownloadData(dataItems)
}

// Square versions are skipped; the widest remaining one wins.
fun StoryItem.highestVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    return videoVersions!!.filter { it.width != it.height }.maxByOrNull { it.width ?: 0 }
}

fun StoryItem.midVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    // Sorts the non-square versions by width and takes index size / 2: with four versions, index
    // 2, the third narrowest. Null widths sort first.
    return videoVersions!!.filter { it.height != it.width }.sortedBy { it.width }[videoVersions!!.filter { it.height != it.width }.size / 2]
}

fun StoryItem.smallestVideoQualityCandidate(): StoryVideoVersionItem? {
    if (videoVersions.isNullOrEmpty()) return null
    return videoVersions!!.filter { it.height != it.width }.minByOrNull { it.width ?: 0 }
}
