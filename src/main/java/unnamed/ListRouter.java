/*
 * Sends a route only to this app's activities: setPackage keeps other apps that handle the same
 * scheme from receiving it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a csjtalk:// route on the screen of this app that handles it.
 */
public class ListRouter {

    public static void open(Context context, String route) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(route)).setPackage(context.getPackageName()));
    }
}
