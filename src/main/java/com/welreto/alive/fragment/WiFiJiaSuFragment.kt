/*
 * Shows a Wi-Fi status panel with an embedded native ad. initView attaches an inflate listener to
 * the wifiStateOpen stub and inflates it straight away. The listener loads the ad, wires the close
 * and speed buttons, and calls getNetWorkInfo, whose callback fills in the network name, a
 * signal-strength label and a randomly generated speed. getNetWorkInfo starts a NetWorkSpeedUtils
 * on weakHandler, reads connectivity, SSID and RSSI, and hands the results to its callback before
 * returning.
 */
package com.welreto.alive.fragment

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import android.os.CountDownTimer
import android.os.Message
import android.view.View
import android.view.ViewStub
import com.ad.core.LoadNativeExpressAd2
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.AppUtils
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.NetworkUtil
import com.obsavex.clear.FragmentBindingDelegate
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseFragment
import com.obsavex.clear.data.DataManager
import com.obsavex.clear.databinding.AWifiStateOpenLayoutBinding
import com.obsavex.clear.databinding.WifiJiasuFragmentBinding
import com.obsavex.clear.util.UnitConversionUtil
import com.welreto.alive.dwclear.WifiOptimizeActivity

/**
 *     desc   : wifi上网加速
 */
class WiFiJiaSuFragment : BaseFragment(R.layout.wifi_jiasu_fragment) {
    private val binding: WifiJiasuFragmentBinding by FragmentBindingDelegate<WifiJiasuFragmentBinding>(
        WifiJiasuFragmentBinding::class.java
    )

    companion object {
        // Returns a fresh fragment on every call; no arguments are attached.
        fun getInstance() = WiFiJiaSuFragment()
    }

    private var countDownTimer: CountDownTimer? = null

    private var netWorkSpeedUtils: NetWorkSpeedUtils? = null

    override fun initData() {
    }

    override fun initView() {
        // Registered before inflate() below, because onInflate runs during that call and would be
        // missed if the listener were set afterwards.
        binding.wifiStateOpen.setOnInflateListener(object : ViewStub.OnInflateListener {
            override fun onInflate(stub: ViewStub, inflated: View) {
                val adLayoutBinding = AWifiStateOpenLayoutBinding.bind(inflated)
                val adLoadNativeExpressAd = LoadNativeExpressAd2(mContext)
                // The ad width is the screen width minus the two dp2px results for 60 and 16.
                adLoadNativeExpressAd.adWidth =
                    DimenUtils.getScreenWidth(mContext) - DimenUtils.dp2px((mContext), 60f) - DimenUtils.dp2px(
                        (mContext), 16
                    )
                // The ad configuration comes from DataManager under the "os_wifi_msg" key and
                // renders into wifiStateConnectContainer.
                adLoadNativeExpressAd.loadAd(
                    DataManager.getInstance().getAdConfigFormKey("os_wifi_msg"),
                    adLayoutBinding.wifiStateConnectContainer
                )
                adLayoutBinding.includeTop.appCloseBtn.setOnClickListener(
                    WiFiJiaSuFragmentCloseListener(
                        this@WiFiJiaSuFragment
                    )
                )

                // Opens WifiOptimizeActivity, records the event, then finishes the host; the cast
                // requires mContext to be an Activity.
                adLayoutBinding.wifiStateSpeedBtn.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        LogcatUtil.d("wifi弹窗加速按钮")
                        WifiOptimizeActivity.action(mContext)
                        EventStatisticsUtil.onEvent(mContext, Event.OUTSIDE_WIFI_SPEED)
                        (mContext as Activity).finish()
                    }
                })

                getNetWorkInfo { name, networkType, rssi ->
                    adLayoutBinding.wifiStateOpenNameValueTv.text = name
                    // Bands: above -50 is 强, above -70 is 中, anything else is 弱. For example, -65
                    // gives 中 and exactly -70 gives 弱. Off Wi-Fi, netRssi stays 0, which shows 强.
                    if (rssi > -50) {
                        adLayoutBinding.wifiStateRssiValueTv?.text = "强"
                    } else if (rssi > -70) {
                        adLayoutBinding.wifiStateRssiValueTv?.text = "中"
                    } else {
                        adLayoutBinding.wifiStateRssiValueTv?.text = "弱"
                    }

                    // The displayed speed is not measured: it is a random value drawn with bounds
                    // 1,048,576 (1024×1024) and ten times that, then formatted by autoConversion2.
                    val speed = AppUtils.randomLong(1024 * 1024L, 1024 * 1024 * 10L)
                    adLayoutBinding.wifiStateConnectSpeedValueTv.text =
                        UnitConversionUtil.autoConversion2(speed)
                }
            }
        })
        binding.wifiStateOpen.inflate()
    }

    override fun initListener() {
    }

    /**
     * 获取手机网络信息
     */
    fun getNetWorkInfo(block: (String, String, Int) -> Unit) {
        // A new NetWorkSpeedUtils is created on each call and replaces the stored reference.
        netWorkSpeedUtils = NetWorkSpeedUtils(mContext, weakHandler)
        netWorkSpeedUtils?.startShowNetSpeed()

        // Defaults kept when nothing overrides them: the unknown-SSID string, RSSI 0 and an empty
        // state.
        var netName = getString(R.string.unknown_ssid)
        var netRssi = 0
        var netState = ""
        if (NetworkUtil.isConnected(mContext)) {
            if (NetworkUtil.isWifi(mContext)) {
                netState = getString(R.string.wifi_name)

                // mContext!! throws if the fragment has no context at this point.
                val wifiManager = mContext!!.getSystemService(Context.WIFI_SERVICE) as WifiManager
                // Android returns the SSID wrapped in quotes, or "<unknown ssid>" when it cannot
                // be read, which the contains check below catches.
                netName = wifiManager.connectionInfo.ssid
                netRssi = wifiManager.connectionInfo.rssi

                LogcatUtil.d(netName)
                if (netName.contains("unknown ssid")) {
                    netName = getString(R.string.unknown_ssid)
                }
            }
            // Checked after Wi-Fi, so when both are connected, the mobile state and carrier name
            // overwrite the Wi-Fi values. getOperatorType codes other than 1–3 keep the current name.
            if (NetworkUtil.isMobileConnected(mContext!!)) {
                netState = getString(R.string.current_network)
                when (NetworkUtil.getOperatorType(mContext)) {
                    1 -> netName = getString(R.string.china_mobile)
                    2 -> netName = getString(R.string.china_unicom)
                    3 -> netName = getString(R.string.china_telecom)
                }
            }
        } else {
            // When disconnected, only the state label changes; name and RSSI keep their defaults.
            netState = getString(R.string.current_network)
        }

        // The callback runs on the calling thread, before getNetWorkInfo returns.
        block(netName, netState, netRssi)
    }

    override fun handleMessage(msg: Message?): Boolean {
        msg?.let {
            when (it.what) {
            }
        }
        return super.handleMessage(msg)
    }

}
