// Stand-in for the Pangle SDK: the dislike dialog of an express ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        /** The user chose a reason to close the ad. */
        void onSelected(int position, String value);
    }
}
