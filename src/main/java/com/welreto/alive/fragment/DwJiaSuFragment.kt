/*
 * Runs a three-second countdown on the speed-up button and then opens the scanning screen with the
 * "shouji_jiasu" tag and finishes the host activity; tapping the button does the same at once.
 * initView builds and starts the timer, initListener wires the button and close button, and
 * startScanning is the route to the scan. The timer callbacks and the click handler share
 * isAutoClear, weakHandler and countDownTimer, and onDestroyView cancels the timer and drops the
 * binding.
 */
package com.welreto.alive.fragment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseFragment
import com.obsavex.clear.databinding.ADwJiasuFragmentBinding
import com.welreto.alive.dwclear.DWScanningActivity
import kotlin.math.roundToInt

class DwJiaSuFragment : BaseFragment(R.layout.dw_jiasu_fragment) {

    private var binding: ADwJiasuFragmentBinding? = null
    /**
     * Read by the posted onFinish block; only a button tap sets it to false.
     */
    private var isAutoClear = true

    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ADwJiasuFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initData() {

    }

    override fun initView() {
        countDownTimer = object : CountDownTimer(3000, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                // Rounds rather than truncates, so a tick at 1990 ms shows 2 instead of 1.
                val seconds = (millisUntilFinished / 1000F).roundToInt()
                try {
                    // The label update goes through weakHandler so that startScanning's
                    // removeCallbacksAndMessages can drop an update that is still queued.
                    weakHandler.post {
                        binding?.dwJiasuBtn?.text = "立即加速（${seconds}）"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    LogcatUtil.d(e)
                }
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                // The auto-start is posted rather than run directly, so a tap handled first can
                // clear it through isAutoClear or removeCallbacksAndMessages.
                weakHandler.post {
                    if (isAutoClear) {
                        startScanning()
                    }
                }
            }
        }
        countDownTimer?.start()

    }

    override fun initListener() {
        binding?.dwJiasuBtn?.setOnClickListener {
            // Cleared before startScanning() so an onFinish post that is still queued does nothing.
            isAutoClear = false
            startScanning()
        }
        binding?.includeTop?.appCloseBtn?.setOnClickListener {
            countDownTimer?.cancel()
            (mContext as Activity).finish()
        }
    }

    private fun startScanning() {
        // A null token removes every pending post on the handler, including a queued onFinish
        // block, so the scan is not launched a second time.
        weakHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        // With no context nothing is launched and the activity stays open, though the timer is
        // already cancelled.
        mContext?.let {
            DWScanningActivity.action(it, "shouji_jiasu")
            (mContext as Activity).finish()

        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown ends with the screen, so it cannot open the scan after the user left.
        countDownTimer?.cancel()
        // Posted updates reach the button through binding?., so once this is null they do nothing.
        binding = null
    }

    companion object {
        fun getInstance() = DwJiaSuFragment()
    }
}
