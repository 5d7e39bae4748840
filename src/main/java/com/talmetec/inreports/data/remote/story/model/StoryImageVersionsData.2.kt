package com.talmetec.inreports.data.remote.story.model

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
