/*
 * Binds each section row by giving its nested RecyclerView a new four-column grid and a new
 * MainItemAdapter loaded with the section's eles.
 */
package com.obsavex.clear.ui.main

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obsavex.clear.R
import com.obsavex.clear.entity.MainType

/**
 * One home section per row: its items in a four-column grid, whose taps go to this adapter's
 * child click listener.
 */
class MainFragmentAdapter : BaseQuickAdapter<MainType, BaseViewHolder>(R.layout.main_fragment_item) {
    override fun convert(helper: BaseViewHolder, item: MainType) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerview)
        // A new layout manager and adapter are made on every bind, including rebinding a recycled
        // row, so nothing from the previous section carries over.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.adapter = MainItemAdapter().apply {
            setNewData(item.eles)
            // The listener is copied at bind time, so a listener set on this adapter later reaches
            // only rows bound after that.
            onItemChildClickListener = this@MainFragmentAdapter.onItemChildClickListener
        }
    }
}
