/*
 * Shows the anti-virus result screen and the ads around it. initData reads a back-ad config and a
 * function type from the launching intent and starts preloading a video ad. initView moves the top
 * view below the status bar, fills the completion header, loads a native express ad into the
 * container and sets the clear type on the embedded function list. Pressing back launches an
 * interstitial activity before the screen closes.
 */
package com.obsavex.clear.ui.antivirus

import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ad.core.ADConfig
import com.ad.core.LoadNativeExpressAd2
import com.ad.core.LoadVideoAd
import com.basic.core.util.DimenUtils
import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.base.NewBaseActivity
import com.obsavex.clear.data.DataManager
import com.obsavex.clear.ui.FunctionListFragment
import com.obsavex.clear.util.StatusBarUtil
import com.obsavex.clear.widget.NewClearTopView
import com.welreto.alive.InsertActivity

class AntiVirusActivity : NewBaseActivity() {
    private val mContext = this
    /**
     * Created together with the activity, so it holds this activity as its context, but it loads
     * nothing until initView.
     */
    private val nativeExpressAd2 = LoadNativeExpressAd2(mContext)

    private var backAd: ADConfig? = null
    private var functionType = 0
    private var loadVideoAd: LoadVideoAd? = null

    override fun getLayoutId(): Int = R.layout.anti_virus_activity

    override fun initData() {
        super.initData()
        // If the extra is missing, getSerializableExtra returns null, and the nullable cast keeps
        // backAd null.
        backAd = intent.getSerializableExtra("flag_back_ad") as com.ad.core.ADConfig?
        functionType = intent.getIntExtra("flag_function_type", 0)

        loadVideoAd = LoadVideoAd(mContext)
        // Only preloads the ad configured under is_virus_fs; nothing in this class shows it. No
        // listener is passed.
        loadVideoAd?.loadAd(DataManager.getInstance().getAdConfigFormKey("is_virus_fs"), null)
    }

    override fun initView() {
        super.initView()
        // Push the top view below the status bar
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.clear_result_layout))
        // The margin is given in pixels. The ConstraintSet change takes effect only when applyTo
        // runs on the same layout it was cloned from.
        set.setMargin(R.id.top, ConstraintSet.TOP, StatusBarUtil.getStatusBarHeight(mContext))
        set.applyTo(findViewById<ConstraintLayout>(R.id.clear_result_layout))

        findViewById<NewClearTopView>(R.id.new_clear_top_view).clearComplete2(getString(R.string.anti_virus_complete_tips), getString(R.string.anti_virus_complete_desc), false)
        // Width is screen width minus 16dp on each side, in pixels. For example, a 1080px screen
        // at density 3 gives 1080 - 96 = 984.
        nativeExpressAd2.setAdWidth(App.getInstance().screenWidth.toFloat() - DimenUtils.dp2px(mContext, 32))
        nativeExpressAd2.setAdHeight(0f)
        nativeExpressAd2.loadAd(DataManager.getInstance().getAdConfigFormKey("is_clear_result_msg"), findViewById<FrameLayout>(R.id.container))
        // A non-null cast, so this throws if the layout has no FunctionListFragment with this id.
        val functionListFragment = supportFragmentManager.findFragmentById(R.id.function_fragment) as FunctionListFragment
        functionListFragment.setClearType(getString(R.string.title_anti_virus))
    }

    override fun onBackPressed() {
        // Runs before super.onBackPressed, so the interstitial starts while this activity is still
        // finishing.
        InsertActivity
            .action(mContext, DataManager.getInstance().getAdConfigFormKey("is_virus_back_fisv"))
        super.onBackPressed()
    }
}
