// Stand-in for the in-house ad module (com.ad.core): the splash ad loader. It shows no ad: loadAd reports the close at once so the start goes on.
package com.ad.core;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/** Nothing is shown, so the skip view and the size are not kept. */
public class LoadSplashAd {

    private SplashAdListener listener;

    public LoadSplashAd(Context context) {
    }

    public void setSkipContainer(View skipView) {
    }

    public void setAdWidth(int width) {
    }

    public void setAdHeight(int height) {
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(ADConfig config, ViewGroup container) {
        Log.d("LoadSplashAd", "no ad for " + config);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public void destroy() {
        listener = null;
    }

    public interface SplashAdListener {
        void onSplashAdLoad();

        void onAdClose();
    }
}
