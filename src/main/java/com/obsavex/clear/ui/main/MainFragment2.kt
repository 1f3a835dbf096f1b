/*
 * Runs the home screen: a header card that scans for junk files and leads to cleaning, plus a list
 * of sections for the other tools. The card moves through fixed states: no permission, scanning,
 * scanned and complete. Once both storage permissions are held, start runs NewLoadJunkFileTask2 on
 * the shared junkDetailsTypes list, and its listener drives the card and stores the resulting
 * AllClearBean. EventBus events come in on the main thread: one rebuilds the list and totals after
 * a clean, one restarts the scan, and one stores the multiple value. Both permission requests
 * share one request code, and mTitle tells their grants apart.
 */
package com.obsavex.clear.ui.main

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.basic.core.app.AppContext
import com.basic.core.app.Config
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.FragmentBindingDelegate
import com.obsavex.clear.R
import com.obsavex.clear.asynctasks.NewLoadJunkFileTask2
import com.obsavex.clear.base.viewbinding.BaseFragment
import com.obsavex.clear.base.viewbinding.BaseLazyFragment
import com.obsavex.clear.databinding.MainCleanUpViewBinding
import com.obsavex.clear.databinding.MainFragment2Binding
import com.obsavex.clear.entity.AllClearBean
import com.obsavex.clear.entity.ClearFileBean
import com.obsavex.clear.entity.JunkDetailsApkItem
import com.obsavex.clear.entity.JunkDetailsItem
import com.obsavex.clear.entity.JunkDetailsType
import com.obsavex.clear.entity.MainItem
import com.obsavex.clear.entity.MainType
import com.obsavex.clear.eventbus.JunkFirstScanEvent
import com.obsavex.clear.eventbus.RefreshDataEvent
import com.obsavex.clear.ui.cleanflow.ClearActivity
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import com.obsavex.clear.ui.home.NewJunkDetailsActivity
import com.obsavex.clear.util.SharedPreferenceUtil
import com.obsavex.clear.util.UnitConversionUtil

import java.util.concurrent.Executors


import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class MainFragment2 : BaseLazyFragment(R.layout.main_fragment2), EasyPermissions.PermissionCallbacks {

    private val binding: MainFragment2Binding by FragmentBindingDelegate(MainFragment2Binding::class.java)

    /**
     * Created in initView; the safe calls in initData and initListener do nothing while it is
     * still null.
     */
    private var viewModel: MainViewModel? = null

    private var mainAdapter = MainItemAdapter()

    /**
     * Binding of the header card that initView inflates and adds to mainFragmentAdapter; every
     * card state method reaches the card through it and does nothing while it is null.
     */
    private var mainCleanUpViewBinding: MainCleanUpViewBinding? = null

    private var localBroadcastManager: LocalBroadcastManager? = null

    private val ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT"

    /**
     * Used by both permissionRequest and checkPermission, so onPermissionsGranted cannot tell the
     * two requests apart by code and checks mTitle instead.
     */
    private var PERMISSION_STORAGE_CODE = 10001

    /**
     * Only one scan is tracked; start and the RefreshDataEvent branch cancel a running one before
     * replacing it, and onDestroyView detaches and cancels it.
     */
    private var newLoadJunkFileTask: NewLoadJunkFileTask2? = null

    /**
     * Set true when a ClearFileBean event arrives and false when a scan finishes with a non-zero
     * total.
     */
    private var isScan: Boolean = false

    private var isShow: Boolean = false

    /**
     * Either the bean from the last non-empty scan or the one rebuilt after a ClearFileBean event;
     * the clean-up button passes it to ClearActivity.
     */
    private var mAllClearBean: AllClearBean? = null

    /**
     * Taken from JunkFirstScanEvent and forwarded to NewJunkDetailsActivity with the list.
     */
    private var multiple: Int = 0

    /**
     * The same list object is handed to each NewLoadJunkFileTask2 and to the details screen, and
     * the ClearFileBean branch edits it in place, so it must not be replaced.
     */
    private val junkDetailsTypes: ArrayList<JunkDetailsType> = ArrayList()

    /**
     * EasyPermissions.hasPermissions returns true only when every permission in this array is
     * granted.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * Non-null only while an entry's screen is waiting for a grant; permissionRequest clears it so
     * a grant starts a scan instead.
     */
    private var mTitle: String? = null

    private var targetClass: Class<*>? = null


    override fun initView() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        // Inflated with no parent because the card becomes the adapter's header view rather than
        // part of this layout.
        val mainCleanUpView = LayoutInflater.from(mContext).inflate(R.layout.main_clean_up_view, null)
        mainCleanUpViewBinding = MainCleanUpViewBinding.bind(mainCleanUpView)
        mainCleanUpViewBinding?.apply {
            // Puts the card in the same no-permission state that noPermissions sets, before any
            // permission check has run.
            mainCleanUpDescTv.isInvisible = true
            mainCleanUpCenterIconIv.isInvisible = true
            mainCleanUpScanningDescLl.isVisible = false
            mainCleanUpIconIv.setImageResource(R.drawable.main_clean_up_no_permission_icon)
            mainCleanUpBtn.setText(R.string.clear_scanning_garbage)
        }

        val mainRecyclerView = binding.mainRecyclerview
        mainRecyclerView.layoutManager = LinearLayoutManager(mContext)
        mainRecyclerView.adapter = mainFragmentAdapter
        mainFragmentAdapter.addHeaderView(mainCleanUpView)

        // Two sections: type 1 holds four entries and type 2 holds three. Clicks on their entries
        // come back through mainFragmentAdapter's child click listener.
        val mainType = MainType().apply {
            type=1
            eles=arrayListOf<MainItem?>(
                    MainItem(R.drawable.main_item4, "手机加速"),
                    MainItem(R.drawable.main_item2, "微信专清"),
                    MainItem(R.drawable.main_item1, "手机降温"),
                    MainItem(R.drawable.main_item3, "超强省电"),
            )
        }

        val mainType2 = MainType().apply {
            type=2
            eles=arrayListOf<MainItem?>(
                    MainItem(R.drawable.main_item4, "手机加"),
                    MainItem(R.drawable.main_item2, "微信专"),
                    MainItem(R.drawable.main_item1, "手机降"),
            )
        }

        mainFragmentAdapter.addData(mainType)
        mainFragmentAdapter.addData(mainType2)

    }

    /**
     * Initialised when the fragment object is constructed, so it already exists when initView uses
     * it, even though it is declared later.
     */
    private val mainFragmentAdapter = MainFragmentAdapter()

    private fun showFragment(resId: Int, fragment: BaseFragment) {
        LogcatUtil.d("fragmentstart..")
    }

    /**
     * noPermissions resets the card first. permissionsCheck runs with an empty block, so with both
     * permissions held a scan starts at once; otherwise nothing is requested until the button is
     * pressed.
     */
    override fun initData() {
        viewModel?.initMain()
        noPermissions()
        permissionsCheck {}
    }

    override fun lazyLoad() {
        LogcatUtil.d("检查权限")
    }

    /**
     * Nothing happens without a context. With permission the scan starts and the card root is
     * disabled during the scan; without it the root is enabled, the card shows the no-permission
     * state and block runs, such as the request from the scan button.
     */
    internal fun permissionsCheck(block: () -> Unit) {
        context?.let {
            if (EasyPermissions.hasPermissions(it, *perms)) {

                start()

                mainCleanUpViewBinding?.apply {
                    root.isEnabled=false
                }

            } else {
                mainCleanUpViewBinding?.apply {
                    root.isEnabled=true
                }
                noPermissions()
                block()
            }
        }
    }

    /**
     * Holds the total of the last scan that finished with a non-zero size.
     */
    private var mSize: Long? = 0

    /**
     * Grey state shown without permission; its button label "scanning garbage" is what the
     * button's click handler tests for.
     */
    private fun noPermissions() {
        LogcatUtil.d("没有权限")
        mainCleanUpViewBinding?.apply {
            mainCleanUpDescTv.isInvisible = true
            mainCleanUpCenterIconIv.isInvisible = true
            mainCleanUpScanningDescLl.isVisible = false
            mainCleanUpIconIv.setImageResource(R.drawable.main_clean_up_no_permission_icon)
            mainCleanUpBtn.setText(R.string.clear_scanning_garbage)
        }
    }

    /**
     * The label is set to "clean up" while the button is hidden. Once mainCleanUpScaned shows the
     * button again, a click sends the user to ClearActivity instead of starting another scan.
     */
    private fun mainCleanUpStart() {
        mainCleanUpViewBinding?.apply {
            root.isEnabled=false
            mainCleanUpCenterIconIv.isVisible = true
            mainCleanUpDescTv.isInvisible = true
            mainCleanUpBtn.text = getString(R.string.clear_clean_up)
            mainCleanUpBtn.isInvisible = true
            mainCleanUpScanningDescLl.isInvisible = true
            // A linear interpolator keeps the rotation at an even speed with no easing at each
            // repeat.
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.anti_item_rotate_animation)
            animation.interpolator = LinearInterpolator()
            mainCleanUpIconIv.startAnimation(animation)
        }
    }

    /**
     * UnitConversionUtil.autoConversion3 returns the number at index 0 and the unit at index 1.
     * The unit gets a leading space before it is shown.
     */
    private fun mainCleanUpScanning(size: Long) {
        val conversion = UnitConversionUtil.autoConversion3(size)
        val number = conversion[0]
        val unit = " ${conversion[1]}"
        mainCleanUpViewBinding?.apply {
            mainCleanUpScanningDescLl.isVisible = true
            mainCleanUpScanningDesc.isInvisible = true
            mainCleanUpScanningSize.text = number
            mainCleanUpScanningUnit.text = unit
        }
        // Runs on every progress tick, so the background can go from normal to yellow to red as
        // the running total grows.
        setBackground(size)
    }

    private fun setBackground(size: Long) {
        // Background colour by junk size: below 20 MB, below 200 MB, otherwise
        when {
            // The limits are 20×1024×1024 and 200×1024×1024 bytes. For example, 52428800 (50 MiB)
            // fails the first test and passes the second, so it gets the yellow background.
            size < 20971520L -> {
                binding.root.setBackgroundResource(R.drawable.home_background)
                mainCleanUpViewBinding?.apply {
                    mainCleanUpBtn?.setTextColor(ContextCompat.getColor(mContext!!, R.color.colorPrimary))
                }
            }
            size < 209715200L -> {
                binding.root.setBackgroundResource(R.drawable.home_fragment_yellow)

                mainCleanUpViewBinding?.apply {
                    mainCleanUpBtn?.setTextColor(Color.parseColor("#F95C0C"))
                }
            }
            else -> {
                binding.root.setBackgroundResource(R.drawable.home_fragment_red)
                mainCleanUpViewBinding?.apply {
                    mainCleanUpBtn?.setTextColor(Color.parseColor("#FF2626"))
                }
            }
        }
    }

    /**
     * Shows the size line and the "clean up" button and stops the rotation, but keeps the scanned
     * size on the card.
     */
    private fun mainCleanUpScaned() {
        mainCleanUpViewBinding?.apply {
            mainCleanUpScanningDesc.isVisible = true
            mainCleanUpBtn.isVisible = true
            mainCleanUpIconIv.clearAnimation()
        }
    }

    /**
     * Used both when a scan finds nothing and 500 ms after a ClearFileBean event.
     */
    internal fun mainCleanUpComplete() {
        mainCleanUpViewBinding?.apply {
            mainCleanUpBtn.isVisible = false
            mainCleanUpDescTv.isVisible = true
            mainCleanUpCenterIconIv.isVisible = false
            mainCleanUpScanningDescLl.isVisible = false
            mainCleanUpIconIv.clearAnimation()
            mainCleanUpIconIv.setImageResource(R.drawable.main_clean_up_complete_icon)
        }
        // Size 0 is below the first limit, so this restores the normal background and primary text
        // colour.
        setBackground(0)
    }

    /**
     * The card switches to scanning before the old task is cancelled. The new task gets the shared
     * list and loadJunkFileListener2, and the icon changes once the task has been submitted.
     */
    private fun start(){
        mainCleanUpStart()

        // The previous task is stopped only while it is RUNNING. Its listener is removed first, so
        // the cancelled task no longer drives the card.
        if (newLoadJunkFileTask != null && newLoadJunkFileTask!!.status == AsyncTask.Status.RUNNING) {
            newLoadJunkFileTask!!.removeListener()
            newLoadJunkFileTask!!.cancel(true)
        }
        newLoadJunkFileTask = null
        newLoadJunkFileTask = NewLoadJunkFileTask2(context, junkDetailsTypes)

        newLoadJunkFileTask?.apply {
            setLoadJunkFileListener(loadJunkFileListener2)
        }
        // Each scan is submitted to a newly created cached thread pool.
        newLoadJunkFileTask?.executeOnExecutor(Executors.newCachedThreadPool())
        mainCleanUpViewBinding?.apply {
            mainCleanUpIconIv?.setImageResource(R.drawable.main_clean_up_scanning_icon)
        }
    }

    override fun initListener() {
        // Each list the view model emits replaces the data in mainAdapter.
        viewModel?.mainItems?.observe(this, {
            LogcatUtil.d("首页：${it.size}")
            mainAdapter.setNewData(it)
        })

        mainCleanUpViewBinding?.apply {
            // Opens the details screen with the shared list, which may still be filling while a
            // scan runs.
            mainCleanUpScanningDesc.setOnClickListener {
                NewJunkDetailsActivity.action(context,junkDetailsTypes,multiple)
                isShow = true
            }

            // The button's current label decides what it does: "clean up" opens ClearActivity with
            // the last bean, and "scanning garbage" checks for permission again.
            mainCleanUpBtn.setOnClickListener { view: View ->
                val text = (view as TextView).text
                if (text == getString(R.string.clear_clean_up)) { //清理
                    ClearActivity.action(mContext, mAllClearBean)
                    isShow = true
                } else if (text == getString(R.string.clear_scanning_garbage)) { //扫描垃圾
                    // Starts a scan if permission is now held; otherwise the block asks for the
                    // permissions, and onPermissionsGranted then calls start because
                    // permissionRequest cleared mTitle.
                    permissionsCheck {
                        permissionRequest()
                    }
                }
            }

        }

        // Only writes to the log, with one extra line when Config.DEBUG is set.
        binding.root.setOnClickListener {
            LogcatUtil.d("Config.DEBUG :${Config.DEBUG}")
            if (Config.DEBUG){
                LogcatUtil.d("wifi")
            }
        }

        // The entries are shown by the item adapters of mainFragmentAdapter's sections, which take
        // its child click listener.
        mainFragmentAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.main_item_clear -> {
                    // adapter is the item adapter of the clicked section, so position indexes that
                    // section's entries.
                    val data = adapter.getItem(position) as MainItem
                    val iconname = data.iconname
                    when (iconname) {
                        // Entries are matched by label against string resources; a label that
                        // matches none of them does nothing.
                        getString(R.string.clear_phone_accelerate) -> {
                            ScanningActivity.startActivity(mContext, iconname)
                            EventStatisticsUtil.onEvent(mContext, Event.HOME_JIASU)
                        }
                        getString(R.string.clear_wx) -> {
                            // The WeChat entry goes through checkPermission because it needs
                            // storage access before ScanningActivity opens.
                            checkPermission(iconname)
                            EventStatisticsUtil.onEvent(mContext, Event.HOME_WX)
                        }
                        getString(R.string.title_phone_cooling) -> {
                            ScanningActivity.startActivity(mContext, iconname)
                            EventStatisticsUtil.onEvent(mContext, Event.HOME_COOLING)
                            // Clearing this flag records that the cooling entry has been opened.
                            SharedPreferenceUtil.getInstance().saveBoolean("flag_cooling_is_new", false)
                        }
                        getString(R.string.title_super_power_saving) -> {
                            ScanningActivity.startActivity(mContext, iconname)
                            EventStatisticsUtil.onEvent(mContext, Event.HOME_POWER_SAVE)
                            SharedPreferenceUtil.getInstance().saveBoolean("flag_power_save_is_new", false)
                        }
                    }
                }
            }
        }
    }

    /**
     * One subscriber takes every event type and branches on the class; types not listed below are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is ClearFileBean -> {
                isScan=true
                // Created outside the posted block and filled inside it, so mAllClearBean gets the
                // totals only when the posted walk runs.
                val bean = AllClearBean()
                // The list walk runs on the main thread, where the details screen reads the list.
                // Checked groups are dropped whole; unchecked ones get size 0 and are rebuilt below.
                weakHandler.post {
                    // Walk backwards so removals don't shift the indices still to visit
                    for (index in junkDetailsTypes.size - 1 downTo 0) {
                        val item = junkDetailsTypes[index]
                        if (item.isChecked){
                            junkDetailsTypes.remove(item)
                        }else{
                            item.size=0
                        }
                    }

                    for (index in junkDetailsTypes.size - 1 downTo 0) {
                        val item = junkDetailsTypes[index]
                        // Only groups that were not checked remain here. Checked sub-items are
                        // removed, and unchecked ones add their paths and sizes to bean and their
                        // own longSize to the group.
                        for (subIndex in item.subItems.size - 1 downTo 0) {
                            item.subItems[subIndex]?.apply {
                                if (isChecked){
                                    item.removeSubItem(this)
                                }else{
                                    when (this) {
                                        is JunkDetailsItem -> {
                                            // A JunkDetailsItem adds every file in eles. For
                                            // example, two files of 3 and 5 bytes add two paths
                                            // and 8 to bean.size.
                                            for (parcelable in eles) {
                                                bean.filePath.add(parcelable.desc)
                                                bean.size += parcelable.longSize
                                            }
                                        }
                                        is JunkDetailsApkItem -> {
                                            bean.filePath.add(ele.desc)
                                            bean.size += longSize
                                        }
                                    }
                                    // The group's size is rebuilt from the sub-items that remain,
                                    // since the first loop set it to 0.
                                    item.size=item.size+longSize
                                }
                            }
                        }
                    }
                    // Replaces the bean from the scan, so the clean-up button now carries only the
                    // files that were not cleaned.
                    mAllClearBean = bean
                    // mainCleanUpComplete goes through weakHandler after 500 ms.
                    weakHandler.postDelayed({
                        mainCleanUpComplete()
                    }, 500)
                }
            }
            is RefreshDataEvent -> {
                // The scan restarts without mainCleanUpStart, so the card keeps its current state
                // and only progress callbacks update the size shown.
                if (newLoadJunkFileTask != null && newLoadJunkFileTask!!.status == AsyncTask.Status.RUNNING) {
                    newLoadJunkFileTask!!.removeListener()
                    newLoadJunkFileTask!!.cancel(true)
                }
                newLoadJunkFileTask = NewLoadJunkFileTask2(context, junkDetailsTypes)
                newLoadJunkFileTask?.apply {
                    setLoadJunkFileListener(loadJunkFileListener2)
                }
                newLoadJunkFileTask?.executeOnExecutor(Executors.newCachedThreadPool())
            }
            is JunkFirstScanEvent -> {
                multiple = event.multiple
            }
        }
    }

    /**
     * progress drives the scanning display, and onAsyncTaskFinished picks the final card state
     * from the total.
     */
    private val loadJunkFileListener2: NewLoadJunkFileTask2.LoadJunkFileListener = object : NewLoadJunkFileTask2.LoadJunkFileListener {

        override fun onAsyncTaskFinished(allClearBean: AllClearBean) {
            // An empty result goes straight to the complete state and leaves mAllClearBean, isScan
            // and mSize unchanged.
            if (allClearBean.size == 0L) {
                mainCleanUpComplete()
            } else {
                mainCleanUpScaned()
                mAllClearBean = allClearBean
                isScan = false
                mSize = mAllClearBean?.size
            }
        }

        // progress is a byte count; mainCleanUpScanning formats it and recolours the background.
        override fun progress(progress: Long) {
            mainCleanUpScanning(progress)
        }

    }

    /**
     * Clearing mTitle marks this request as a scan request for onPermissionsGranted.
     */
    internal fun permissionRequest() {
        LogcatUtil.d("检查权限")
        mTitle = null
        EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_desc),
                PERMISSION_STORAGE_CODE, *perms)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogcatUtil.d("权限处理请求结果")
        // EasyPermissions matches the result to PERMISSION_STORAGE_CODE and calls
        // onPermissionsGranted or onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this@MainFragment2)
    }

    /**
     * A denial only logs, so the card stays in the no-permission state and the button still offers
     * a scan.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogcatUtil.d("拒绝授权$requestCode")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogcatUtil.d("同意授权$requestCode")
        perms.forEach {
            LogcatUtil.d(it)
        }
        // Both request paths use PERMISSION_STORAGE_CODE: a grant asked for by an entry opens its
        // screen (mTitle), one asked for by the scan button starts a junk scan.
        if (mTitle == null) start() else startActivity()
    }

    /**
     * Both targets are reset first, so an earlier entry's target cannot open along with this one.
     * With permission the screen opens at once; otherwise the grant callback opens it.
     */
    private fun checkPermission(title: String) {
        mTitle = null
        targetClass = null
        // Without an application context nothing is checked or launched.
        AppContext.getAppContext()?.apply {
            LogcatUtil.d(EasyPermissions.hasPermissions(this, *perms))
            mTitle = title
            if (EasyPermissions.hasPermissions(this, *perms)) {
                this@MainFragment2.startActivity()
            } else {
                EasyPermissions.requestPermissions(this@MainFragment2, getString(R.string.storage_permission_desc),
                        PERMISSION_STORAGE_CODE, *perms)
            }
        }

    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * The listener is removed before cancel, so a task that is finishing no longer calls back into
     * this fragment's views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newLoadJunkFileTask?.setLoadJunkFileListener(null)
        newLoadJunkFileTask?.cancel(true)
    }

    override fun myOnResume() {}

    /**
     * Launches ScanningActivity with "flag_title" when mTitle is set, and the targetClass screen
     * when that is set; if both are set, both start. The attached bundle is empty.
     */
    private fun startActivity() {
        mTitle?.apply {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(AppContext.getAppContext()!!, ScanningActivity::class.java)
            intent.putExtra("flag_title", this)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        targetClass?.apply {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(AppContext.getAppContext()!!, this)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    companion object {

        /**
         * Each read of this property builds a new fragment; it is not a shared instance.
         */
        val instance: MainFragment2
            get() = MainFragment2()
    }

}
