/*
 * Shows a completion header for the function named by the flag_title extra and passes that same
 * title to the embedded FunctionListFragment. action sets the extra that initData reads. The
 * activity subscribes to native ad data on the event bus and keeps the last event in a field
 * before posting work through weakHandler.
 */
package com.obsavex.clear.ui.cleanflow

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ad.core.NativeExpressAdDataEvent
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.ui.FunctionListFragment
import com.obsavex.clear.widget.NewClearTopView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Result page of a function (the title): shows it as done and lists the other functions. A native
 * ad delivered by the ad module is shown in the container by OnEventMainThreadRunnable.
 */
class CleanUpActivity : BaseActivity() {
    var nativeExpressAdDataEvent: NativeExpressAdDataEvent? = null

    override fun useEventBus(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.anti_virus_activity)
    }

    override fun initData() {
        // A missing extra becomes an empty title instead of null.
        val title = intent.getStringExtra("flag_title").orEmpty()
        findViewById<NewClearTopView>(R.id.new_clear_top_view).clearComplete2(title, getString(R.string.clean_up_complete_desc), false)
        (supportFragmentManager.findFragmentById(R.id.function_fragment) as FunctionListFragment).setClearType(title)
    }

    override fun initListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNativeExpressAdDataEvent(event: NativeExpressAdDataEvent) {
        // The event is stored before posting, so the runnable, which receives this activity, can
        // read it.
        nativeExpressAdDataEvent = event
        weakHandler.post(OnEventMainThreadRunnable(this))
    }

    companion object {
        fun action(context: Context, title: String?) {
            val intent = Intent(context, CleanUpActivity::class.java)
            intent.putExtra("flag_title", title)
            context.startActivity(intent)
        }
    }
}
