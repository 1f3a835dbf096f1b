/*
 * First Wi-Fi popup page. Its layout is inflated late from a ViewStub, and a separate inflate
 * listener builds and starts the countdown. The listener stores the timer in countDownTimer so the
 * fragment can cancel it when its view goes away.
 */
package com.welreto.alive.fragment

import android.os.CountDownTimer
import android.view.ViewStub
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseFragment

/**
 *     desc   : wifi加速首次弹窗，倒计时结束进入 WiFi 优化
 */
class WiFiJiaSuFirstFragment : BaseFragment(R.layout.a_wifi_first_fragment) {

    /** Set and started by the inflate listener once the stub's layout is in place. */
    var countDownTimer: CountDownTimer? = null

    override fun initView() {
        val stub = requireView().findViewById<ViewStub>(R.id.wifi_jiasu_first_stub)
        // The listener must be set before inflate, or it would not be called for this inflation.
        stub.setOnInflateListener(WiFiJiaSuFirstFragmentInflateListener(this))
        // A ViewStub can be inflated only once; each new view has its own stub, so this runs once
        // per view.
        stub.inflate()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer writes to the stub's views and finishes the host, so it ends with the view.
        countDownTimer?.cancel()
        // Cleared so that a later view does not hold the old timer.
        countDownTimer = null
    }
}
