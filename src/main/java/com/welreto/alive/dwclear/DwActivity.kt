/*
 * Template activity: subclasses provide titleText and descText as getters. The base class fills
 * the layout in initView and wires the button in initListener, and subclasses may override next to
 * change where the button leads.
 */
package com.welreto.alive.dwclear

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.ui.cleanflow.ScanningActivity

/**
 * Screen shared by the dw entries: a title, a description and a button that opens [next] and
 * closes this screen.
 */
abstract class DwActivity : BaseActivity() {

    /**
     * Read in initView and by next, so getters that use the intent or resources work once the
     * activity exists.
     */
    abstract val titleText: String

    abstract val descText: String

    /** By default the entry leads into the scan for its title, like the home functions. */
    open fun next() {
        ScanningActivity.startActivity(this, titleText)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.dw_activity)
        findViewById<TextView>(R.id.dw_title_tv).text = titleText
        findViewById<TextView>(R.id.dw_desc_tv).text = descText
    }

    override fun initData() {
    }

    override fun initListener() {
        // next runs before finish, so the target starts while this screen still exists; finish
        // then removes this screen from the back stack.
        findViewById<View>(R.id.dw_btn).setOnClickListener {
            next()
            finish()
        }
    }
}
