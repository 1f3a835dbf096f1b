/*
 * Checks that the activity has a chosen reason in msg. It then sends the reason with the Android
 * release, device model and app version through the default Rx API. The request runs on the io
 * scheduler and its result is delivered on the main thread.
 */
package com.obsavex.clear.ui.set

import android.os.Build
import com.basic.core.util.ToastUtil
import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.entity.http.HttpResult
import com.obsavex.clear.http.BaseSubscriber
import com.obsavex.clear.http.RetrofitHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Submits the chosen complaint reason through the feedback call; on success the screen closes.
 */
class ComplaintBtnRunnable(private val activity: ComplaintActivity) : Runnable {

    override fun run() {
        // With no reason chosen, a toast asks for one and no request is sent.
        if (activity.msg.isEmpty()) {
            ToastUtil.getInstance().toastShowS(activity.getString(R.string.complaint_choose_reason))
            return
        }
        // The last argument is sent as an empty string.
        RetrofitHelper.getInstance().getDefaultRxApi()
            .add(activity.msg, Build.VERSION.RELEASE, Build.MODEL, App.getInstance().versionName, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<HttpResult<Any?>?>() {
                override fun onSuccess(t: HttpResult<Any?>?) {
                    ToastUtil.getInstance().toastShowS(activity.getString(R.string.complaint_success))
                    // The screen closes only here, on success; other outcomes leave it open.
                    activity.finish()
                }
            })
    }
}
