// Stand-in for the AnyThink (TopOn) SDK: the renderer type of a native ad of type T.
package com.anythink.nativead.api;

public interface ATNativeAdRenderer<T> {
}
