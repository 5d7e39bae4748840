/*
 * Builds a follow-change notification in which changeType picks the channel id, notification id,
 * title, message and channel texts from one of three sets. Values 1 and 0 each have their own set,
 * and every other value falls into the third. An unexpected code is therefore shown as a lost
 * follower. Each getter switches on the same value independently, so all of them must stay in step
 * when a type is added.
 */
package notification

import android.content.Context
import app.notification.NotificationHelper
import com.talmetec.inreports.R

// changeType: 0 = blocked me, 1 = new follower, any other value = lost follower
class FollowNotification(context: Context, contentType: Int, private val changeType: Int) :
    NotificationHelper(context) {

    private val context: Context = context

    /**
     * For each type the channel id string matches the notification id number; for example,
     * changeType 1 gives channel "1001" and id 1001.
     */
    override fun getChannelId(): String = when (changeType) {
        1 -> {
            "1001"

        }

        0 -> {
            "1003"
        }

        else -> {
            "1002"

        }
    }

    override fun getNotificationId(): Int = when (changeType) {
        1 -> {
            1001

        }

        0 -> {
            1003
        }

        else -> {
            1002

        }
    }

    /**
     * The title comes from each type's *_subtitle string, while getMessage below reads the *_title
     * string.
     */
    override fun getTitle(): String = when (changeType) {
        1 -> {
            context.getString(R.string.notification_started_following_you_subtitle)
        }

        0 -> {
            context.getString(R.string.notification_blocked_you_subtitle)
        }

        else -> {
            context.getString(R.string.notification_stopped_following_you_subtitle)
        }

    }

    override fun getMessage(): String = when (changeType) {
        1 -> {
            context.getString(R.string.notification_started_following_you_title)
        }

        0 -> {
            context.getString(R.string.notification_blocked_you_title)
        }

        else -> {
            context.getString(R.string.notification_stopped_following_you_title)
        }

    }

    /**
     * These two return resource ids rather than resolved text, unlike getTitle and getMessage.
     */
    override fun getChannelTitleRes(): Int = when (changeType) {
        1 -> {
            R.string.notification_channel_gained_followers_title
        }

        0 -> {
            R.string.notification_channel_blocked_me_followers_title
        }

        else -> {
            R.string.notification_channel_lost_followers_title
        }

    }

    override fun getChannelDescriptionRes(): Int = when (changeType) {
        1 -> {
            R.string.notification_channel_gained_followers_description
        }

        0 -> {
            R.string.notification_channel_blocked_me_followers_description
        }

        else -> {
            R.string.notification_channel_lost_followers_description
        }
    }
}
