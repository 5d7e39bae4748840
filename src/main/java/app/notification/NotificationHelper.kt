/*
 * Builds and posts one notification whose title, text, id and channel come from subclass hooks,
 * then logs an analytics event for it. show() is the only entry point: on Android O and later it
 * registers the channel first, then builds a tap intent to MainActivity carrying the notification
 * id, posts the notification under that same id and finally reports a "shown" event.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsEventWrapper
import app.analytics.ContentEventType
import app.analytics.InReportsAnalytics
import com.talmetec.inreports.R
import com.talmetec.inreports.ui.main.MainActivity

abstract class NotificationHelper(private val context: Context) {

    protected val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Suppress("DEPRECATION")
    fun show() {
        // Channels exist only from Android O, and there the builder's channel id must name a
        // registered channel, so registration comes before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("KEY_DATA_NOTIFICATION_ID", getNotificationId())
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = flag or PendingIntent.FLAG_IMMUTABLE
        }
        flag = flag or PendingIntent.FLAG_UPDATE_CURRENT
        // Request code 0 and the same MainActivity target give every notification from these
        // helpers one shared PendingIntent, since extras do not count when Android matches them;
        // FLAG_UPDATE_CURRENT writes the latest id into it.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flag)
        val builder = NotificationCompat.Builder(context, getChannelId())
        builder.setContentTitle(getTitle())
        builder.setContentText(getMessage())
        builder.setContentIntent(pendingIntent)
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setAutoCancel(true)
        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        notificationManager.notify(getNotificationId(), builder.build())
        sendAnalytics()
    }

    private fun sendAnalytics() {
        val itemId: String = "shown_${getNotificationId()}"
        val event = AnalyticsEvent()
        event.params["event_name"] = "notification_event"
        event.params["item_id"] = itemId
        InReportsAnalytics.report(
            AnalyticsEventWrapper(
                ContentEventType.SELECT_CONTENT,
                "",
                event,
                null
            )
        )
    }

    /**
     * Called three times per show(); returning the same value each time keeps the posted id, the
     * intent extra and the analytics item id (id 7 gives "shown_7") in step.
     */
    abstract fun getNotificationId(): Int

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        val name = context.getString(getChannelTitleRes())
        val descriptionText = context.getString(getChannelDescriptionRes())
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(getChannelId(), name, importance)
        mChannel.description = descriptionText
        notificationManager.createNotificationChannel(mChannel)
    }

    abstract fun getTitle(): String?

    abstract fun getMessage(): String?

    abstract fun getChannelId(): String

    abstract fun getChannelTitleRes(): Int

    abstract fun getChannelDescriptionRes(): Int
}
