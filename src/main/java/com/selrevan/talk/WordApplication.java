/*
 * Keeps the running application as a static context for helpers that have none of their own, and
 * sets up the image loader once per process.
 */
package com.selrevan.talk;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class WordApplication extends Application {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so singletons that compare their context with appContext are rebuilt for a
        // new application.
        appContext = this;

        // The loader is a process-wide singleton: it is set up once.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        }
    }
}
