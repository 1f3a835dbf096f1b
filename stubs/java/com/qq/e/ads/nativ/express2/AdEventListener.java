// Stand-in for the GDT (Tencent) SDK: render result of an express ad.
package com.qq.e.ads.nativ.express2;

public interface AdEventListener {
    /** getAdView() of the ad now holds the view to add to the screen. */
    void onRenderSuccess();

    void onRenderFail();
}
