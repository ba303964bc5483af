/*
 * Reports whether the device has an active network that is connected, using the application
 * context so callers need none. No active network gives false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selrevan.talk.WordApplication;

public class NetworkUtils {

    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) WordApplication.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
