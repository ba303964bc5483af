/*
 * Keeps one shared instance that resolves colours through the given context and hands drawable ids
 * back as passed.
 */
package unnamed;

import android.content.Context;

/**
 * The app has one theme: colours and drawables are the resources as given.
 */
public class ThemeManager {

    private static final ThemeManager instance = new ThemeManager();

    public static ThemeManager getInstance() {
        return instance;
    }

    public int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public int getDrawableRes(int drawableRes) {
        return drawableRes;
    }
}
