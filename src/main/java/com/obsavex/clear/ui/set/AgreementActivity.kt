/*
 * One screen serves both texts. The caller passes a type through action under FLAG_TYPE, and
 * initView picks the matching title and body string pair.
 */
package com.obsavex.clear.ui.set

import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.obsavex.clear.R
import com.obsavex.clear.base.BaseActivity

/**
 * Shows the user agreement, or the privacy policy when the type is "privacy_agreement".
 */
class AgreementActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.agreement_activity

    override fun initView() {
        // Any other value, or a missing extra (null), shows the user agreement.
        val privacy = intent.getStringExtra(FLAG_TYPE) == "privacy_agreement"
        findViewById<TextView>(R.id.agreement_title).setText(if (privacy) R.string.title_privacy_agreement else R.string.title_agreement)
        findViewById<TextView>(R.id.agreement_content).setText(if (privacy) R.string.privacy_agreement_content else R.string.agreement_content)
    }

    companion object {
        const val FLAG_TYPE = "type"

        fun action(context: Context, type: String) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra(FLAG_TYPE, type))
        }
    }
}
