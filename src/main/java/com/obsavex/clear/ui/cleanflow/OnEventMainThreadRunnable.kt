/*
 * Shows the ad objects held by the CleanUpActivity passed in. Because the body runs inside
 * activity.run, mContext, findViewById and nativeExpressAdDataEvent all resolve against that
 * activity. A self-rendered ad gets a new ATNativeAdView that is added to R.id.container, given
 * listeners and then rendered and prepared. The other two kinds get listeners bound to this
 * runnable before render() is called. After each kind is handed to its SDK, its show is reported
 * under the event's adEventName.
 */
package com.obsavex.clear.ui.cleanflow

import android.widget.FrameLayout
import com.ad.core.NativeDemoRender
import com.ad.core.util.AdUtil
import com.anythink.nativead.api.ATNativeAdView
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R

/**
 * Each of the three ad kinds in the event is handled on its own, so an event carrying several
 * shows and reports each one.
 */
internal class OnEventMainThreadRunnable constructor(val activity: CleanUpActivity) : Runnable{
    override fun run() {
        activity.run {
            // Screen width less 32dp. For example, 1080px at density 3 gives 1080 - 96 = 984px
            // wide and 787px high.
            val width = DimenUtils.getScreenWidth(mContext).toFloat() - DimenUtils.dp2px(mContext, 32)
            LogcatUtil.d("nativeExpressAdDataEvent : " + nativeExpressAdDataEvent?.nativeAd)
            // 自渲染广告
            nativeExpressAdDataEvent?.nativeAd?.let { ad ->
                ad.setNativeEventListener(CleanUpNativeEventListener())
                // A new view is built on every run, so each event gets its own ad view in the
                // container.
                val anyThinkNativeAdView = ATNativeAdView(mContext)
                LogcatUtil.d("anyThinkNativeAdView : " + false)
                LogcatUtil.d("11-1")
                anyThinkNativeAdView.removeAllViews()
                if (anyThinkNativeAdView.parent == null) {
                    LogcatUtil.d("11-2")
                    LogcatUtil.d((findViewById<FrameLayout>(R.id.container) == null || false).toString())
                    (findViewById<FrameLayout>(R.id.container)).addView(anyThinkNativeAdView, FrameLayout.LayoutParams(width.toInt(), (width * 0.8).toInt()))
                }
                LogcatUtil.d("11-3")
                // Both listeners are set before renderAdView, so they are attached before the ad
                // is drawn.
                ad.setDislikeCallbackListener(CleanUpDislikeListener())
                LogcatUtil.d("11-5")
                val render = NativeDemoRender(mContext)
                LogcatUtil.d("render : $render")
                // prepare takes clickView from this same render, so both calls must use one render
                // instance.
                ad.renderAdView(anyThinkNativeAdView, render)
                ad.prepare(anyThinkNativeAdView, render.clickView, null)
                // Reported only after the view is added and rendered.
                AdUtil.toShow(nativeExpressAdDataEvent?.adEventName)
                LogcatUtil.d("11-6")
            }
            // 穿山甲
            nativeExpressAdDataEvent?.ttNativeExpressAd?.let { ad ->
                ad.setExpressInteractionListener(CleanUpExpressInteractionListener(this@OnEventMainThreadRunnable))
                // Listeners are set before render() so that they are attached when render reports
                // its result.
                ad.setDislikeCallback(activity, CleanUpDislikeCallback(this@OnEventMainThreadRunnable))
                ad.render()
                // Reported as soon as render() is called, without waiting for a render result.
                AdUtil.toShow(nativeExpressAdDataEvent?.adEventName)
            }
            // 广点通
            nativeExpressAdDataEvent?.nativeExpressADData2?.let { ad ->
                ad.setAdEventListener(CleanUpAdEventListener(ad, this@OnEventMainThreadRunnable))
                ad.render()
                AdUtil.toShow(nativeExpressAdDataEvent?.adEventName)
            }
        }
    }

}
