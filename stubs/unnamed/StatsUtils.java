// Stand-in for the statistics service: each event and error is written to the log, nothing is sent.
package unnamed;

import android.content.Context;
import android.util.Log;

public class StatsUtils {

    public static void onEvent(Context context, String event) {
        Log.i("StatsUtils", event);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("StatsUtils", "error", error);
    }
}
