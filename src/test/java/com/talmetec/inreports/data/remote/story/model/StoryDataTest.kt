/*
 * Parses a story from JSON with Gson, writes it to an Android Parcel and reads it back through
 * CREATOR. It checks that the copy equals the original and that the chosen candidate is the
 * 1080x1350 image, not the square 1080x1080 or the 640x800 one.
 */
package com.talmetec.inreports.data.remote.story.model

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryDataTest {

    @Test
    fun storyFromJsonSurvivesParcelAndPicksWidestNonSquareImage() {
        val json = """{"id":"1","expiring_at":5,"items":[{"pk":"9","media_type":1,"image_versions2":
            {"candidates":[{"width":1080,"height":1080,"url":"square"},{"width":640,"height":800,"url":"small"},
            {"width":1080,"height":1350,"url":"big"}]}}]}"""
        val story = Gson().fromJson(json, StoryData::class.java)

        val parcel = Parcel.obtain()
        story.writeToParcel(parcel, 0)
        // Rewinding to position 0 is needed so that CREATOR reads from the start of what
        // writeToParcel wrote.
        parcel.setDataPosition(0)
        val copy = StoryData.CREATOR.createFromParcel(parcel)

        assertEquals(story, copy)
        assertEquals("big", copy.storyList!![0].imageVersions!!.highestImageQualityCandidate()!!.url)
    }
}
