/*
 * Binds each IBasicCPUData item into a list row. Each bind empties the row, builds a new
 * NativeCPUView filled from the item, records an impression and sends row clicks to the item.
 */
package com.obsavex.clear.adapter.newadapter;

import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obsavex.clear.R;
import com.obsavex.clear.widget.NativeCPUView;

import java.util.List;

public class NativeCPUAdAdapter extends BaseQuickAdapter<IBasicCPUData, BaseViewHolder> {

    /**
     * A single AQuery instance that every NativeCPUView built by this adapter receives for loading
     * its content.
     */
    private AQuery mAq;

    public NativeCPUAdAdapter(List<IBasicCPUData> list) {
        super(R.layout.native_cpu_ad_item,list);
        mAq = new AQuery(mContext);
    }

    @Override
    protected void convert(BaseViewHolder helper, IBasicCPUData item) {
        ViewGroup container = (ViewGroup) helper.itemView;
        // A recycled row still holds the view from its previous bind, so it is emptied before the
        // new one is added.
        container.removeAllViews();

        NativeCPUView nativeCPUView = new NativeCPUView(mContext);
        if (nativeCPUView.getParent() != null) {
            ((ViewGroup) nativeCPUView.getParent()).removeView(nativeCPUView);
        }

        nativeCPUView.setItemData(item, mAq);
        container.addView(nativeCPUView);
        // Runs on every bind, so a row that scrolls back into view reports an impression again.
        item.onImpression(helper.itemView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.handleClick(view);
            }
        });
    }
}
