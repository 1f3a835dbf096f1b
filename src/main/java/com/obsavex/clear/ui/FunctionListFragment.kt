/*
 * Shows function entries in a two-column grid, loaded through a HomeViewModel scoped to this
 * fragment. It hides the entry whose title equals the clear type given by the host. Both
 * setClearType and the data observer call show, so the filter is reapplied with the latest values
 * whichever arrives last. A tap starts ScanningActivity with the title text of the tapped entry.
 */
package com.obsavex.clear.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obsavex.clear.R
import com.obsavex.clear.adapter.multiple.BaseMultipleItemRvAdapter
import com.obsavex.clear.entity.LayoutElementParcelable
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import com.obsavex.clear.ui.home.HomeViewModel

/**
 * The home grid functions on a result page, without the one just done (the clear type); a tap
 * scans that function.
 */
class FunctionListFragment : Fragment(R.layout.function_list_fragment) {
    private val mAdapter = BaseMultipleItemRvAdapter(null)
    private var clearType: String? = null
    private var eles: List<LayoutElementParcelable> = emptyList()

    fun setClearType(clearType: String?) {
        this.clearType = clearType
        // Before data arrives eles is empty, so the filter makes no getString calls even if the
        // view is not created yet.
        show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root; a <fragment> tag gives it the tag's id
        val recyclerView = view as RecyclerView
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as LayoutElementParcelable
            ScanningActivity.startActivity(requireContext(), getString(item.titleId))
        }
        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        homeViewModel.getEles().observe(viewLifecycleOwner, Observer {
            eles = it
            show()
        })
        homeViewModel.getData(101)
    }

    private fun show() {
        // Example: entries titled A, B and C with clearType B leave A and C.
        mAdapter.setNewData(eles.filter { getString(it.titleId) != clearType })
    }
}
