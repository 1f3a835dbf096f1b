/*
 * Drives the home screen's junk-scan panel: it checks storage permissions, runs
 * NewLoadJunkFileTask2 in the background, and moves the panel through no-permission, scanning,
 * scanned and complete states as the task reports progress and then its final AllClearBean. The
 * panel button's text doubles as its state: noPermissions() sets the scan-request string,
 * mainCleanUpStart() sets the clean-up string, and the click handler branches on that text. Only
 * one scan task is kept in newLoadJunkFileTask2, and a running one is detached and cancelled
 * before a new one replaces it. EventBus events can rebuild a result from AppWidgetUtils, restart
 * the scan or start a PermissionX request, while a list adapter sends feature shortcuts to
 * ScanningActivity.
 */
package com.obsavex.clear.ui.main

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.basic.core.app.AppContext
import com.basic.core.app.Config
import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.DimenUtils
import com.basic.core.util.LogcatUtil
import com.basic.core.util.MMKVUtil
import com.obsavex.clear.FragmentBindingDelegate
import com.obsavex.clear.R
import com.obsavex.clear.asynctasks.NewLoadJunkFileTask2
import com.obsavex.clear.base.viewbinding.BaseFragment
import com.obsavex.clear.base.viewbinding.BaseLazyFragment
import com.obsavex.clear.databinding.MainCleanUpViewBinding
import com.obsavex.clear.databinding.MainFragmentBinding
import com.obsavex.clear.entity.AllClearBean
import com.obsavex.clear.entity.ClearFileBean
import com.obsavex.clear.entity.JunkDetailsType
import com.obsavex.clear.entity.MainItem
import com.obsavex.clear.eventbus.JunkFirstScanEvent
import com.obsavex.clear.eventbus.OpenStorageEvent
import com.obsavex.clear.eventbus.RefreshDataEvent
import com.obsavex.clear.ui.cleanflow.ClearActivity
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import com.obsavex.clear.ui.home.HomeModularFragment
import com.obsavex.clear.ui.home.NewJunkDetailsActivity
import com.obsavex.clear.ui.set.SettingListActivity
import com.obsavex.clear.util.AppWidgetUtils
import com.obsavex.clear.util.SharedPreferenceUtil
import com.obsavex.clear.util.StatusBarUtil
import com.obsavex.clear.util.UnitConversionUtil
import com.welreto.alive.DwDialog
import com.welreto.alive.dwclear.DwNoticeClearActivity
import com.welreto.alive.fragment.OpenStorageDialog
import com.permissionx.guolindev.PermissionX

import java.util.TreeMap
import java.util.concurrent.Executors

import kotlin.concurrent.thread

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.PermissionCallbacks so results forwarded in
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied; storage requests
 * made through PermissionX in permissionGet() are handled in that method's own callback instead.
 */
class MainFragment : BaseLazyFragment(R.layout.main_fragment), EasyPermissions.PermissionCallbacks {
    private val binding: MainFragmentBinding by FragmentBindingDelegate(MainFragmentBinding::class.java)

    /**
     * Null until initView assigns it; every use goes through ?., so a panel method called before
     * that changes nothing rather than throwing.
     */
    private var mainCleanUpViewBinding: MainCleanUpViewBinding? = null
    private var viewModel: MainViewModel? = null
    /**
     * Set true when a ClearFileBean event rebuilds the result from AppWidgetUtils, and back to
     * false when a scan task returns a non-empty result.
     */
    var isScan = false

    @JvmField
    var mAllClearBean: AllClearBean? = null
    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Last value carried by JunkFirstScanEvent, 0 until one arrives; passed on to
     * NewJunkDetailsActivity.
     */
    private var multiple = 0
    /**
     * Launch targets read by startActivity(); checkPermission() resets both before setting mTitle.
     */
    private var mTitle: String? = null
    private var targetClass: Class<*>? = null
    /**
     * The current scan task; start() and RefreshDataEvent call removeListener() and cancel(true)
     * on a running one before replacing it.
     */
    private var newLoadJunkFileTask2: NewLoadJunkFileTask2? = null

    var isShow = false
    private val ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT"
    private var PERMISSION_STORAGE_CODE: Int = 10001
    /**
     * The same list instance is given to every NewLoadJunkFileTask2 and to
     * NewJunkDetailsActivity.action(); the ClearFileBean handler builds its own local list
     * instead.
     */
    val junkDetailsTypes: ArrayList<JunkDetailsType> = ArrayList()
    var isAutoClear = true
    /**
     * Both external-storage permissions; every hasPermissions check here passes only when each of
     * them is granted.
     */
    private val perms: Array<String> = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)

    override fun useEventBus(): Boolean {
        return true
    }

    override fun myOnResume() {
    }

    /**
     * Gets the fragment-scoped MainViewModel and the panel binding, places the auth-warning icon
     * below the status bar, starts an endless bobbing animation and fills the two module slots.
     */
    override fun initView() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        mainCleanUpViewBinding = binding.mainCleanUpLayout


        val set = ConstraintSet()
        // The margins go through a ConstraintSet cloned from home_top and applied back to it: 16dp
        // from the right, and the status bar height plus 10dp from the top.
        set.clone(requireView().findViewById<ConstraintLayout>(R.id.home_top))
        set.setMargin(R.id.fragment_home_auth_warning, ConstraintSet.RIGHT, DimenUtils.dp2px(context, 16))
        set.setMargin(R.id.fragment_home_auth_warning, ConstraintSet.TOP, StatusBarUtil.getStatusBarHeight(context) + DimenUtils.dp2px(context, 10))
        set.applyTo(requireView().findViewById<ConstraintLayout>(R.id.home_top))

        // Moves the icon from -3px to 3px and back every 1500 ms, repeating without end.
        val animator = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.home_icon_up), "translationY", -3f, 3f, -3f)
        animator.duration = 1500
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()


        // Two HomeModularFragment instances, told apart only by the number passed to newInstance,
        // fill the two slots.
        showFragment(R.id.home_modular1, HomeModularFragment.newInstance(101))
        showFragment(R.id.home_modular2, HomeModularFragment.newInstance(102))
    }

    /**
     * The child manager keeps the modules tied to this fragment; commitAllowingStateLoss commits
     * even after state has been saved, accepting that the change can be lost when state is
     * restored.
     */
    private fun showFragment(resId: Int, fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
                .replace(resId, fragment)
                .commitAllowingStateLoss()
    }

    /**
     * Loads the list items, shows the no-permission panel, then re-checks: with both permissions
     * the scan starts at once, otherwise the empty block means nothing is requested and the user
     * has to press the button.
     */
    override fun initData() {
        viewModel?.initMain()
        noPermissions()
        permissionsCheck { }
    }

    override fun lazyLoad() {
        LogcatUtil.d("检查权限")
    }

    /**
     * Does nothing without a context. With both permissions it starts the scan and disables the
     * panel root; without them it enables the root, shows the no-permission panel and runs block,
     * which the button uses to call permissionGet() and initData leaves empty.
     */
    fun permissionsCheck(block: () -> Unit) {
        context?.let {
            if (EasyPermissions.hasPermissions(it, *perms)) {
                start()
                mainCleanUpViewBinding?.root?.isEnabled = false
                //已经打开权限
            } else {
                mainCleanUpViewBinding?.root?.isEnabled = true
                //没有打开相关权限、申请权限
                noPermissions()
                block()
            }
        }
    }

    /**
     * Sets the button text to clear_scanning_garbage, the exact value the click handler checks
     * before requesting permissions.
     */
    private fun noPermissions() {
        LogcatUtil.d("没有权限")
        mainCleanUpViewBinding?.mainCleanUpDescTv?.setVisibility(View.INVISIBLE)
        mainCleanUpViewBinding?.mainCleanUpCenterIconIv?.setVisibility(View.INVISIBLE)
        mainCleanUpViewBinding?.mainCleanUpScanningDescLl?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpIconIv?.setImageResource(R.drawable.main_clean_up_no_permission_icon)
        mainCleanUpViewBinding?.mainCleanUpBtn?.setText(R.string.clear_scanning_garbage)
    }

    /**
     * Switches the button text to clear_clean_up while hiding it; the text only matters once
     * mainCleanUpScaned shows the button, when a click opens ClearActivity. The spinning animation
     * runs until mainCleanUpScaned or mainCleanUpComplete clears it.
     */
    private fun mainCleanUpStart() {
        mainCleanUpViewBinding?.root?.isEnabled = false
        mainCleanUpViewBinding?.mainCleanUpCenterIconIv?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpDescTv?.setVisibility(View.INVISIBLE)
        mainCleanUpViewBinding?.mainCleanUpBtn?.setText(getString(R.string.clear_clean_up))
        mainCleanUpViewBinding?.mainCleanUpBtn?.setVisibility(View.INVISIBLE)
        mainCleanUpViewBinding?.mainCleanUpScanningDescLl?.setVisibility(View.INVISIBLE)
        val operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.anti_item_rotate_animation)
        operatingAnim.interpolator = LinearInterpolator()
        mainCleanUpViewBinding?.mainCleanUpIconIv?.startAnimation(operatingAnim)
    }

    /**
     * Called with each progress value from the scan task; autoConversion3 returns the number at
     * index 0 and the unit at index 1, and the unit gets a leading space. The background is
     * recoloured on every update, so it can step through the bands as the found size grows.
     */
    fun mainCleanUpScanning(size: Long) {
        val conversion = UnitConversionUtil.autoConversion3(size)
        val number = conversion[0]
        val unit = " " + conversion[1]
        mainCleanUpViewBinding?.mainCleanUpScanningDescLl?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpScanningDesc?.setVisibility(View.INVISIBLE)
        mainCleanUpViewBinding?.mainCleanUpScanningSize?.setText(number)
        mainCleanUpViewBinding?.mainCleanUpScanningUnit?.setText(unit)

        setBackground(size)
    }


    /**
     * Three bands by byte count: below 20 MiB (20,971,520) the default background and primary text
     * colour, below 200 MiB (209,715,200) the yellow background, otherwise red. For example
     * 52,428,800 bytes (50 MiB) falls in the yellow band; a size of 0 always lands in the first
     * band.
     */
    private fun setBackground(size: Long) {
        if (size < 20 * 1024 * 1024) {
            binding.root.setBackgroundResource(R.drawable.window_bg)
            mainCleanUpViewBinding?.mainCleanUpBtn?.let { it.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary)) }
        } else if (size < 200 * 1024 * 1024) {
            binding.root.setBackgroundResource(R.drawable.home_fragment_yellow)
            mainCleanUpViewBinding?.mainCleanUpBtn?.let { it.setTextColor(Color.parseColor("#F95C0C")) }
        } else {
            binding.root.setBackgroundResource(R.drawable.home_fragment_red)
            mainCleanUpViewBinding?.mainCleanUpBtn?.let { it.setTextColor(Color.parseColor("#FF2626")) }
        }
    }


    /**
     * Reveals the size link and the button, whose text is still clear_clean_up from
     * mainCleanUpStart(), and stops the spinner; the shown size stays as the last progress call
     * left it.
     */
    fun mainCleanUpScaned() {
        mainCleanUpViewBinding?.mainCleanUpScanningDesc?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpBtn?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpIconIv?.clearAnimation()
    }

    /**
     * End state for an empty result: hides the button, spinner, size row and lottie, shows the
     * description and completion icon, and resets the background through the lowest band.
     */
    fun mainCleanUpComplete() {
        mainCleanUpViewBinding?.mainCleanUpBtn?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpDescTv?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpCenterIconIv?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpScanningDescLl?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpIconIv?.clearAnimation()
        mainCleanUpViewBinding?.mainCleanUpIconIv?.setImageResource(R.drawable.main_clean_up_complete_icon)
        setBackground(0L)
    }

    /**
     * Applies the same view changes as mainCleanUpComplete.
     */
    fun mainCleanUpComplete2() {
        mainCleanUpViewBinding?.mainCleanUpBtn?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpDescTv?.setVisibility(View.VISIBLE)
        mainCleanUpViewBinding?.mainCleanUpCenterIconIv?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpScanningDescLl?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.GONE)
        mainCleanUpViewBinding?.mainCleanUpIconIv?.clearAnimation()
        mainCleanUpViewBinding?.mainCleanUpIconIv?.setImageResource(R.drawable.main_clean_up_complete_icon)
        setBackground(0L)
    }

    /**
     * Shows the scanning panel, then replaces any scan task with a new one reporting to
     * loadJunkFileListener2.
     */
    private fun start() {
        mainCleanUpStart()
        // A task that is pending or already finished is not cancelled; its reference is simply
        // replaced.
        if (newLoadJunkFileTask2 != null && newLoadJunkFileTask2!!.status == AsyncTask.Status.RUNNING) {
            newLoadJunkFileTask2!!.removeListener()
            newLoadJunkFileTask2!!.cancel(true)
        }
        newLoadJunkFileTask2 = null
        newLoadJunkFileTask2 = NewLoadJunkFileTask2(context, junkDetailsTypes)
        newLoadJunkFileTask2!!.setLoadJunkFileListener(loadJunkFileListener2)
        // executeOnExecutor with a cached pool runs the task at once instead of queueing it behind
        // other AsyncTasks on the default serial executor.
        newLoadJunkFileTask2!!.executeOnExecutor(Executors.newCachedThreadPool())
        mainCleanUpViewBinding?.mainCleanUpIconIv?.let { it.setImageResource(R.drawable.main_clean_up_scanning_icon) }
    }

    /**
     * Progress values are byte sizes shown through mainCleanUpScanning; the final AllClearBean
     * decides between the empty and scanned paths.
     */
    private val loadJunkFileListener2 = object : NewLoadJunkFileTask2.LoadJunkFileListener {
        override fun progress(progress: Long) {
            mainCleanUpScanning(progress)
        }

        override fun onAsyncTaskFinished(allClearBean: AllClearBean) {
            LogcatUtil.d("auto_clear")
            LogcatUtil.d("allClearBean.size : " + allClearBean.size)
            // A zero total takes the empty path: after 2000 ms the notice activity opens with size
            // 0 and the panel goes to its complete state, while mAllClearBean keeps its previous
            // value.
            if (allClearBean.size == 0L) {
                LogcatUtil.d("mainCleanUpComplete")
                EventStatisticsUtil.onEvent(mContext, Event.IS_CLEAR_ZERO)
                // Nothing found: show the notice with the measured size
                weakHandler.postDelayed({
                    val string = getString(R.string.home_clear_zero)
                    DwNoticeClearActivity.action(mContext, string, allClearBean.size)
                    mainCleanUpComplete()
                }, 2000)
            } else {
                mainCleanUpScaned()
                mAllClearBean = allClearBean
                isScan = false
                mSize = mAllClearBean?.size
                // The lottie shows only on the first non-empty result: the stored flag defaults to
                // true and is written false right after it is shown, so every later result hides
                // it.
                val lottieBoolean = MMKVUtil.decodeBoolean("auto_clear_lottie", true)
                if (lottieBoolean) {
                    mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.VISIBLE)
                    MMKVUtil.encode("auto_clear_lottie", false)
                } else
                    mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Size of the last non-empty scan result; nullable only because it is read through
     * mAllClearBean?.
     */
    var mSize: Long? = 0L

    override fun initListener() {
        // Observed with the fragment itself as owner; each emitted list replaces the adapter's
        // data.
        viewModel?.mainItems?.observe(this, Observer { list ->
            LogcatUtil.d("首页：" + list.size)
            mainAdapter.setNewData(list)
        })
        // Opens the per-type details with the shared junkDetailsTypes and the multiple from
        // JunkFirstScanEvent.
        mainCleanUpViewBinding?.mainCleanUpScanningDesc?.setOnClickListener {
            NewJunkDetailsActivity.action(context, junkDetailsTypes, multiple)
            isShow = true
        }

        mainCleanUpViewBinding?.mainCleanUpBtn?.setOnClickListener {
            // The action depends on the button text matching a string resource exactly; any other
            // text does nothing.
            val text: CharSequence = (it as TextView).text
            if (text == getString(R.string.clear_clean_up)) {
                ClearActivity.action(mContext, mAllClearBean)
                isShow = true
                isAutoClear = false
            } else if (text == getString(R.string.clear_scanning_garbage)) {
                // Without the permission it is asked for; a grant starts the scan, whose
                // mainCleanUpStart() shows the scanning state.
                permissionsCheck {
                    permissionGet()
                }
            }
        }

        binding.homeTop.setOnClickListener {
            LogcatUtil.d("Config.DEBUG :" + Config.DEBUG)
            // Only when Config.DEBUG is set does a tap on the top area call DwDialog.bringToFront.
            if (Config.DEBUG)
                DwDialog.bringToFront(mContext, "wifi_dw_jiasu_first")
        }
        // Only clicks on main_item_clear act. The item's iconname is matched against four string
        // resources: clear_wx goes through checkPermission(), the other three open
        // ScanningActivity directly, and the cooling and power-saving entries also set their
        // "is_new" flags to false.
        mainAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.main_item_clear) { //跳转页面
                val item = adapter.getItem(position) as MainItem
                val iconname = item.iconname
                if (iconname == getString(R.string.clear_phone_accelerate)) {
                    ScanningActivity.startActivity(mContext, iconname)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_JIASU)
                } else if (iconname == getString(R.string.clear_wx)) {
                    checkPermission(iconname)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_WX)
                } else if (iconname == getString(R.string.title_phone_cooling)) {
                    ScanningActivity.startActivity(mContext, iconname)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_COOLING)
                    SharedPreferenceUtil.getInstance().saveBoolean("flag_cooling_is_new", false)
                } else if (iconname == getString(R.string.title_super_power_saving)) {
                    ScanningActivity.startActivity(mContext, iconname)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_POWER_SAVE)
                    SharedPreferenceUtil.getInstance().saveBoolean("flag_power_save_is_new", false)
                }
            }
        }
        binding.fragmentHomeAuthWarning.setOnClickListener {
            startActivity(Intent(context, SettingListActivity::class.java))
        }
    }

    /**
     * One main-thread subscriber for every event type; types not listed in the when are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        when (event) {
            is ClearFileBean -> {
                isScan = true
                // Rebuilds a result from AppWidgetUtils on a new thread; isScan is set true here
                // and this path never resets it.
                var bean = AllClearBean()
                thread() {
                    // A fresh list, separate from the field of the same name, with one zero
                    // counter per entry in AppWidgetUtils.types.
                    val junkDetailsTypes: ArrayList<JunkDetailsType> = java.util.ArrayList()
                    for (type in AppWidgetUtils.types) {
                        junkDetailsTypes.add(JunkDetailsType().setType(type).setSize(0).setNumber(0))
                    }
                    LogcatUtil.d("onEventMainThread")
                    bean.nameTreeMap = TreeMap<String, MutableList<ClearFileBean>>()
                    // For each name only the first file's size is counted, while the count grows
                    // by the whole list length: a list of 3 files whose first has size 4096 and
                    // type T adds 4096 to bean.size and to T.size, and 3 to T.number. Each list
                    // must hold at least one file for value[0] to exist.
                    AppWidgetUtils.treeMap?.forEach { entry ->
                        val key = entry.key
                        var value = entry.value
                        bean?.nameTreeMap?.set(key, value)
                        bean.size += value[0].size
                        for (type in junkDetailsTypes) {
                            if (value[0].serializerEntity.type == type.type) {
                                type.size += value[0].size
                                type.number += value.size
                            }
                        }
                    }
                    bean.setJunkDetailsTypes(junkDetailsTypes)
                    LogcatUtil.d("AllClearbean.size : " + bean.size)
                    // The result and the views are handed to the main thread
                    weakHandler.post {
                        // mAllClearBean is replaced only inside this posted block, and the lottie
                        // uses the same show-once flag as the scan result path.
                        mAllClearBean = bean
                        val lottieBoolean = MMKVUtil.decodeBoolean("auto_clear_lottie", true)
                        if (lottieBoolean) {
                            mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.VISIBLE)
                            MMKVUtil.encode("auto_clear_lottie", false)
                        } else
                            mainCleanUpViewBinding?.autoClearLottie?.setVisibility(View.GONE)
                    }
                }
            }
            is RefreshDataEvent -> {
                // Restarts the scan like start() but without mainCleanUpStart() or the scanning
                // icon, so the panel only changes once progress arrives.
                if (newLoadJunkFileTask2 != null && newLoadJunkFileTask2!!.status == AsyncTask.Status.RUNNING) {
                    newLoadJunkFileTask2!!.removeListener()
                    newLoadJunkFileTask2!!.cancel(true)
                }
                newLoadJunkFileTask2 = NewLoadJunkFileTask2(context, junkDetailsTypes)
                newLoadJunkFileTask2!!.setLoadJunkFileListener(loadJunkFileListener2)
                newLoadJunkFileTask2!!.executeOnExecutor(Executors.newCachedThreadPool())
            }
            is JunkFirstScanEvent -> {
                multiple = event.multiple
            }
            is OpenStorageEvent -> {
                permissionGet()
                return
            }
        }
    }

    /**
     * @Description 检查读写权限
     */
    fun permissionRequest() {
        // Opens OpenStorageDialog with argument 0 only when read permission is missing; it does
        // not request the permission itself.
        LogcatUtil.d("检查权限")
        if (!PermissionX.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            LogcatUtil.d("打开自定义弹窗")
            OpenStorageDialog.action(mContext, 0)
        }
        LogcatUtil.d("PermissionX : " + PermissionX.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE))
        LogcatUtil.d("PermissionX : " + PermissionX.isGranted(mContext, Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    private var mainFragmentAdapter: MainFragmentAdapter = MainFragmentAdapter()
    /**
     * Backs the list observed in initListener and receives the item-child clicks set up there.
     */
    private var mainAdapter = MainItemAdapter()

    private fun permissionGet() {
        // The explain-reason and forward-to-settings hooks only log; a refusal records
        // IS_OPENSTORAGE_AUTH_CLOSE and leaves the panel in its no-permission state.
        PermissionX.init(this)
                .permissions(*perms)
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    LogcatUtil.d("onExplainRequestReason")
                }
                .onForwardToSettings { scope, deniedList ->
                    LogcatUtil.d("onForwardToSettings")
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        start()
                    } else {
                        LogcatUtil.d(" no allGranted")
                        EventStatisticsUtil.onEvent(mContext, Event.IS_OPENSTORAGE_AUTH_CLOSE)
                    }
                }
    }

    private fun autoClear() {
        // Opens ClearActivity with the current result at most once: the "autoClear" flag defaults
        // to true and is written false before the launch.
        LogcatUtil.d("auto_clear2")
        val b = MMKVUtil.decodeBoolean("autoClear", true)
        if (b) {
            EventStatisticsUtil.onEvent(mContext, Event.IS_CLEAR_AUTO)
            LogcatUtil.d("auto_clear3")
            MMKVUtil.encode("autoClear", false)
            ClearActivity.action(mContext, mAllClearBean)
        }
    }

    //调用EasyPermissions.onRequestPermissionsResult()方法
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied on this fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogcatUtil.d("权限处理请求结果")
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this)
    }

    /**
     * Only logs; the panel keeps its no-permission state.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        //权限授予失败
        LogcatUtil.d("拒绝授权$requestCode")
    }

    /**
     * Starts the scan whatever the requestCode is; EasyPermissions passes the granted subset, so
     * this can run when only part of perms was granted.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogcatUtil.d("同意授权$requestCode")
        for (permission in perms) {
            LogcatUtil.d(permission)
        }

        //权限授予成功
        start()
    }

    /**
     * mTitle and targetClass are cleared first so that startActivity() launches only the target for
     * this call. With no app context, nothing is launched or requested. A missing permission is
     * requested with PERMISSION_STORAGE_CODE; a grant then arrives in onPermissionsGranted(),
     * which starts the scan.
     */
    private fun checkPermission(title: String?) {
        mTitle = null
        targetClass = null
        val appContext = AppContext.getAppContext()
        if (appContext != null) {
            LogcatUtil.d(EasyPermissions.hasPermissions(appContext, *perms))
            mTitle = title
            if (EasyPermissions.hasPermissions(appContext, *perms)) { //已经打开权限
                startActivity()
            } else { //没有打开相关权限、申请权限
                EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_desc),
                        PERMISSION_STORAGE_CODE, *perms)
            }
        }
    }

    override fun onDestroyView() {
        // The listener is cleared before cancel(true), and cancel is called on any non-null task
        // whatever its status; cancelling an AsyncTask that has already finished has no effect.
        super.onDestroyView()
        if (newLoadJunkFileTask2 != null) {
            newLoadJunkFileTask2!!.setLoadJunkFileListener(null)
        }
        if (newLoadJunkFileTask2 != null) {
            newLoadJunkFileTask2!!.cancel(true)
        }
    }

    private fun startActivity() {
        // Both targets are checked on their own; ScanningActivity receives mTitle as the
        // "flag_title" extra, and the empty Bundles add no extras.
        if (mTitle != null) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(AppContext.getAppContext(), ScanningActivity::class.java)
            intent.putExtra("flag_title", mTitle)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        if (targetClass != null) {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(AppContext.getAppContext(), targetClass!!)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    companion object {
        /**
         * Returns a new fragment on each call, with no arguments set.
         */
        fun getInstance(): MainFragment {
            return MainFragment()
        }
    }
}
