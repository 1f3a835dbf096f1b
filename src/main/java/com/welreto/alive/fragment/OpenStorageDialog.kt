/*
 * Activity shown as a dialog that asks the user to open storage. initView logs the open event,
 * sizes the root to the screen width less 90dp and colours part of the description before setting
 * it on the title view. The confirm button posts a sticky OpenStorageEvent and finishes, and the
 * close button logs a close event and finishes. checkPermission and startActivity form a second
 * path: they store a title, request both storage permissions if needed and launch
 * ScanningActivity.
 */
package com.welreto.alive.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.databinding.OpenStorageDialogBinding
import com.obsavex.clear.eventbus.OpenStorageEvent
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class OpenStorageDialog : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so initView's first use of
     * binding also sets the content.
     */
    private val binding: OpenStorageDialogBinding by lazy {
        OpenStorageDialogBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        EventStatisticsUtil.onEvent(mContext, Event.IS_OPENSTORAGE_DIALOG_OPEN)
        LogcatUtil.d("initView")
        val params = binding.root.layoutParams
        // For example, a 1080 px screen at density 3 gives 1080 - 270 = 810 px.
        params.width =
            DimenUtils.getScreenWidth(mContext) - DimenUtils.dp2px(mContext, 90f)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.root.layoutParams = params


        val desc = getString(R.string.dialog_open_storage_desc)
        val span = SpannableString(desc).apply {
            // The span covers characters 8 to 13 (the end index is exclusive), so the string must
            // have at least 14 characters or setSpan throws. onClick is empty, so only the colour
            // from updateDrawState takes effect.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {}
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@OpenStorageDialog, R.color.openStorageColor)
                }
            }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//变颜色
        }
        binding.dialogOpenStorageTitle.text = span

    }

    override fun initListener() {
        binding.dialogOpenStorageBtn.setOnClickListener {
            // Posted sticky so that a subscriber registering after this dialog closes still
            // receives the event.
            EventBus.getDefault().postSticky(OpenStorageEvent(""))
            finish()
        }
        binding.dialogCloseDbtn.setOnClickListener {
            EventStatisticsUtil.onEvent(mContext, Event.IS_OPENSTORAGE_DIALOG_CLOSE)
            finish()
        }
    }

    override fun initData() {

    }

    companion object {

        fun action(context: Context?, state: Int) {
            LogcatUtil.d("action : action")
            // A null context returns with nothing launched. state is not placed in the Intent.
            context ?: return
            Intent(context, OpenStorageDialog::class.java).apply {
                context?.startActivity(this)
            }
        }
    }

    private var mTitle: String? = null
    private var targetClass: Class<*>? = null
    /**
     * Request code passed to EasyPermissions when the storage permissions are missing.
     */
    private var PERMISSION_STORAGE_CODE = 10001

    private val perms =
        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


    private fun checkPermission(title: String?) {
        // Reset first so that startActivity launches only the targets set by this call. targetClass
        // stays null on this path.
        mTitle = null
        targetClass = null
        mContext?.let {
            LogcatUtil.d(EasyPermissions.hasPermissions(it, *perms))
            mTitle = title
            // With both permissions held, the launch happens at once. Otherwise the request shows
            // the storage_permission_desc rationale and mTitle stays set.
            if (EasyPermissions.hasPermissions(it, *perms)) {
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
    /**
     * Either launch, or both, can run: ScanningActivity gets mTitle under "flag_title", and
     * targetClass is started if set. The empty Bundle adds no extras.
     */
    private fun startActivity() {
        mTitle?.let {
            Intent().apply {
                val bundle = Bundle()
                setClass(mContext, ScanningActivity::class.java)
                putExtra("flag_title", it)
                putExtras(bundle)
                startActivity(this)
            }
        }
        targetClass?.let {
            Intent().apply {
                val bundle = Bundle()
                setClass(mContext, it)
                putExtras(bundle)
                startActivity(this)
            }
        }
    }


}
