// Stand-in for the in-house ad module (com.ad.core): the AnyThink native ad renderer. It builds no view, so it has no click views.
package com.ad.core;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<NativeAd> {

    private final List<View> clickViews = new ArrayList<>();

    public NativeDemoRender(Context context) {
    }

    public List<View> getClickView() {
        return clickViews;
    }
}
