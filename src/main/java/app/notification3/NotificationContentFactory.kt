/*
 * Supplies the text, channel and id values for NotificationHelper, choosing between two fixed sets
 * by type: 0 selects the profile-viewer set, and any other value selects the story-stalker set.
 * Each getter reads type on its own, so every value from one instance comes from the same set.
 */
package app.notification3

import android.content.Context
import app.notification.NotificationHelper
import com.talmetec.inreports.R

internal class NotificationContentFactory(
    private val context: Context,
    // 0: new profile viewer, otherwise: new story stalker
    private val type: Int
) : NotificationHelper(context) {

    /**
     * The title is read from the subtitle resource, while getMessage below reads the title
     * resource.
     */
    override fun getTitle(): String {
        return when (type) {
            0 -> context.getString(R.string.notification_subtitle_new_profile_viewer)
            else -> context.getString(R.string.notification_subtitle_new_story_stalker)
        }
    }

    override fun getMessage(): String {
        return when (type) {
            0 -> context.getString(R.string.notification_title_new_profile_viewer)
            else -> context.getString(R.string.notification_title_new_story_stalker)
        }
    }

    override fun getChannelDescriptionRes(): Int {
        return when (type) {
            0 -> R.string.notification_channel_profile_viewers_description
            else -> R.string.notification_channel_story_stalkers_description
        }
    }

    /**
     * The channel id string matches the numeric notification id for the same type: type 0 gives
     * "4001" here and 4001 below, and any other type gives "5001" and 5001.
     */
    override fun getChannelId(): String {
        return when (type) {
            0 -> "4001"
            else -> "5001"
        }
    }

    override fun getChannelTitleRes(): Int {
        return when (type) {
            0 -> R.string.notification_channel_profile_viewers_title
            else -> R.string.notification_channel_story_stalkers_title
        }
    }

    override fun getNotificationId(): Int {
        return when (type) {
            0 -> 4001
            else -> 5001
        }
    }

}
