// Stand-in for BaseRecyclerViewAdapterHelper 2.x: an adapter whose rows are laid out and bound by one provider per view type.
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * A subclass registers its providers in registerItemProvider and calls finishInitialize from its
 * constructor.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {

    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layout = mProviderDelegate.getItemProvider(viewType).layout();
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(V helper, T item) {
        BaseItemProvider<T, V> provider = mProviderDelegate.getItemProvider(helper.getItemViewType());
        // The provider gets no context and no click routing here. The library sets the provider's
        // mContext and, when the adapter has no item click listener, sends row clicks to the
        // provider's onClick.
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }
}
