/*
 * Gson target for one page of story viewers: two counts, a next-page cursor that may be null, and
 * the viewer list.
 */
package com.talmetec.inreports.data.remote.storyviewer.model

import com.google.gson.annotations.SerializedName

data class StoryViewerResponse(

  @SerializedName("user_count") val userCount: Int,
  @SerializedName("total_viewer_count") val totalViewerCount: Int,
  @SerializedName("next_max_id") val nextMaxId: String?,
  @SerializedName("users") val users: List<StoryViewerUser>

)
