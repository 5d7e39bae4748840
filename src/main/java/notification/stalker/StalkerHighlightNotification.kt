/*
 * Supplies the channel texts, ids, title and message that the NotificationHelper base class asks
 * for, with the story viewer's name filled into the title. The channel id and the notification id
 * both come from generateNotificationId, which is computed on every call.
 */
package notification.stalker

import android.content.Context
import com.talmetec.inreports.R
import app.notification.NotificationHelper
import java.util.Date

class StalkerHighlightNotification(private val context: Context, private val storyViewerName: String) : NotificationHelper(context) {
    override fun getChannelDescriptionRes(): Int {
        return R.string.notification_channel_highlighted_story_stalkers_description
    }

    override fun getChannelTitleRes(): Int {
        return R.string.notification_channel_highlighted_story_stalkers_title
    }

    override fun getChannelId(): String =
            this.generateNotificationId().toString()

    override fun getTitle(): String =
            String.format(
                context.getString(R.string.notification_description_new_story_highlighted_stalker),
                storyViewerName)

    override fun getNotificationId(): Int =
            this.generateNotificationId()

    override fun getMessage(): String {
        return context.getString(R.string.notification_title_new_story_highlighted_stalker)
    }

    /**
     * Seconds since the epoch, reduced modulo Int.MAX_VALUE so the result fits in an Int; calls
     * made within the same second return the same value.
     */
    fun generateNotificationId(): Int {
        val notificationId = Date().time / 1000L % Int.MAX_VALUE
        return notificationId.toInt()
    }

}
