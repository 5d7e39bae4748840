@file:JvmName("UserFeedItemMediaCandidatesKt")

package com.talmetec.inreports.data.remote.feed.model

// Picks the candidate with the greatest width; the first one wins on ties.
fun UserFeedItemMediaCandidates.highestQualityCandidate(): UserFeedItemMediaData? {
    // Starting at 0 skips null, zero and negative widths; for example, widths 0, 640, 640, 320
    // pick the first 640.
    var highestQuality = 0
    var highestQualityCandidate: UserFeedItemMediaData? = null

    candidates?.forEach { item ->
        if ((item.width ?: 0) > highestQuality) {
            highestQuality = item.width ?: 0
            highestQualityCandidate = item
        }
    }
    return highestQualityCandidate
}
