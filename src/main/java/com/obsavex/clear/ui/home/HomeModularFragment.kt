/*
 * Shows one home section as a RecyclerView whose layout and items depend on the integer passed to
 * newInstance. initView reads that integer, picks a grid or list layout and asks HomeViewModel for
 * the matching items, and the observer set in initListener pushes each published list into the
 * adapter. A tap is dispatched by comparing the item's resolved title text with string resources,
 * then launching a screen and logging a statistics event. Two entries need storage permissions: a
 * checkPermission overload records the target, and startActivity runs either at once or from
 * onPermissionsGranted once EasyPermissions reports the grant.
 */
package com.obsavex.clear.ui.home

import android.Manifest
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.basic.core.event.Event
import com.basic.core.event.EventStatisticsUtil
import com.basic.core.util.LogcatUtil
import com.obsavex.clear.FragmentBindingDelegate
import com.obsavex.clear.R
import com.obsavex.clear.adapter.multiple.BaseMultipleItemRvAdapter
import com.obsavex.clear.base.viewbinding.BaseFragment
import com.obsavex.clear.databinding.HomeModularFragmentBinding
import com.obsavex.clear.entity.LayoutElementParcelable
import com.obsavex.clear.ui.antivirus.AntiVirusDetailsActivity
import com.obsavex.clear.ui.cleanflow.ScanningActivity
import com.obsavex.clear.ui.manager.ImageActivity
import com.obsavex.clear.ui.wifi.WifiSpeedUpActivity
import com.obsavex.clear.util.SharedPreferenceUtil

import pub.devrel.easypermissions.EasyPermissions

/**
 * Fragment showing one home section; the target of a permission-gated tap is held in mTitle or
 * targetClass until startActivity reads it.
 */
class HomeModularFragment : BaseFragment(R.layout.home_modular_fragment), EasyPermissions.PermissionCallbacks {
    private var homeViewModel: HomeViewModel? = null
    private val binding: HomeModularFragmentBinding by FragmentBindingDelegate(HomeModularFragmentBinding::class.java)
    private val mAdapter = BaseMultipleItemRvAdapter(null)
    /**
     * Request code handed to EasyPermissions; onPermissionsGranted does not compare it, so any
     * reported grant launches the pending target.
     */
    private var PERMISSION_STORAGE_CODE = 10001
    /**
     * hasPermissions passes only when both storage permissions are held.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    /**
     * At most one of targetClass and mTitle is set at a time, by the checkPermission overloads, and
     * startActivity launches whichever is non-null.
     */
    private var targetClass: Class<*>? = null
    private var mTitle: String? = null

    companion object {
        const val FLAG_TYPE = "type"
        const val TYPE_1 = "type_1"

        /**
         * Stores type under FLAG_TYPE for initView to read back; a value other than 101 or 102
         * leaves the list with no layout manager and no items.
         */
        fun newInstance(type: Int): HomeModularFragment {
            LogcatUtil.d("type $type")
            val fragment = HomeModularFragment()
            val bundle = Bundle()
            bundle.putInt(FLAG_TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        // Null when the fragment has no arguments, and that null reaches getData, which then
        // publishes an empty list.
        val type = arguments?.getInt(FLAG_TYPE)
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        binding.recyclerview.adapter = mAdapter
        // 101: two-column grid, 102: single-column list
        when (type) {
            101 -> {
                binding.recyclerview.layoutManager = GridLayoutManager(mContext, 2)
            }
            102 -> {
                binding.recyclerview.layoutManager = LinearLayoutManager(mContext)
            }
            else -> {}
        }
        // LiveData hands its latest value to an observer added later, so the observer in
        // initListener still receives this list even if it is registered afterwards.
        homeViewModel?.getData(type)
    }

    override fun initListener() {
        // Tied to the fragment's lifecycle; each published list replaces the adapter's whole
        // contents.
        homeViewModel?.getEles()?.observe(this, Observer {
            mAdapter.setNewData(it)
        })

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val parcelable = adapter.getItem(position) as LayoutElementParcelable
            val title = getString(parcelable.titleId)
            when (title) {
                getString(R.string.clear_phone_accelerate) -> {
                    ScanningActivity.startActivity(mContext, title)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_JIASU)
                }
                getString(R.string.clear_wx) -> {
                    // Goes through the storage check; once allowed, startActivity opens
                    // ScanningActivity with this title under "flag_title".
                    checkPermission(title)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_WX)
                }
                getString(R.string.title_phone_cooling) -> {
                    ScanningActivity.startActivity(mContext, title)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_COOLING)
                    // Set to false after this entry is opened; the same is done for the
                    // power-saving key below.
                    SharedPreferenceUtil.getInstance().saveBoolean("flag_cooling_is_new", false)
                }
                getString(R.string.title_super_power_saving) -> {
                    ScanningActivity.startActivity(mContext, title)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_POWER_SAVE)
                    SharedPreferenceUtil.getInstance().saveBoolean("flag_power_save_is_new", false)
                }
                getString(R.string.clear_notic) -> {
                    ScanningActivity.startActivity(mContext, title)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_NOTICE)
                }
                getString(R.string.title_anti_virus) -> {
                    val intent = Intent(mContext, AntiVirusDetailsActivity::class.java)
                    startActivity(intent)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_ANTI)
                }
                getString(R.string.file_title_image_manager) -> {
                    // ImageActivity opens only once both storage permissions are held.
                    checkPermission(ImageActivity::class.java)
                    EventStatisticsUtil.onEvent(mContext, Event.HOME_IMAGE)
                }
                getString(R.string.home_wifi_speed_title) -> {
                    WifiSpeedUpActivity.action(mContext, getString(R.string.wifi_speed_up))
                    EventStatisticsUtil.onEvent(mContext, Event.IS_WIFI_SPEED_FS)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Clearing both fields first means a target left from an earlier tap never launches alongside
     * this one; with no context the method returns and nothing stays pending.
     */
    private fun checkPermission(targetClass: Class<*>) {
        mTitle = null
        this.targetClass = null
        val mContext = this.context ?: return
        this.targetClass = targetClass
        if (EasyPermissions.hasPermissions(mContext, *perms)) {
            startActivity()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_desc),
                    PERMISSION_STORAGE_CODE, *perms)
        }
    }

    /**
     * Same steps as the class overload, but the pending target is the title; the log line only
     * records the permission state before the check.
     */
    private fun checkPermission(title: String) {
        mTitle = null
        targetClass = null
        val mContext = this.context ?: return
        LogcatUtil.d(EasyPermissions.hasPermissions(mContext, *perms))

        mTitle = title
        if (EasyPermissions.hasPermissions(mContext, *perms)) {
            startActivity()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.storage_permission_desc),
                    PERMISSION_STORAGE_CODE, *perms)
        }
    }

    /**
     * Launches whichever field is set and uses context!!, so it must run while the fragment is
     * attached. Neither field is reset here, so a later grant callback opens the same target
     * again.
     */
    private fun startActivity() {
        mTitle?.let {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(context!!, ScanningActivity::class.java)
            intent.putExtra("flag_title", it)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        targetClass?.let {
            val intent = Intent()
            val bundle = Bundle()
            intent.setClass(context!!, it)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    override fun initData() {

    }

    /**
     * Passes the system result to EasyPermissions, which answers by calling onPermissionsGranted
     * or onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Launches the target recorded before the permission request was made.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        startActivity()
    }

    /**
     * On denial nothing launches, and the recorded target stays until the next checkPermission
     * call clears it.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }


}
