/*
 * Binds complaint reason rows; convert draws the check mark only from item.isChecked, so changing
 * the choice means updating those flags on the items and notifying the adapter. titleId is read as
 * a string resource.
 */
package com.obsavex.clear.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsavex.clear.R;
import com.obsavex.clear.entity.LayoutElementParcelable;

/**
 * Complaint reason rows: the reason and a check mark when it is the chosen one.
 */
public class ComplaintAdapter extends BaseQuickAdapter<LayoutElementParcelable, BaseViewHolder> {

    public ComplaintAdapter() {
        // No data is passed here, so rows appear only once data is set on the adapter.
        super(R.layout.complaint_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutElementParcelable item) {
        helper.setText(R.id.complaint_item_title, mContext.getString(item.titleId));
        ImageView check = helper.getView(R.id.complaint_item_check);
        check.setImageResource(item.isChecked ? R.drawable.icon_select : R.drawable.icon_unselect);
    }
}
