/*
 * Collects feedback text and an optional contact, then sends them with device details through the
 * Rx API. The text watcher keeps a character counter current and enables the commit button only
 * while the box holds text. A click trims the text and calls post, which locks the button and runs
 * the request on an IO thread. Callbacks return on the main thread: success hands a FeedBackDialog
 * to FeedBackSuccessRunnable after 500 ms, and both error paths run commitFailed to unlock the
 * button. Tapping the contact label copies its text to the clipboard.
 */
package com.obsavex.clear.ui.set

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.basic.core.util.LogcatUtil
import com.basic.core.util.ToastUtil
import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.base.BaseActivity
import com.obsavex.clear.http.BaseSubscriber
import com.obsavex.clear.entity.http.HttpResult
import com.obsavex.clear.http.RetrofitHelper
import com.obsavex.clear.util.StatusBarUtil
import com.obsavex.clear.widget.ClearBtnView
import com.obsavex.clear.widget.dialog.FeedBackDialog
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FeedBackActivity : BaseActivity() {

    /**
     * Used as the Context for the dialog builder and FeedBackDialog.
     */
    val mContext = this@FeedBackActivity
    var alertDialog: AlertDialog? = null
    var builder:AlertDialog.Builder? = null

    internal val path: String = "https://feedback.example/api/v1/feedback/add"

    override fun getLayoutId(): Int {
        return R.layout.feed_back_activity
    }

    override fun initData() {
        super.initData()
        setTheme(0, false, false)
        StatusBarUtil.setStatusBarMode(this, true, R.color.colorWhite)
        val editText = findViewById<EditText>(R.id.feed_back_et)
        editText?.addTextChangedListener(textWatcher)
        val commitBtn = findViewById<ClearBtnView>(R.id.feed_back_commit)
        commitBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val text = findViewById<EditText>(R.id.feed_back_et)?.text.toString()
                // Characters with a code at or below a space are stripped from both ends, so input
                // of only spaces or newlines ends up empty and gets the toast instead of a
                // request.
                val trim = text.trim { it <= ' ' }
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.getInstance().toastShowS("请输入反馈信息")
                } else {
                    post(trim)
                }
            }
        })

        // The button starts disabled, and only the text watcher enables it once text appears.
        findViewById<ClearBtnView>(R.id.feed_back_commit).setText("提交")
        findViewById<ClearBtnView>(R.id.feed_back_commit).setEnable(false)
        // Assigning flags replaces every paint flag, so anti-aliasing has to be set again on the
        // next line.
        findViewById<TextView>(R.id.feed_back_qq).paint.flags = Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.feed_back_qq).paint.isAntiAlias = true
        findViewById<TextView>(R.id.feed_back_qq).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val clipboard =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The tapped label's own trimmed text is what gets copied, so the copied value
                // follows whatever the layout shows.
                val content =
                    ClipData.newPlainText("QQ群", (v as TextView).text.toString().trim())
                clipboard.setPrimaryClip(content)
                ToastUtil.getInstance().toastShowS("QQ群已复制")
            }
        })
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            val view: TextView? = findViewById<TextView>(R.id.feed_back_tv)
            // The limit is only shown, not enforced here; 15 characters display as "15/200".
            view?.text = s.length.toString() + "/" + 200
            // The check uses raw length, so text of only spaces still enables the button and the
            // click handler rejects it.
            if (s.length == 0) {
                findViewById<ClearBtnView>(R.id.feed_back_commit).setEnable(false)
            } else {
                findViewById<ClearBtnView>(R.id.feed_back_commit).setEnable(true)
            }
        }
    }



    fun post(content: String) {
        builder = AlertDialog.Builder(mContext).apply {
            setView(R.layout.feed_back_committing)
        }
        builder?.run {
            setCancelable(false) }

        LogcatUtil.d("手机厂商：" + Build.BRAND + "\n手机型号：" + Build.MODEL + "\n系统版本号：" + Build.VERSION.RELEASE)
        val systemVersion = Build.VERSION.RELEASE
        val systemModel = Build.MODEL
        val versionName = App.getInstance().versionName
        // Contact is optional and is sent even when empty.
        val contact = findViewById<EditText>(R.id.feed_back_wx_et)
            .text.toString().trim()
        // The button stays disabled until commitFailed runs or the next edit fires the text
        // watcher.
        findViewById<ClearBtnView>(R.id.feed_back_commit).setEnable(false)
        findViewById<ClearBtnView>(R.id.feed_back_commit)
            .setText(R.string.feed_back_committing)
        // Work is subscribed on the IO scheduler and observed on the main thread, so every
        // callback below can touch views directly.
        RetrofitHelper.getInstance().getDefaultRxApi()
            .add(content, systemVersion, systemModel, versionName, contact)
        .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseSubscriber<HttpResult<Any?>?>() {

                // Only logs the status; whether onSuccess or the HttpResult onError follows is
                // decided inside BaseSubscriber.
                override fun onNext(t: HttpResult<Any?>?) {
                    super.onNext(t)
                    LogcatUtil.d("t?.status :" + t?.status)
                }

                // The button keeps its committing label and disabled state on this path.
                override fun onSuccess(t: HttpResult<Any?>?) {
                    val dialog = FeedBackDialog(mContext)
                    val runnable = FeedBackSuccessRunnable(this@FeedBackActivity, dialog)
                    weakHandler.postDelayed(runnable, 500)
                }

                // Transport or parsing failures log the message, then recover the same way as a
                // failed result.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    LogcatUtil.d("e: " + e?.message)
                    commitFailed()
                }

                // A failed HttpResult restores the button without logging anything.
                override fun onError(t: HttpResult<Any?>?) {
                    commitFailed()
                }
            })
    }

    // A failed request gives the button back, so the user can send again.
    private fun commitFailed() {
        findViewById<ClearBtnView>(R.id.feed_back_commit).setText("提交")
        findViewById<ClearBtnView>(R.id.feed_back_commit).setEnable(true)
        ToastUtil.getInstance().toastShowS("提交失败，请稍后重试")
    }

}
