/*
 * Samples the total received bytes and the elapsed time. startShowNetSpeed records the baseline
 * and schedules the task. Each second the task computes the rate since the previous sample, stores
 * the new baseline and posts itself again. lastRxBytes and lastTime are the state that the start
 * call and the task share.
 */
package com.welreto.alive.fragment

import android.content.Context
import android.net.TrafficStats
import android.os.Message
import android.os.SystemClock
import com.basic.core.util.WeakHandler

/**
 * Measures the download speed once a second and sends it to the handler as [MSG_NET_SPEED] with
 * the bytes per second (Long) in obj. The loop runs on the handler, so its owner's
 * removeCallbacksAndMessages(null) stops it.
 */
class NetWorkSpeedUtils(context: Context, private val handler: WeakHandler) {

    private var lastRxBytes = 0L
    private var lastTime = 0L

    private val task = object : Runnable {
        override fun run() {
            val rxBytes = totalRxBytes()
            val now = SystemClock.elapsedRealtime()
            // For example, 1,500,000 more bytes after 1500 ms gives 1,000,000 B/s; the divisor is
            // at least 1 ms, so two samples in the same millisecond cannot divide by zero.
            val speed = (rxBytes - lastRxBytes) * 1000 / (now - lastTime).coerceAtLeast(1)
            lastRxBytes = rxBytes
            lastTime = now
            handler.sendMessage(Message.obtain().apply {
                what = MSG_NET_SPEED
                obj = speed
            })
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Each call posts another copy of the task, so call it once per loop.
     */
    fun startShowNetSpeed() {
        lastRxBytes = totalRxBytes()
        lastTime = SystemClock.elapsedRealtime()
        handler.postDelayed(task, 1000)
    }

    // Without traffic counters TrafficStats answers UNSUPPORTED (-1); the speed then stays 0.
    private fun totalRxBytes() = TrafficStats.getTotalRxBytes().coerceAtLeast(0)

    companion object {
        const val MSG_NET_SPEED = 100
    }
}
