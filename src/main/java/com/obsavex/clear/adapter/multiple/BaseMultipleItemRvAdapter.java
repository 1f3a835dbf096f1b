/*
 * Multi-type adapter where each item's type field selects one of two HomeItemProvider instances
 * that differ only in layout; both bind the same view ids, setting the description only when the
 * item has one.
 */
package com.obsavex.clear.adapter.multiple;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.obsavex.clear.R;
import com.obsavex.clear.entity.LayoutElementParcelable;

import java.util.List;

/**
 * Home function items by their type: 101 a grid cell (icon, title), 102 a list row (icon, title,
 * description).
 */
public class BaseMultipleItemRvAdapter extends MultipleItemRvAdapter<LayoutElementParcelable, BaseViewHolder> {

    public BaseMultipleItemRvAdapter(List<LayoutElementParcelable> data) {
        super(data);
        // Runs after super(data) to complete multi-type setup, which relies on the providers from
        // registerItemProvider.
        finishInitialize();
    }

    @Override
    protected int getViewType(LayoutElementParcelable item) {
        // An item whose type is neither 101 nor 102 has no registered provider.
        return item.type;
    }

    @Override
    public void registerItemProvider() {
        // These numbers must match the type values set on the items.
        mProviderDelegate.registerProvider(new HomeItemProvider(101, R.layout.home_grid_item));
        mProviderDelegate.registerProvider(new HomeItemProvider(102, R.layout.home_list_item));
    }

    private static class HomeItemProvider extends BaseItemProvider<LayoutElementParcelable, BaseViewHolder> {
        private final int viewType;
        private final int layout;

        HomeItemProvider(int viewType, int layout) {
            this.viewType = viewType;
            this.layout = layout;
        }

        @Override
        public int viewType() {
            return viewType;
        }

        @Override
        public int layout() {
            return layout;
        }

        @Override
        public void convert(BaseViewHolder helper, LayoutElementParcelable data, int position) {
            ((ImageView) helper.getView(R.id.home_item_icon)).setImageResource(data.leftIcon);
            helper.setText(R.id.home_item_title, helper.itemView.getContext().getString(data.titleId));
            // Only list rows (102) have a description.
            if (data.descId != 0) {
                helper.setText(R.id.home_item_desc, helper.itemView.getContext().getString(data.descId));
            }
        }
    }
}
