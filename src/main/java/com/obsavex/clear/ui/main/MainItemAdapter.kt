/*
 * Binds each MainItem to its tile, so taps arrive as child clicks on R.id.main_item_clear.
 */
package com.obsavex.clear.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obsavex.clear.R
import com.obsavex.clear.entity.MainItem

/**
 * One home function: icon and name; the whole tile (main_item_clear) reports child clicks.
 */
class MainItemAdapter : BaseQuickAdapter<MainItem, BaseViewHolder>(R.layout.main_item) {
    override fun convert(helper: BaseViewHolder, item: MainItem) {
        helper.setImageResource(R.id.main_item_icon, item.icon)
        helper.setText(R.id.main_item_name, item.iconname)
        // Registers the tile for child clicks; MainFragmentAdapter passes its own listener to this
        // adapter.
        helper.addOnClickListener(R.id.main_item_clear)
    }
}
