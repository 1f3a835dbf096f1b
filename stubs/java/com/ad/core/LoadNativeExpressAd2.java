// Stand-in for the in-house ad module (com.ad.core): the native express ad loader. It loads nothing and leaves the container empty.
package com.ad.core;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class LoadNativeExpressAd2 {

    private int adWidth;
    private int adHeight;

    public LoadNativeExpressAd2(Context context) {
    }

    public int getAdWidth() {
        return adWidth;
    }

    public void setAdWidth(int adWidth) {
        this.adWidth = adWidth;
    }

    public void setAdWidth(float adWidth) {
        this.adWidth = (int) adWidth;
    }

    public void setAdHeight(float adHeight) {
        this.adHeight = (int) adHeight;
    }

    public void loadAd(ADConfig config, FrameLayout container) {
        Log.d("LoadNativeExpressAd2", "no ad (" + adWidth + "x" + adHeight + ") for " + config);
    }
}
