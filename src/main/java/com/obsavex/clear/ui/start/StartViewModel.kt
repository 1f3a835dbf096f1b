/*
 * Holds start-screen state and shows it through LiveData: whether this is a first launch, and the
 * ad config fetched from the server. getConfig subscribes a fresh ConfigSubscriber to
 * Api.getConfig. A 200 or 201 reply is stored in DataManager and the "is_open" ad config is
 * published, while a failure records statistics events and starts SplashErrorTask on a new thread.
 */
package com.obsavex.clear.ui.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ad.core.ADConfig
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.CommonUtils
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R
import com.obsavex.clear.data.DataManager
import com.obsavex.clear.entity.http.Data
import com.obsavex.clear.entity.http.HttpResult
import com.obsavex.clear.http.Api
import com.obsavex.clear.util.SharedPreferenceUtil
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild
import rx.Subscriber
import kotlin.concurrent.thread

class StartViewModel: ViewModel() {
    private val mIsFirst = MutableLiveData<Boolean>()
    /**
     * Internal so code in the same module can set it, while outside observers use the read-only
     * initAdConfig.
     */
    internal val mInitAdConfig = MutableLiveData<ADConfig>()


    // LiveData暴露是否是首次启动
    val isFirst: LiveData<Boolean>
        get() = mIsFirst

    // LiveData暴露请求到的广告配置
    val initAdConfig: LiveData<ADConfig>
        get() = mInitAdConfig

    // 用MMKV记录启动标记
    init {
        // True on every launch until the user agrees in DialogActivity, false on every later one.
        mIsFirst.value = SharedPreferenceUtil.getInstance().isFirst
    }

    fun getConfig(
        versionName: String,
        channel: String,
        deviceId: String,
        versionCode: Int
    ) {
        // Each call creates its own subscriber, so repeated calls run separate requests and each
        // one can publish a config.
        Api.getConfig(channel, versionName, deviceId, versionCode).subscribe(ConfigSubscriber())
    }

    inner class ConfigSubscriber: Subscriber<HttpResult<Data>>() {
        override fun onCompleted() {

        }

        //获取config成功
        override fun onNext(t: HttpResult<Data>?) {
            // The success event is recorded for every reply, even when the status is not 200 or
            // 201.
            EventStatisticsUtil.onEvent(
                UMSLEnvelopeBuild.mContext,
                Event.IS_GET_CONFIG,
                CommonUtils.getString(R.string.event_getconfig_start_success)
            )
            // Any other status leaves DataManager and mInitAdConfig unchanged, so observers get no
            // value.
            if (t?.status == 200 || t?.status == 201) {
                DataManager.getInstance().setData(t.data)
                // 从配置中通过is_open标识获取具体的广告配置
                mInitAdConfig.value = DataManager.getInstance().getAdConfigFormKey("is_open")
            }
        }

        override fun onError(e: Throwable?) {
            // Two events are recorded: the generic failure label, then the error message under a
            // separate fail event.
            EventStatisticsUtil.onEvent(
                UMSLEnvelopeBuild.mContext,
                Event.IS_GET_CONFIG,
                CommonUtils.getString(R.string.event_getconfig_start_fail)
            )
            EventStatisticsUtil.onEvent(
                UMSLEnvelopeBuild.mContext,
                Event.IS_GET_CONFIG_FAIL,
                e?.message
            )
            LogcatUtil.d(e)
            LogcatUtil.d("splashError")
            // 拉取配置失败，启动后台异步线程
            thread {
                // The task gets this same subscriber, which, as an inner class, keeps a reference
                // to this view model.
                SplashErrorTask(this@ConfigSubscriber)
            }
        }
    }
}
