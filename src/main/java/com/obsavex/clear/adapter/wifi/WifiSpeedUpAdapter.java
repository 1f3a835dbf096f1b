package com.obsavex.clear.adapter.wifi;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsavex.clear.R;
import com.obsavex.clear.entity.DeviceListItem;

import java.util.List;

/**
 * Binds a device row whose right-hand icon depends on the item's scan state.
 */
public class WifiSpeedUpAdapter extends BaseQuickAdapter<DeviceListItem, BaseViewHolder> {

    public WifiSpeedUpAdapter(List<DeviceListItem> list) {
        super(R.layout.wifi_device_list_detail_item,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListItem item) {
        helper.setText(R.id.anti_virus_title,item.title);
        // A null or empty desc is shown as blank text.
        helper.setText(R.id.anti_virus_right_desc, TextUtils.isEmpty(item.desc)?"":item.desc);
        ImageView iv = helper.getView(R.id.anti_virus_right_img);
        // A recycled row may still spin from its last bind.
        iv.clearAnimation();
        // Once the scan has finished, the icon becomes a check box that reflects isCheck.
        if (item.state == DeviceListItem.State.SCAN_COMPLETE) {
            iv.setImageResource(item.isCheck ?
                    R.drawable.icon_select :
                    R.drawable.icon_unselect);

        } else if (item.state == DeviceListItem.State.SCANING) {
            // Only this branch sets visibility and starts an animation. The other branches leave
            // visibility as the row last had it.
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.anti_virus_scaning_icon);
            Animation rotateAnim = AnimationUtils.loadAnimation(mContext,R.anim.anti_item_rotate_animation);
            // A linear interpolator makes the spinner turn at a constant speed.
            rotateAnim.setInterpolator(new LinearInterpolator());
            iv.startAnimation(rotateAnim);

        } else if (item.state == DeviceListItem.State.WAITING) {
            // A waiting row shows no icon, as before its first scan.
            iv.setImageDrawable(null);
        }
    }
}
