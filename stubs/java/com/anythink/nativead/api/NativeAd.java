// Stand-in for the AnyThink (TopOn) SDK: a loaded native ad. The ad stand-ins never load one.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public interface NativeAd {
    void setNativeEventListener(ATNativeEventListener listener);

    void setDislikeCallbackListener(ATNativeDislikeListener listener);

    void renderAdView(ATNativeAdView view, ATNativeAdRenderer<?> renderer);

    void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams closeParams);
}
