/*
 * Runs a guide dialog, hosted as an Activity, that leads into ScanningActivity with the clear_wx
 * title. initView records an impression, narrows the root to the screen width minus a margin,
 * colors part of the title, and schedules a two-second auto-advance into the scan. The confirm and
 * close buttons both clear isAutoClear, so that delayed jump does nothing. Confirm goes through
 * checkPermission, which either starts the scan at once when storage access is held or requests it
 * and leaves onRequestPermissionsResult to launch and close. mTitle and targetClass carry the
 * launch target from checkPermission to the no-argument startActivity.
 */
package com.welreto.alive.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.databinding.ChangeBackgroundDialogBinding
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import pub.devrel.easypermissions.EasyPermissions

/**
 *     desc   : Wechat专项清理，微信清理引导弹窗
 */
class WechatGuideDialog : BaseActivity() {

    /**
     * The first access inflates the layout and installs it as the content view, so initView's
     * first touch of binding is what puts the views on screen.
     */
    private val binding: ChangeBackgroundDialogBinding by lazy {
        ChangeBackgroundDialogBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private var mTitle: String? = null
    private var targetClass: Class<*>? = null

    companion object {
        /**
         * Starts the dialog with a plain Intent carrying no extras; a null context returns before
         * anything is built.
         */
        fun action(context: Context?, state: Int) {
            LogcatUtil.d("action : action")
            context ?: return
            val intent = Intent(context, WechatGuideDialog::class.java)
            context?.startActivity(intent)
        }
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        EventStatisticsUtil.onEvent(
            mContext,
            Event.IS_WECHAT_DIALOG,
            getString(R.string.event_pop)
        )
        LogcatUtil.d("initView")

        // With a 1080 px wide screen and dp2px returning 270 for 90 dp, the dialog becomes 810 px
        // wide, while its height follows its content.
        val dialogLayoutParams = binding.root.layoutParams
        dialogLayoutParams.width =
            DimenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 90f)
        dialogLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        binding.root.layoutParams = dialogLayoutParams

        val text: String = getString(R.string.dialog_wechat_title)
        val span = SpannableString(text)
        val click: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@WechatGuideDialog, R.color.color_red)
            }

            override fun onClick(widget: View) {

            }
        }
        // Colors characters 4 and 5 of the title red; setSpan throws if the string is shorter than
        // six characters.
        span.setSpan(click, 4, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.dialogWechatTitle.text = span
        binding.dialogWechatTitle.typeface = Typeface.DEFAULT_BOLD

        // Fires once after 2000 ms. If neither button was pressed in the meantime, it opens the
        // scan and finishes the host, which requires mContext to be an Activity.
        weakHandler.postDelayed(object : Runnable {
            override fun run() {
                if (isAutoClear) {
                    val intent = Intent()
                    val bundle = Bundle()
                    intent.setClass(mContext, ScanningActivity::class.java)
                    intent.putExtra("flag_title", getString(R.string.clear_wx))
                    intent.putExtras(bundle)
                    startActivity(intent)
                    (mContext as Activity).finish()
                    EventStatisticsUtil.onEvent(
                        mContext, Event.IS_WECHAT_DIALOG,
                        getString(R.string.event_is_wechat_dialog_next)
                    )
                }
            }
        }, 2000)
    }

    override fun initListener() {
        binding.dialogWechatBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventStatisticsUtil.onEvent(
                    mContext, Event.IS_WECHAT_DIALOG,
                    getString(R.string.event_is_wechat_dialog_next)
                )
                // Cleared before anything else so the pending two-second runnable cannot open a
                // second scan.
                isAutoClear = false
                checkPermission(getString(R.string.clear_wx))
                // A pending permission request keeps the dialog open for its result.
                if (EasyPermissions.hasPermissions(mContext, *perms)) finish()
            }
        })

        binding.dialogCloseDbtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                EventStatisticsUtil.onEvent(
                    mContext, Event.IS_WECHAT_DIALOG,
                    getString(R.string.event_is_wechat_dialog_close)
                )
                // Cleared so the runnable still queued on weakHandler skips its launch.
                isAutoClear = false
                finish()
            }
        })
    }

    private fun checkPermission(title: String) {
        // Reset first so startActivity launches only what this call sets; targetClass is never set
        // here, so only the scan can start. If mContext is null, nothing is set and neither a
        // launch nor a request happens.
        mTitle = null
        targetClass = null

        if (mContext != null) {
            LogcatUtil.d(EasyPermissions.hasPermissions(mContext, *perms))
            mTitle = title
            //检查手机权限
            if (EasyPermissions.hasPermissions(mContext, *perms)) {
                startActivity()
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.storage_permission_desc),
                    PERMISSION_STORAGE_CODE, *perms
                )
            }
        }
    }

    // A grant opens the scan asked for by the confirm button; either answer closes the dialog.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (EasyPermissions.hasPermissions(mContext, *perms)) startActivity()
        finish()
    }

    /**
     * Starts true, so the auto-advance in initView runs unless the confirm or close button clears
     * it.
     */
    private var isAutoClear = true
    /**
     * The code passed to requestPermissions; onRequestPermissionsResult does not compare it, so
     * any permission result runs the same launch-and-finish path.
     */
    private var PERMISSION_STORAGE_CODE = 10001
    /**
     * EasyPermissions.hasPermissions is true only when both of these are granted, so a single
     * denied entry blocks the launch.
     */
    private val perms = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    /**
     * No-argument overload: launches ScanningActivity with mTitle as "flag_title", and also
     * targetClass when it is set; both launch if both are non-null.
     */
    private fun startActivity() {
        mTitle?.let {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(mContext, ScanningActivity::class.java)
            intent.putExtra("flag_title", it)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        targetClass?.let {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(mContext, it)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

}
