// Stand-in for the AnyThink (TopOn) SDK: the close button of a shown native ad.
package com.anythink.nativead.api;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view);
}
