/*
 * When the stub inflates, binds its layout and stores a new WiFiJiaSuFirstFragmentCountDownTimer,
 * built with 3000 and 1000, on the fragment. It then starts that timer and wires the close button.
 * Both the timer and the close listener are handed this listener, not the fragment.
 */
package com.welreto.alive.fragment

import android.os.CountDownTimer
import android.view.View
import android.view.ViewStub
import com.obsavex.clear.databinding.WifiJiasuFirstFragmentBinding

internal class WiFiJiaSuFirstFragmentInflateListener : ViewStub.OnInflateListener {

    private val fragment: WiFiJiaSuFirstFragment

    constructor(fragment: WiFiJiaSuFirstFragment) {
        this.fragment = fragment
    }

    override fun onInflate(stub: ViewStub, inflated: View) {
        val binding = WifiJiasuFirstFragmentBinding.bind(inflated)

        fragment.countDownTimer = WiFiJiaSuFirstFragmentCountDownTimer(
            this@WiFiJiaSuFirstFragmentInflateListener,
            binding, 3000, 1000
        )
        fragment.countDownTimer?.start()

        binding.includeTop.appCloseBtn.setOnClickListener(
            WiFiJiaSuFirstFragmentCloseListener(
                this@WiFiJiaSuFirstFragmentInflateListener
            )
        )
    }

}
