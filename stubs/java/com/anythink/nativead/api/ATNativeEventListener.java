// Stand-in for the AnyThink (TopOn) SDK: events of a shown native ad.
package com.anythink.nativead.api;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view);

    void onAdClicked(ATNativeAdView view);
}
