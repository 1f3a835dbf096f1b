// Stand-in for the GDT (Tencent) SDK: a loaded express ad. The ad stand-ins never load one.
package com.qq.e.ads.nativ.express2;

import android.view.View;

public interface NativeExpressADData2 {
    void setAdEventListener(AdEventListener listener);

    void render();

    View getAdView();
}
