/*
 * Runs launch-time network work for the start screen and routes the user on by the result. jiHuo
 * reads query parameters from a launch URI and either runs a callback or sends a GET request whose
 * result is only logged. getConfig fetches the config on an IO thread and handles the reply on the
 * main thread. A good reply is stored in the App singleton and saveDay runs. A bad reply sends
 * StartUpActivity to startMain, or to DialogActivity on a first launch. saveDay and getConfig
 * share the preference keys "day" and "red_pack" and the isFirst flag.
 */
package com.obsavex.clear.ui.start

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.ad.core.ADConfig
import com.basic.core.app.Config
import com.basic.core.util.DeviceIdUtil
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.OkHttpHelper
import com.obsavex.clear.app.App
import com.obsavex.clear.entity.http.Data
import com.obsavex.clear.entity.http.HttpResult
import com.obsavex.clear.http.Api
import com.obsavex.clear.http.RetrofitHelper
import com.obsavex.clear.util.SharedPreferenceUtil
import com.umeng.commonsdk.statistics.common.DeviceConfig
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.IOException

object StartUpHelper {

    /**
     * Returns at once when uri is null or has no from parameter. from=outside runs block and sends
     * no request. Any other from value sends the request and never runs block, so
     * "?from=push&channel=a" requests with from=push and channel=a.
     */
    fun jiHuo(uri: Uri?, context: Context, block: () -> Unit) {
        if (uri == null) {
            return
        }
        val dataString = uri.toString()
        val from = uri.getQueryParameter("from") ?: return
        if ("outside" == from) {
            block.invoke()
            return
        }
        val channel = uri.getQueryParameter("channel")
        LogcatUtil.d("${dataString} channel:${channel} from:${from}")
        // 参数值编码后再拼接，避免改写请求的其它参数
        val url = "${Config.getUrl()}jihuo.php?from=${Uri.encode(from)}&device=${DeviceConfig.getDeviceIdForGeneral(context)}&channel=${Uri.encode(channel)}"
        LogcatUtil.d("请求${url}")
        // The no-argument Handler binds to the calling thread's Looper, so jiHuo must be called on
        // a thread that has one, such as the main thread.
        OkHttpHelper.newInstance(context).addUrl(url).setMethod(OkHttpHelper.ReqMethod.GET).addHandler(object : Handler(){
            override fun handleMessage(msg: Message?) {
                super.handleMessage(msg)
                val data = msg?.data
                // What 0 carries the failure as a serializable under "IOException", and what 1
                // carries the response text under "Response". Both are only logged, and any other
                // code is ignored.
                when(msg?.what){
                    0->{
                        LogcatUtil.d(data?.getSerializable("IOException") as IOException)
                    }
                    1->{
                        LogcatUtil.d(data?.getString("Response"))
                    }
                }
            }
        }).start()
    }

    fun testAd() {
        val data = App.getInstance().data
        data?.ad?.let {
        }
    }

    private fun reversal(adConfig: ADConfig?) {
        val tmp = ADConfig()
        tmp.name = adConfig?.name
        tmp.ab_type = adConfig?.bak_ab_type
        tmp.app_id = adConfig?.bak_app_id
        tmp.zoneid = adConfig?.bak_zoneid
        tmp.bak_ab_type = adConfig?.ab_type
        tmp.bak_app_id = adConfig?.app_id
        tmp.bak_zoneid = adConfig?.zoneid

        adConfig?.name = tmp.name
        adConfig?.ab_type = tmp.ab_type
        adConfig?.app_id = tmp.app_id
        adConfig?.zoneid = tmp.zoneid
        adConfig?.bak_ab_type = tmp.bak_ab_type
        adConfig?.bak_app_id = tmp.bak_app_id
        adConfig?.bak_zoneid = tmp.bak_zoneid
    }

    /**
     * The request runs on the io scheduler and every callback runs on the main thread, so the
     * callbacks can start activities on context directly.
     */
    fun getConfig(context: StartUpActivity, getConfigListener: GetConfigListener) {
        RetrofitHelper.getInstance().getDefaultRxApi()
                .getConfig(DeviceIdUtil.getDeviceId(context),
                    App.getInstance().versionCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<HttpResult<Data>>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable?) {
                    LogcatUtil.d(e?.message)
                    LogcatUtil.d(SharedPreferenceUtil.getInstance().isFirst)
                    // On a first launch, DialogActivity opens for result with request code 1001,
                    // unless the activity is finishing. Otherwise startMain(1000) runs and
                    // "red_pack" is cleared. The listener's fail() is called in both branches.
                    if (SharedPreferenceUtil.getInstance().isFirst) {
                        if (!context.isFinishing) {
                            context.startActivityForResult(Intent(context, DialogActivity::class.java), 1001)
                        }
                    } else {
                            LogcatUtil.d("获取失败："+e?.message)
                            e?.printStackTrace()
                            context.startMain(1000)
                        SharedPreferenceUtil.getInstance().saveString("red_pack", "")
                    }
                    getConfigListener?.fail()
                }

                override fun onNext(t: HttpResult<Data>?) {
                    // Only status 200 or 201 counts as success. saveDay runs before the data is
                    // stored and success() is called. Any other status, or a null result, goes to
                    // startMain(1000) without notifying the listener.
                    if (t?.status == 200 || t?.status == 201) {
                        saveDay(t)
                        App.getInstance().data = t?.data
                        getConfigListener?.success()
                    }else{
                        context.startMain(1000)
                    }

                }
            })
    }

    interface GetConfigListener {
        fun success()
        fun fail()
    }

    fun saveDay(t: HttpResult<Data>) {
        val localDay = SharedPreferenceUtil.getInstance().getString("day")
        // A null day skips everything. A day different from the stored one triggers the rule index
        // request and is stored, so the index is fetched once a day.
        val day = t.data?.day
        if (day != null) {
            if (day != localDay) {
                Api.getRuleIndex(App.getInstance().channel,App.getInstance().versionName)
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RuleIndexSubscriber())
                // The new day is stored right after subscribing, before the index request
                // finishes, so a failed request is not retried until the server day changes. For
                // example, stored "3" and server "4" sends the request and stores "4", and a later
                // launch with "4" does nothing.
                SharedPreferenceUtil.getInstance().setString("day",day);
            }
        }
    }
}
