// Stand-in for the ad SDK's template ad loader: no ad network is reached. loadAD hands the listener
// plain placeholder ad views on the main thread.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);

        void onADOpenOverlay(NativeExpressADView view);

        void onADCloseOverlay(NativeExpressADView view);

        void onNoAD(AdError adError);
    }

    private final Context context;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Only onADLoaded is ever sent; the exposure, click and close callbacks that the SDK reports
     * as the ad is shown and used never come here.
     */
    public void loadAD(int count) {
        final List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            views.add(new NativeExpressADView(context));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(views);
            }
        });
    }
}
