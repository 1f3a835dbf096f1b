/*
 * Binds AntiVirusItem rows for BaseQuickAdapter; convert redraws the right-hand icon and text
 * entirely from item.state, so changing an item's state and notifying the adapter is all it takes
 * to move a row along.
 */
package com.obsavex.clear.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsavex.clear.R;
import com.obsavex.clear.entity.AntiVirusItem;

import java.util.ArrayList;

/**
 * Anti-virus scan rows: no icon while waiting, a spinner while scanning, then a check mark and
 * the verdict.
 */
public class AntiVirusDetailsAdapter extends BaseQuickAdapter<AntiVirusItem, BaseViewHolder> {

    public AntiVirusDetailsAdapter(ArrayList<AntiVirusItem> list) {
        super(R.layout.anti_virus_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AntiVirusItem item) {
        helper.setText(R.id.anti_virus_title, item.title);
        ImageView iv = helper.getView(R.id.anti_virus_right_img);
        // Recycled views may carry a spinning animation from another row; clearing first stops it
        // before any state is drawn.
        iv.clearAnimation();
        if (item.state == AntiVirusItem.State.SCAN_COMPLETE) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.icon_select);
            helper.setText(R.id.anti_virus_right_desc, mContext.getString(item.isRisk ? R.string.anti_virus_risk : R.string.anti_virus_safe));
        } else if (item.state == AntiVirusItem.State.SCANING) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.anti_virus_scaning_icon);
            // Loaded anew on each bind; the linear interpolator keeps the spin at a constant
            // speed.
            Animation rotateAnim = AnimationUtils.loadAnimation(mContext, R.anim.anti_item_rotate_animation);
            rotateAnim.setInterpolator(new LinearInterpolator());
            iv.startAnimation(rotateAnim);
            // Every branch sets the description, so a recycled row never keeps another row's
            // verdict.
            helper.setText(R.id.anti_virus_right_desc, "");
        } else {
            // INVISIBLE keeps the icon's space, so the row layout does not shift when scanning
            // starts.
            iv.setVisibility(View.INVISIBLE);
            helper.setText(R.id.anti_virus_right_desc, "");
        }
    }
}
