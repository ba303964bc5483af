/*
 * Supplies the date key that groups daily study records, and an id for this install kept in the
 * shared preferences file.
 */
package unnamed;

import android.content.SharedPreferences;

import com.selrevan.talk.WordApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UserInfo {

    /** Today as yyyy-MM-dd. */
    public static String getDateKey() {
        // Locale.US keeps the digits ASCII whatever the device locale, and the date is taken in
        // the device time zone. A new formatter per call avoids sharing SimpleDateFormat, which is
        // not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** There is no sign-in: the id is made once for this install and kept. */
    public static synchronized String getUserId() {
        SharedPreferences prefs = PrefUtils.prefs(WordApplication.appContext);
        String userId = prefs.getString("user_id", null);
        // Because the method is synchronized, two first calls cannot each make and save a
        // different id.
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", userId).apply();
        }
        return userId;
    }
}
