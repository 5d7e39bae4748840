package app.storydetail

import app.stories2.StoryViewerEntity
import com.talmetec.inreports.data.remote.story.model.StoryItem

/**
 * One of my stories that a secret user viewed, with her stored viewer row for it.
 */
data class AvatarModel(
  @JvmField
  val storyItem: StoryItem?,
  @JvmField
  val storyViewerEntity: StoryViewerEntity?
)
