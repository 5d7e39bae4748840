/*
 * Sends each tracked event to Firebase Analytics as a select-content event. String values under
 * "event_name" and "item_id" become Firebase's content-type and item-id params, and every other
 * entry is copied into the Bundle by EventParams.copyInto.
 */
package analytics2

import android.content.Context
import android.os.Bundle
import app.analytics.AnalyticsEventWrapper
import app.analytics.AnalyticsTracker
import app.common.EventParams
import com.google.firebase.analytics.FirebaseAnalytics

// Analytics connector
class AnalyticsLogger(
    context: Context
) : AnalyticsTracker {
    private val appContext = context.applicationContext

    override fun track(wrapper: AnalyticsEventWrapper) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(appContext.applicationContext)
        val paramMap = wrapper.event.params
        val params = Bundle()
        // Only a String value is moved; a non-String value stays in the map and goes through
        // copyInto. Removing the key changes the event's own map and stops copyInto from adding it
        // a second time.
        if (paramMap.containsKey("event_name") &&
            paramMap.get("event_name") is String
        ) {
            params.putString(
                FirebaseAnalytics.Param.CONTENT_TYPE,
                paramMap.get("event_name") as String?
            )
            paramMap.remove("event_name")
        }
        if (paramMap.containsKey("item_id") &&
            paramMap.get("item_id") is String
        ) {
            params.putString(
                FirebaseAnalytics.Param.ITEM_ID,
                paramMap.get("item_id") as String?
            )
            paramMap.remove("item_id")
        }
        EventParams.copyInto(paramMap, params)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SELECT_CONTENT,
            params,
        )
    }
}
