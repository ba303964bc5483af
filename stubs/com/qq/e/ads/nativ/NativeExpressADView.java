// Stand-in for the ad SDK's template ad view: a plain placeholder that says 广告 once rendered.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressADView extends TextView {

    /** Pattern type 2 is a video ad; the placeholder is an image ad. */
    public static class AdData {
        public int getAdPatternType() {
            return 1;
        }
    }

    private final AdData boundData = new AdData();

    public NativeExpressADView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public AdData getBoundData() {
        return boundData;
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    /**
     * The SDK's render answers with onRenderSuccess or onRenderFail, but this stub only sets the
     * text.
     */
    public void render() {
        setText("广告");
    }
}
