/*
 * Maps a numeric notification type to the channel id string, channel title and description
 * resources, and notification id that its NotificationHelper base class asks for through these
 * overrides. The title and message are passed through from the constructor unchanged. Callers
 * construct it with one of the TYPE_ constants. Any other type value falls back to the top-likers
 * channel, resources and id. For each type, the channel id string and the numeric notification id
 * use the same digits.
 */
package app.notification2

import android.content.Context
import app.notification.NotificationHelper
import com.talmetec.inreports.R

/**
 * Config every channel with title, type, description
 */
class NotificationChannelConfig(
    context: Context,
    private val notificationTitle: String?,
    private val notificationDescription: String?,
    private val type: Int
) : NotificationHelper(context) {

    /**
     * Each channel id string matches its numeric id: "2001" and 2001, "3001" and 3001, "6001" and
     * 6001. Keep the two in step when adding a channel.
     */
    companion object {
        private const val NOTIFICATION_CHANNEL_COME_BACK = "2001"
        private const val NOTIFICATION_CHANNEL_TOP_LIKERS = "3001"
        private const val NOTIFICATION_CHANNEL_GHOST_FOLLOWERS = "6001"

        private const val NOTIFICATION_CHANNEL_COME_BACK_ID = 2001
        private const val NOTIFICATION_CHANNEL_TOP_LIKERS_ID = 3001
        private const val NOTIFICATION_CHANNEL_GHOST_FOLLOWERS_ID = 6001

        /**
         * The type values do not follow the id order: ghost followers is type 1 but uses 6001, and
         * top likers is type 2 but uses 3001.
         */
        const val TYPE_COME_BACK = 0
        const val TYPE_GHOST_FOLLOWERS = 1
        const val TYPE_TOP_LIKERS = 2
    }

    /**
     * For example, type 1 gives "6001" and type 0 gives "2001", while an unknown type such as 7
     * falls through to "3001".
     */
    override fun getChannelId(): String {
            return when (type) {
                TYPE_COME_BACK -> NOTIFICATION_CHANNEL_COME_BACK
                TYPE_GHOST_FOLLOWERS -> NOTIFICATION_CHANNEL_GHOST_FOLLOWERS
                TYPE_TOP_LIKERS -> NOTIFICATION_CHANNEL_TOP_LIKERS
                else -> NOTIFICATION_CHANNEL_TOP_LIKERS
            }
        }
    /**
     * The resource is chosen by the same type switch as the channel id, including the top-likers
     * fallback for unknown types.
     */
    override fun getChannelTitleRes(): Int {
            return when (type) {
                TYPE_COME_BACK -> R.string.notification_channel_come_back_title
                TYPE_GHOST_FOLLOWERS -> R.string.notification_channel_ghost_followers_title
                TYPE_TOP_LIKERS -> R.string.notification_channel_top_likers_title
                else -> R.string.notification_channel_top_likers_title
            }
        }
    override fun getChannelDescriptionRes(): Int {
            return when (type) {
                TYPE_COME_BACK -> R.string.notification_channel_come_back_description
                TYPE_GHOST_FOLLOWERS -> R.string.notification_channel_ghost_followers_description
                TYPE_TOP_LIKERS -> R.string.notification_channel_top_likers_description
                else -> R.string.notification_channel_top_likers_description
            }
        }
    /**
     * Every branch returns notificationTitle, so the result is the constructor's title for any
     * type, null included.
     */
    override fun getTitle(): String? {
            return when (type) {
                TYPE_COME_BACK -> {
                    notificationTitle
                }
                TYPE_GHOST_FOLLOWERS -> {
                    notificationTitle
                }
                TYPE_TOP_LIKERS -> {
                    notificationTitle
                }
                else -> notificationTitle
            }
        }
    /**
     * As with the title, every branch returns the constructor's notificationDescription unchanged,
     * and a null description stays null.
     */
    override fun getMessage(): String? {
            return when (type) {
                TYPE_COME_BACK -> {
                    notificationDescription
                }
                TYPE_GHOST_FOLLOWERS -> {
                    notificationDescription
                }
                TYPE_TOP_LIKERS -> {
                    notificationDescription
                }
                else -> notificationDescription
            }
        }
    /**
     * For example, type 0 yields 2001 and type 2 yields 3001, and any unknown type also yields
     * 3001.
     */
    override fun getNotificationId(): Int {
            return when (type) {
                TYPE_COME_BACK -> NOTIFICATION_CHANNEL_COME_BACK_ID
                TYPE_GHOST_FOLLOWERS -> NOTIFICATION_CHANNEL_GHOST_FOLLOWERS_ID
                TYPE_TOP_LIKERS -> NOTIFICATION_CHANNEL_TOP_LIKERS_ID
                else -> NOTIFICATION_CHANNEL_TOP_LIKERS_ID
            }
        }
}
