package app.storyusers

import com.talmetec.inreports.data.remote.story.model.StoryData

/**
 * One row of the story tray (item_story_feed): the tray entry of a followed account.
 */
class StoryUserItemViewState(@JvmField val story: StoryData)
