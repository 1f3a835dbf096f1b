/*
 * Holds the main screen's state as LiveData: the bottom navigation list is built once at
 * construction, while the item grid stays empty until initMain is called. Both lists are assigned
 * with value, so these methods must run on the main thread.
 */
package com.obsavex.clear.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obsavex.clear.R
import com.obsavex.clear.entity.MainBottomNavigationItem
import com.obsavex.clear.entity.MainItem

class MainViewModel : com.basic.core.base.BaseViewModel() {
    private val mMainBottomNavigationItems =
        MutableLiveData<List<MainBottomNavigationItem>>()
    private val mMainItems = MutableLiveData<List<MainItem>>()

    init {
        // Runs during construction, so the navigation list is set before any observer subscribes.
        setFragments()
    }

    private fun setFragments() {
        val items: MutableList<MainBottomNavigationItem> =
            ArrayList()
        // Only one entry, tying the home menu id to a MainFragment instance.
        items.add(
            MainBottomNavigationItem(
                R.id.navigation_home,
                MainFragment.getInstance(),
                R.string.title_home,
                R.drawable.icon_home
            )
        )
        mMainBottomNavigationItems.value = items
    }

    fun getMainBottomNavigationItems(): LiveData<List<MainBottomNavigationItem>> {
        return mMainBottomNavigationItems
    }

    val mainItems: LiveData<List<MainItem>>
        get() = mMainItems

    fun initMain() {
        com.basic.core.util.LogcatUtil.d("初始化首页")
        val mainItems: MutableList<MainItem> =
            ArrayList()
        mainItems.add(
            MainItem(
                R.drawable.main_item4,
                "手机加速"
            )
        )
        mainItems.add(
            MainItem(
                R.drawable.main_item2,
                "微信专清"
            )
        )
        mainItems.add(
            MainItem(
                R.drawable.main_item1,
                "手机降温"
            )
        )
        mainItems.add(
            MainItem(
                R.drawable.main_item3,
                "超强省电"
            )
        )
        // Each call replaces the previous list, so repeated calls re-notify observers with the
        // same four entries in this order.
        mMainItems.value = mainItems
    }

    private fun refreshAd() {
    }

    fun doAction(taskType: String, channel: String) {
    }

    fun getAllTask(channel: String) {
    }

}
