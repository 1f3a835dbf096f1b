/*
 * Shows the first-run agreement as a centred, content-high window. Agreeing stores is_first in
 * MMKV and returns RESULT_OK to the caller. Cancelling closes every activity registered with
 * ActivityManager, this one included. The description text carries two tappable ranges, and each
 * opens AgreementActivity with its own type key.
 */
package com.obsavex.clear.ui.start

import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.basic.core.util.ActivityManager
import com.basic.core.util.MMKVUtil
import com.obsavex.clear.R
import com.obsavex.clear.base.BaseActivity
import com.obsavex.clear.ui.set.AgreementActivity
import com.obsavex.clear.util.Utils
import kotlinx.android.synthetic.main.dialog_activity.*

class DialogActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.dialog_activity
    }

    override fun initView() {
        super.initView()

        // Registering here lets closeAllActivity from the cancel button close this dialog along
        // with the rest.
        ActivityManager.getInstance().addActivity(this)

        val lp = window.attributes
        // The window width is the screen width less 140 px. For example, a 1080 px screen gives a
        // 940 px window.
        lp.width = resources.displayMetrics.widthPixels - 140
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.CENTER

        // The window type depends only on whether RomManager.isMIUIRom() returns true.
        if (RomManager.isMIUIRom()) {
            lp.type = WindowManager.LayoutParams.TYPE_TOAST
        } else {
            lp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        window.attributes = lp

        dialog_use.setOnClickListener {
            MMKVUtil.encode("is_first", true)
            setResult(Activity.RESULT_OK)
            finish()
        }

        dialog_cancel.setOnClickListener {
            ActivityManager.getInstance().closeAllActivity()
        }

        // A transparent highlight stops a tapped link from showing a coloured background.
        dialog_desc2.setHighlightColor(ContextCompat.getColor(this, android.R.color.transparent))

        val style = SpannableString(getString(R.string.tips_dialog_desc2))
        // The offsets are hard-coded against tips_dialog_desc2, with exclusive ends, so the spans
        // cover characters 16–23 and 25–30. SpannableString.setSpan throws
        // IndexOutOfBoundsException if the string becomes shorter than 31 characters.
        style.setSpan(AbsoluteSizeSpan(Utils.toPx(this, 16f)), 16, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        style.setSpan(AbsoluteSizeSpan(Utils.toPx(this, 16f)), 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Builds one span per type key. Tapping it opens AgreementActivity with that key, drawn in
        // colorPrimary and underlined.
        val clickableSpan: (type: String) -> ClickableSpan = { type ->
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AgreementActivity.action(this@DialogActivity, type)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@DialogActivity, R.color.colorPrimary)
                    ds.isUnderlineText = true
                }
            }
        }

        style.setSpan(clickableSpan("agreement"), 16, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        style.setSpan(clickableSpan("privacy_agreement"), 25, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        dialog_desc2.text = style
        // Without LinkMovementMethod, the TextView never passes taps to the ClickableSpans.
        dialog_desc2.movementMethod = LinkMovementMethod.getInstance()

        dialog_title.text = "用户协议与隐私保护"

    }

    override fun finish() {
        super.finish()
        // Zero enter and exit animations make the dialog vanish without a transition.
        overridePendingTransition(0, 0)
    }
}
