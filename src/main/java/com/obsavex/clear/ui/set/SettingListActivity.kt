/*
 * Builds the settings menu from five included rows, giving each its title and routing every click
 * to this activity's onClick. onClick matches the view id to open the feedback, complaint, about
 * or agreement screens. Feedback is started with a direct Intent, and the other screens go through
 * static action helpers on their own activities.
 */
package com.obsavex.clear.ui.set

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obsavex.clear.R
import com.obsavex.clear.base.BaseActivity

class SettingListActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.setting_list_activity
    }

    override fun initView() {
        super.initView()
        // Every row reuses setting_item_title, so the title is looked up inside its own row;
        // searching the whole activity would only find the first row's.
        findViewById<View>(R.id.setting_feed).findViewById<TextView>(R.id.setting_item_title).setText(R.string.title_feed_back)
        findViewById<View>(R.id.setting_feed).setOnClickListener(this)
        findViewById<View>(R.id.complaint_feed).findViewById<TextView>(R.id.setting_item_title).setText(R.string.complaint_title)
        findViewById<View>(R.id.complaint_feed).setOnClickListener(this)
        findViewById<View>(R.id.agreement_privacy).findViewById<TextView>(R.id.setting_item_title).setText(R.string.title_agreement)
        findViewById<View>(R.id.agreement_privacy).setOnClickListener(this)
        findViewById<View>(R.id.agreement_private).findViewById<TextView>(R.id.setting_item_title).setText(R.string.title_privacy_agreement)
        findViewById<View>(R.id.agreement_private).setOnClickListener(this)
        findViewById<View>(R.id.about_us).findViewById<TextView>(R.id.setting_item_title).setText(R.string.title_about_us)
        findViewById<View>(R.id.about_us).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view is ignored.
        v?:return
        when (v.id) {
            R.id.setting_feed -> startActivity(Intent(this, FeedBackActivity::class.java))
            R.id.complaint_feed -> {
                ComplaintActivity.action(this)
            }
            R.id.about_us -> AboutUsActivity.action(this)
            // Both agreement rows open the same activity and differ only in the string key passed
            // to it.
            R.id.agreement_privacy -> AgreementActivity.action(this, "agreement")
            R.id.agreement_private -> AgreementActivity.action(this, "privacy_agreement")
        }
    }
}
