/*
 * Does all its work in the constructor: creating the task posts the value at once, and the object
 * keeps nothing.
 */
package com.obsavex.clear.ui.start

import com.obsavex.clear.data.DataManager

/**
 * Runs when getConfig fails: hands the ad config cached by the last successful getConfig (null
 * when there is none) to the view model's initAdConfig, on the main thread, so the start goes on.
 */
class SplashErrorTask(subscriber: StartViewModel.ConfigSubscriber) {
    /**
     * getDeclaredField throws if the subscriber has no this$0 field, and the cast throws if its
     * outer object is not a StartViewModel.
     */
    init {
        // The subscriber is an inner class; its StartViewModel is the synthetic field this$0.
        val outer = subscriber.javaClass.getDeclaredField("this\$0").apply { isAccessible = true }
        (outer.get(subscriber) as StartViewModel).mInitAdConfig
            .postValue(DataManager.getInstance().getAdConfigFormKey("is_open"))
    }
}
