/*
 * Ignores any broadcast whose action is not "flashlightSwitcher". The new state is the stored flag
 * flipped, not read from the camera. It is saved and the notification is rebuilt even when the
 * torch call throws.
 */
package com.obsavex.clear.ui.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.util.SharedPreferenceUtil
import com.obsavex.clear.util.Utils

/**
 * The flashlight button of the resident notification: switches the torch, saves the new state
 * under "isFlashlightOn" and posts the notification again so its icon follows.
 */
class FlashlightBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "flashlightSwitcher") return
        val on = !SharedPreferenceUtil.getInstance().getBoolean("isFlashlightOn")
        try {
            val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // first throws NoSuchElementException when no camera has a flash; the catch below
            // takes it.
            val cameraId = manager.cameraIdList.first {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
            // setTorchMode needs API 23 and may throw CameraAccessException, which is caught
            // below.
            manager.setTorchMode(cameraId, on)
        } catch (e: Exception) {
            LogcatUtil.d(e)
        }
        SharedPreferenceUtil.getInstance().saveBoolean("isFlashlightOn", on)
        // The notification is rebuilt after the flag is saved, so its icon shows the new state.
        Utils.createFixedNotification(context)
    }
}
