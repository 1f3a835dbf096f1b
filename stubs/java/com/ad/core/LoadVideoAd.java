// Stand-in for the in-house ad module (com.ad.core): the video ad loader. It loads nothing and reports the close at once.
package com.ad.core;

import android.content.Context;
import android.util.Log;

public class LoadVideoAd {

    public LoadVideoAd(Context context) {
    }

    /** The listener may be null. */
    public void loadAd(ADConfig config, VideoAdListener listener) {
        Log.d("LoadVideoAd", "no ad for " + config);
        if (listener != null) {
            listener.onAdClose();
        }
    }

    public interface VideoAdListener {
        void onAdClose();
    }
}
