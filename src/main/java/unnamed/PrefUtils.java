/*
 * Wraps the private preferences file "talk", which UserInfo also uses for the install id. The
 * typed reads use defaults, so a value that was never saved can be told from a saved one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrevan.talk.WordApplication;

/**
 * The app's preferences. Study count and seconds are kept per date key (UserInfo.getDateKey()).
 */
public class PrefUtils {

    /**
     * Package-visible so that UserInfo reads and writes the same file.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("talk", Context.MODE_PRIVATE);
    }

    /** -1 when nothing is saved under the key. */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, -1);
    }

    public static void putInt(Context context, int value, String key) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** The stored switch: 1 (on) unless it was set to 0. */
    public static int getSwitch(String name) {
        return prefs(WordApplication.appContext).getInt(name, 1);
    }

    /**
     * Any nonzero value, including the default 1 from getSwitch, counts as on.
     */
    public static boolean isEnabled(int value) {
        return value != 0;
    }

    /**
     * Each key joins a prefix and the date key, so each day starts at 0 for both count and
     * seconds.
     */
    public static int getStudyCount(Context context, String dateKey) {
        return prefs(context).getInt("study_count-" + dateKey, 0);
    }

    public static int getStudyTime(Context context, String dateKey) {
        return prefs(context).getInt("study_time-" + dateKey, 0);
    }

    /**
     * Overwrites both values in one edit rather than adding to them, so callers pass the day's
     * totals. apply updates memory at once and writes the file later.
     */
    public static void saveStudyRecord(Context context, String dateKey, int count, int seconds) {
        prefs(context).edit().putInt("study_count-" + dateKey, count).putInt("study_time-" + dateKey, seconds).apply();
    }
}
