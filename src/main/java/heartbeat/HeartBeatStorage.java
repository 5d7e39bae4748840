/*
 * Keeps in SharedPreferences the last time each tag was logged, and tells whether a new time
 * starts a new day for that tag.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartBeatStorage {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy z");
    public static HeartBeatStorage instance = null;
    public final SharedPreferences preferences;

    public HeartBeatStorage(Context context) {
        this.preferences = context.getSharedPreferences("FirebaseAppHeartBeat", 0);
        context.getSharedPreferences("FirebaseAppHeartBeatStorage", 0);
    }

    public synchronized boolean recordHeartBeat(String code, long time) {
        if (this.preferences.contains(code)) {
            long lastLogged = this.preferences.getLong(code, -1);
            Date lastDate = new Date(lastLogged);
            Date currentDate = new Date(time);
            SimpleDateFormat sdf = DATE_FORMAT;
            // Times are compared by their dd/MM/yyyy z text. Two times on the same calendar day in
            // the formatter's time zone therefore return false and leave the stored time
            // unchanged.
            if (!sdf.format(lastDate).equals(sdf.format(currentDate))) {
                this.preferences.edit().putLong(code, time).apply();
                return true;
            }
            return false;
        }
        // A tag seen for the first time is stored and counts as new.
        this.preferences.edit().putLong(code, time).apply();
        return true;
    }
}
