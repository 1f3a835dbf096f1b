/*
 * Shows a list of complaint reasons that the user picks one of, then sends the choice from a
 * button. ComplaintViewModel supplies the rows as LiveData, and each update replaces the adapter's
 * data below a fixed header view. Tapping a row leaves only that row checked and copies its title
 * text into msg. The button posts a ComplaintBtnRunnable built from this activity to weakHandler.
 * initListener needs viewModel from initView, or the safe call skips observing altogether.
 */
package com.obsavex.clear.ui.set

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsavex.clear.util.StatusBarUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obsavex.clear.R
import com.obsavex.clear.adapter.ComplaintAdapter
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.databinding.ComplaintActivityBinding
import com.obsavex.clear.entity.LayoutElementParcelable

class ComplaintActivity : BaseActivity() {

    /**
     * Built on first use, which is the first line of initView, so the toolbar and list views exist
     * before anything else touches them.
     */
    private val binding: ComplaintActivityBinding by lazy { inflateBinding(this) }
    private var viewModel: ComplaintViewModel? = null
    /**
     * Created with the activity so initView and initListener work on the same adapter instance.
     */
    private var mAdapter = ComplaintAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        setTopStyle(binding.complaintToolbar.root, false, title.toString())
        StatusBarUtil.setLightMode(this)
        viewModel = ViewModelProvider(this).get(ComplaintViewModel::class.java)
        binding.complaintRecyclerview.layoutManager = LinearLayoutManager(mContext)
        binding.complaintRecyclerview.adapter = mAdapter

        // Inflated with no parent, so the layout_ attributes on the header's root are not applied
        // until the adapter attaches it.
        var view = LayoutInflater.from(mContext).inflate(R.layout.complaint_header,null)

        mAdapter.addHeaderView(view)
    }

    override fun initListener() {
        // Each emission replaces the whole list, and previous checked states go with it.
        viewModel?.getEles()?.observe(this,object:Observer<List<LayoutElementParcelable>>{
            override fun onChanged(t: List<LayoutElementParcelable>?) {
                mAdapter.setNewData(t)
            }
        })
        mAdapter.setOnItemClickListener(object:BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Every row is rewritten, so exactly one stays checked; tapping position 2 of four
                // rows sets rows 0, 1 and 3 false and row 2 true, and msg takes row 2's title
                // string.
                for((i, any) in adapter.data.withIndex()){
                    val element: LayoutElementParcelable =any as LayoutElementParcelable
                    element.isChecked = (i == position)
                    if(element.isChecked) {
                        msg = getString(element.titleId)
                    }
                }
                // A full refresh redraws both the row that lost its check and the row that gained
                // it.
                mAdapter.notifyDataSetChanged()
            }
        })
        binding.complaintBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                val complaintBtnRunnable = ComplaintBtnRunnable(this@ComplaintActivity)
                // Each click posts its own runnable after 300 ms, so two quick clicks queue two
                // runs.
                weakHandler.postDelayed(complaintBtnRunnable, 300)
            }
        })
    }

    companion object{
        /**
         * A null context is ignored and nothing is started.
         */
        fun action(context: Context?){
            context ?: return
            val intent = Intent(context, ComplaintActivity::class.java)
            context.startActivity(intent)
        }
    }
    private fun hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            val v: View = getWindow().getDecorView()
            v.setSystemUiVisibility(View.GONE)
        } else if (Build.VERSION.SDK_INT >= 19) {
            val decorView: View = getWindow().getDecorView()
            val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
            decorView.setSystemUiVisibility(uiOptions)
        }
    }

    /**
     * Stays empty until a row is tapped, then holds the checked row's title text.
     */
    var msg = ""
    override fun initData() {
    }

}
