// Stand-in for the Baidu Mobads SDK: one item of a content (CPU) ad feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

public interface IBasicCPUData {
    void onImpression(View view);

    void handleClick(View view);
}
