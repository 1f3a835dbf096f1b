/*
 * Flattens the handed-over groups into one list of rows, each group followed by its items. One
 * adapter with one layout tells the rows apart by their type at bind time. action stores the list
 * in a static field that initData reads but does not clear, so it stays until the next action
 * call.
 */
package com.obsavex.clear.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.entity.JunkDetailsItem
import com.obsavex.clear.entity.JunkDetailsType
import com.obsavex.clear.util.UnitConversionUtil

/**
 * Lists the scanned junk groups, each followed by its items, with the sizes the scan measured.
 */
class NewJunkDetailsActivity : BaseActivity() {
    private val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.new_junk_details_item) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            // Anything that is not a JunkDetailsType is cast to JunkDetailsItem; a row of any
            // other type would throw ClassCastException. Only initData fills the rows, with these
            // two types.
            val title = if (item is JunkDetailsType) item.title else (item as JunkDetailsItem).title
            // Groups supply size and items supply longSize; both are formatted by the same
            // autoConversion2.
            val size = if (item is JunkDetailsType) item.size else (item as JunkDetailsItem).longSize
            helper.setText(R.id.new_junk_details_item_title, title)
            helper.setText(R.id.new_junk_details_item_size, UnitConversionUtil.autoConversion2(size))
            // A null typeface keeps the default family, so only the style changes: bold marks a
            // group row and normal weight an item.
            helper.getView<TextView>(R.id.new_junk_details_item_title)
                .setTypeface(null, if (item is JunkDetailsType) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.new_junk_details_activity)
        val recyclerView = findViewById<RecyclerView>(R.id.new_junk_details_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun initData() {
        val rows = ArrayList<Any>()
        // For example, group A with items a1 and a2 and group B with null subItems gives the rows
        // A, a1, a2, B.
        junkDetailsTypes.forEach { type ->
            rows.add(type)
            type.subItems?.let { rows.addAll(it) }
        }
        // Replaces any rows the adapter held with the flattened list.
        adapter.setNewData(rows)
    }

    override fun initListener() {
    }

    companion object {
        // The groups hold Drawables, so the list is handed over here instead of in the Intent
        private var junkDetailsTypes: List<JunkDetailsType> = emptyList()

        // The first-scan rule's multiple is taken but not shown: sizes stay as measured
        @Suppress("UNUSED_PARAMETER")
        fun action(context: Context?, junkDetailsTypes: ArrayList<JunkDetailsType>, multiple: Int) {
            // A null context leaves the stored list unchanged and starts nothing.
            context ?: return
            this.junkDetailsTypes = junkDetailsTypes
            context.startActivity(Intent(context, NewJunkDetailsActivity::class.java))
        }
    }
}
