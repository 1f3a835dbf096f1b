/*
 * Hands the scan result from action to initData through a static field, then deletes its files on
 * a plain thread and posts every UI step back through weakHandler. initData reads the field and
 * clears it at once, so the static reference lives only between the two calls. A start without
 * action sees null, deletes nothing and shows 0.
 */
package com.obsavex.clear.ui.cleanflow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.entity.AllClearBean
import com.obsavex.clear.eventbus.RefreshDataEvent
import com.obsavex.clear.util.UnitConversionUtil

import java.io.File

import kotlin.concurrent.thread

import org.greenrobot.eventbus.EventBus

/**
 * Deletes the files of the scan result on a worker thread, shows the freed size for 1.5 s and
 * then opens the result page.
 */
class ClearActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.clear_activity)
    }

    override fun initData() {
        val bean = allClearBean
        // Cleared before any work, so a later start of this screen cannot reuse a result that was
        // already deleted.
        allClearBean = null
        val sizeTv = findViewById<TextView>(R.id.clear_size)
        sizeTv.setText(R.string.clear_cleaning)
        thread {
            // A null bean or filePath deletes nothing; deleteRecursively returns false on failure,
            // and that result is not used.
            bean?.filePath?.forEach { File(it).deleteRecursively() }
            weakHandler.post {
                // The figure is bean.size from the scan, not a total of what the loop removed;
                // with no bean it formats 0.
                sizeTv.text = getString(R.string.clear_freed, UnitConversionUtil.autoConversion2(bean?.size ?: 0L))
                // Queued from the worker only after the loop ends, so the event goes out once
                // every delete has run.
                EventBus.getDefault().post(RefreshDataEvent())
                weakHandler.postDelayed({
                    CleanUpActivity.action(mContext, getString(R.string.title_junk_clean))
                    // Finishing after the start means Back from the result page does not return
                    // here.
                    finish()
                }, 1500)
            }
        }
    }

    override fun initListener() {
    }

    companion object {
        // The result holds Drawables, so it is handed over here instead of in the Intent
        private var allClearBean: AllClearBean? = null

        fun action(context: Context?, allClearBean: AllClearBean?) {
            // With no context, the bean is not stored and nothing starts.
            context ?: return
            this.allClearBean = allClearBean
            context.startActivity(Intent(context, ClearActivity::class.java))
        }
    }
}
