/*
 * CountDownTimer created by the first popup's inflate listener. onTick rewrites the button text on
 * each interval, and onFinish moves on to WifiOptimizeActivity and closes the popup.
 */
package com.welreto.alive.fragment

import android.app.Activity
import android.os.CountDownTimer
import com.obsavex.clear.R
import com.obsavex.clear.databinding.WifiJiasuFirstFragmentBinding
import com.welreto.alive.dwclear.WifiOptimizeActivity
import kotlin.math.roundToInt

/**
 * Counts the seconds down on the button and then opens the Wi-Fi optimize screen and closes the
 * host. The listener keeps its fragment private, so the host is reached through the binding.
 */
internal class WiFiJiaSuFirstFragmentCountDownTimer(
    listener: WiFiJiaSuFirstFragmentInflateListener,
    private val binding: WifiJiasuFirstFragmentBinding,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * For example, 4990 ms left gives 4.99, shown as 5, and 1400 ms gives 1.
     */
    override fun onTick(millisUntilFinished: Long) {
        // Rounded like DwJiaSuFragment, so a tick arriving a little early still shows whole seconds.
        val seconds = (millisUntilFinished / 1000F).roundToInt()
        binding.wifiJiasuBtn.text = binding.root.context.getString(R.string.wifi_jiasu_countdown, seconds)
    }

    override fun onFinish() {
        // The cast needs the binding's root to have been inflated with the host Activity as its
        // context.
        val activity = binding.root.context as Activity
        WifiOptimizeActivity.action(activity)
        // Finishing after starting the next screen keeps the popup from coming back when the user
        // goes back.
        activity.finish()
    }
}
