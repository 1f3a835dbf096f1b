/*
 * Builds the fixed item list for one home section and publishes it through a LiveData that
 * HomeModularFragment observes. getData picks four entries by section type, with type 101 using
 * icon and title only and type 102 adding a description resource, then sets the value
 * synchronously, which LiveData allows only on the main thread.
 */
package com.obsavex.clear.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.basic.core.base.BaseViewModel
import com.obsavex.clear.R
import com.obsavex.clear.entity.LayoutElementParcelable

import java.util.ArrayList

class HomeViewModel : BaseViewModel() {
    private val mEles = MutableLiveData<List<LayoutElementParcelable>>()

    fun getEles(): LiveData<List<LayoutElementParcelable>> {
        return mEles
    }

    /**
     * Any other type, null included, publishes an empty list; the !! in each branch cannot throw
     * because that branch only runs for a matching non-null value.
     */
    fun getData(type: Int?) {
        val eles = ArrayList<LayoutElementParcelable>()

        when (type) {
            101 -> {
                eles.add(LayoutElementParcelable(R.drawable.main_item4, R.string.clear_phone_accelerate, type!!))//手机加速
                eles.add(LayoutElementParcelable(R.drawable.main_item2, R.string.clear_wx, type))//微信专清
                eles.add(LayoutElementParcelable(R.drawable.main_item1, R.string.title_phone_cooling, type))//清清散热
                eles.add(LayoutElementParcelable(R.drawable.main_item3, R.string.title_super_power_saving, type))//超级省电
            }
            102 -> {
                eles.add(LayoutElementParcelable(R.drawable.home_notice_iv_item, R.string.clear_notic, R.string.clear_notic_desc, type!!))//消息清理
                eles.add(LayoutElementParcelable(R.drawable.home_anti_virus_iv_item, R.string.title_anti_virus, R.string.title_anti_virus_desc, type))//防病毒
                eles.add(LayoutElementParcelable(R.drawable.home_image_iv_item, R.string.file_title_image_manager, R.string.home_image_desc, type))//图册管理
                eles.add(LayoutElementParcelable(R.drawable.home_wifi_speed_item, R.string.home_wifi_speed_title, R.string.home_wifi_speed_title_desc, type))//WIFI
            }
        }

        // Replaces the previous list, and active observers get the new one at once.
        mEles.value = eles
    }
}
