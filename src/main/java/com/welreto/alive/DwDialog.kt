/*
 * Activity-based popup that hosts one fragment in R.id.container, chosen by the "type" extra;
 * bringToFront builds and starts that Intent. A missing or unknown type closes the screen without
 * showing any content.
 */
package com.welreto.alive

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.welreto.alive.fragment.DwJiaSuFragment
import com.welreto.alive.fragment.PowerConnectFragment
import com.welreto.alive.fragment.WiFiJiaSuFirstFragment
import com.welreto.alive.fragment.WiFiJiaSuFragment

/**
 *     desc   : 外部弹窗，按 type 显示对应的页面
 */
class DwDialog : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.dw_dialog)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState != null) return
        val type = intent.getStringExtra("type")
        // Each known type maps to one fragment; power_connect also passes the type string to its
        // fragment.
        val fragment = when (type) {
            "wifi_dw_jiasu_first" -> WiFiJiaSuFirstFragment()
            "wifi_dw_jiasu" -> WiFiJiaSuFragment.getInstance()
            "dw_jiasu" -> DwJiaSuFragment.getInstance()
            "power_connect" -> PowerConnectFragment.getInstance(type)
            else -> {
                finish()
                return
            }
        }
        // replace rather than add keeps at most one fragment in the container.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Works from any Context: a caller that is not an Activity, such as a service or receiver,
         * needs FLAG_ACTIVITY_NEW_TASK, which Android requires to start an activity from outside
         * one.
         */
        fun bringToFront(context: Context, type: String) {
            val intent = Intent(context, DwDialog::class.java).putExtra("type", type)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
