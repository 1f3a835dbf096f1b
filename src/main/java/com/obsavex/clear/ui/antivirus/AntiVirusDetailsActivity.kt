/*
 * Runs a timed scan over a fixed list of check titles, one item after another. initData builds one
 * AntiVirusItem per string-array entry and splits 100 into one share per item. initView attaches
 * the adapter, disables the clear button, starts the scan runnable on a single-thread executor and
 * starts the rotation animation. The background runnable changes item states, percent and
 * riskCount, and every view or adapter update goes through weakHandler. isCancel, set by the back
 * dialog or by onDestroy, stops the loop before the next item.
 */
package com.obsavex.clear.ui.antivirus

import android.content.Intent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsavex.clear.R
import com.obsavex.clear.adapter.AntiVirusDetailsAdapter
import com.obsavex.clear.base.NewBaseActivity
import com.obsavex.clear.data.DataManager
import com.obsavex.clear.entity.AntiVirusItem
import com.obsavex.clear.util.RedPacketUtils
import com.obsavex.clear.util.StatusBarUtil
import com.obsavex.clear.util.Utils
import com.obsavex.clear.widget.NewClearBtnView
import com.obsavex.clear.widget.dialog.GoBackConfirmDialog

import java.util.ArrayList
import java.util.concurrent.Executors

class AntiVirusDetailsActivity : NewBaseActivity() {
    private val mContext = this
    private var animation: Animation? = null
    /**
     * Filled once in initData. After that, the worker thread only changes fields of the items,
     * while the adapter reads them on the UI thread.
     */
    val antiVirusItems = ArrayList<AntiVirusItem>()
    /**
     * Holds one share per item, matched by position. While it is null, percent never grows.
     */
    var percents: List<Int>? = null
    /**
     * The posted lambdas read this field when they run, not when they are posted, so the text may
     * already include later shares.
     */
    var percent = 0
    var riskCount = 0
    private val antiVirusAdapter: AntiVirusDetailsAdapter = AntiVirusDetailsAdapter(antiVirusItems)

    /**
     * Checked at the start of each loop pass and again after the loop, so a cancelled scan neither
     * opens the result screen nor enables the button.
     */
    var isCancel = false

    override fun getLayoutId(): Int  = R.layout.anti_virus_details_activity

    override fun initView() {
        super.initView()
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.anti_virus_details_layout))
        set.setMargin(R.id.top, ConstraintSet.TOP, StatusBarUtil.getStatusBarHeight(mContext))
        set.applyTo(findViewById<ConstraintLayout>(R.id.anti_virus_details_layout))

        val recyclerView = findViewById<RecyclerView>(R.id.anti_virus_details_layout_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        (findViewById<RecyclerView>(R.id.anti_virus_details_layout_recyclerview)).adapter = antiVirusAdapter
        // Stays disabled unless the scan finishes with at least one risky item.
        findViewById<NewClearBtnView>(R.id.clear_layout__btn).setEnable(false)

        // singleThreadExecutor and runnable are property initializers that run at construction, so
        // both exist by the time initView runs.
        singleThreadExecutor.execute(runnable)



        animation = AnimationUtils.loadAnimation(mContext, R.anim.anti_details_rotate_animation)
        animation?.interpolator = LinearInterpolator()
        findViewById<ImageView>(R.id.anti_details_scan_background_iv).startAnimation(animation)
    }

    override fun initData() {
        super.initData()
        val antiDetailsArr = resources.getStringArray(R.array.anti_virus_details_array)
        for (item in antiDetailsArr) {
            antiVirusItems.add(AntiVirusItem(item))
        }
        // For example, 5 titles give 5 shares taken from 100.
        percents = RedPacketUtils.splitRedPackets(100, antiVirusItems.size)
    }

    private val singleThreadExecutor = Executors.newSingleThreadExecutor()

    // Walks through the items one by one, updating the progress on the UI thread
    private val runnable = Runnable {
        // The size is read once, so items added after the runnable starts are not scanned.
        val antiVirusItemsSize = antiVirusItems.size
        for (i in 0 until antiVirusItemsSize) {
            val antiVirusItem = antiVirusItems[i]
            // Posted before the cancel check, so the current title can still appear after
            // cancellation.
            weakHandler?.post {
                findViewById<TextView>(R.id.anti_virus_details_desc).text =
                    getString(R.string.anti_virus_scanning_desc, antiVirusItem.title)
            }
            if (isCancel) {
                break
            }
            antiVirusItem.state = AntiVirusItem.State.SCANING
            notifyItem(i)
            // Blocks only the worker thread, for 1000 to 2500 ms per item. For example, 5 items
            // take roughly 5 to 12.5 seconds.
            Thread.sleep(Utils.random(1000, 2500).toLong())
            antiVirusItem.state = AntiVirusItem.State.SCAN_COMPLETE
            antiVirusItem.isRisk = false
            percents?.get(i)?.let {
                percent += it
                weakHandler?.post {
                    findViewById<TextView>(R.id.anti_virus_details_percent).text = "$percent"
                }
            }

            notifyItem(i)
            // isRisk was set to false just above, so this branch is not taken and riskCount stays
            // 0.
            if (antiVirusItem.isRisk) {
                riskCount ++
            }
        }
         // On cancellation the animation is left running and nothing else is posted.
         if (isCancel) {
            return@Runnable
         }
        weakHandler?.post {
            findViewById<ImageView>(R.id.anti_details_scan_background_iv).clearAnimation()
            // With riskCount at 0, completion always goes to the result screen. AntiVirusActivity
            // reads the flag_back_ad extra into backAd.
            if (riskCount == 0) {
                var intent = Intent(mContext, AntiVirusActivity::class.java)
                intent.putExtra("flag_back_ad", DataManager.getInstance()
                    .getAdConfigFormKey("is_virus_back_fisv"))
                intent.putExtra("flag_cleaned_full", DataManager.getInstance()
                    .getAdConfigFormKey("is_virus_fs"))
                startActivity(intent)
                // Finishing here means pressing back on the result screen does not return to this
                // scan.
                finish()
            } else {
                findViewById<NewClearBtnView>(R.id.clear_layout__btn)?.setEnable(true)
            }
        }
    }

    /**
     * Posting keeps adapter notifications on the UI thread, even though the worker thread is the
     * caller.
     */
    fun notifyItem(index: Int) {
        weakHandler?.post {
            antiVirusAdapter?.notifyItemChanged(index)
        }

    }


    override fun onBackPressed() {
        var goBackConfirmDialog = GoBackConfirmDialog(this)
        goBackConfirmDialog.setOnGoBackConfirmListener(object : GoBackConfirmDialog.OnGoBackConfirmListener {
            // Leaves isCancel false, so the scan keeps running.
            override fun onSure() {

            }

            override fun onCancel() {
                // Set before finish, so the worker leaves its loop at the next check instead of
                // navigating.
                isCancel = true
                finish()
            }
        })
        goBackConfirmDialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        isCancel = true
        // shutdown does not interrupt the running task. The worker finishes its current sleep,
        // sees isCancel and stops.
        singleThreadExecutor.shutdown()
    }
}
