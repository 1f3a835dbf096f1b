// Stand-in for the in-house ad module (com.ad.core): the event carrying a loaded native ad of one of three networks. The stand-in loaders load none, so none is posted.
package com.ad.core;

import com.anythink.nativead.api.NativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

public class NativeExpressAdDataEvent {
    public NativeAd nativeAd;
    public String adEventName;
    public TTNativeExpressAd ttNativeExpressAd;
    public NativeExpressADData2 nativeExpressADData2;
}
