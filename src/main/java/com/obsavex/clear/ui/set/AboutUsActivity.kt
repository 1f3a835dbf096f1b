/*
 * getLayoutId supplies the layout to BaseActivity; initView formats App's versionName into
 * about_us_version.
 */
package com.obsavex.clear.ui.set

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.base.BaseActivity

/**
 * Shows the app name and its version name.
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.about_us_activity

    override fun initView() {
        findViewById<TextView>(R.id.about_us_version).text = getString(R.string.about_us_version, App.getInstance().versionName)
    }

    companion object {
        fun action(context: Context) {
            // Takes any Context, so it can be called from outside an activity.
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }
}
