/*
 * One Runnable walks index through the rows built from wifi_speed_up_array. Each tick completes
 * the previous row and marks the current one as scanning, then reposts itself. The tick after the
 * last row completes that row and sets the done title. initData fills the rows and posts the first
 * tick, and items, adapter and index are shared with the runnable.
 */
package com.obsavex.clear.ui.wifi

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.obsavex.clear.R
import com.obsavex.clear.adapter.wifi.WifiSpeedUpAdapter
import com.obsavex.clear.base.viewbinding.BaseActivity
import com.obsavex.clear.databinding.WifiSpeedUpActivityBinding
import com.obsavex.clear.entity.DeviceListItem

/**
 * Speeds up the current Wi-Fi: the steps of wifi_speed_up_array run one after another, 1 s each,
 * then the title shows the done state.
 */
class WifiSpeedUpActivity : BaseActivity() {
    private lateinit var binding: WifiSpeedUpActivityBinding
    private val items = ArrayList<DeviceListItem>()
    private val adapter = WifiSpeedUpAdapter(items)
    private var index = 0

    private val step = object : Runnable {
        override fun run() {
            // For example, with three rows: tick 1 scans row 0; tick 2 completes row 0 and scans
            // row 1; tick 3 completes row 1 and scans row 2; tick 4 completes row 2, finds index 3
            // equal to size, and shows the done title.
            if (index > 0) {
                items[index - 1].state = DeviceListItem.State.SCAN_COMPLETE
                items[index - 1].isCheck = true
                adapter.notifyItemChanged(index - 1)
            }
            if (index < items.size) {
                items[index].state = DeviceListItem.State.SCANING
                adapter.notifyItemChanged(index)
                // Advanced before the repost, so the next tick treats this row as the previous
                // one.
                index++
                weakHandler.postDelayed(this, 1000)
            } else {
                binding.wifiSpeedUpTitle.setText(R.string.wifi_speed_up_done)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding = WifiSpeedUpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wifiDeviceListDetailRy.layoutManager = LinearLayoutManager(this)
        binding.wifiDeviceListDetailRy.adapter = adapter
    }

    override fun initData() {
        binding.wifiSpeedUpTitle.text = intent.getStringExtra("flag_title")
        // The platform reports "<unknown ssid>" when it cannot read the name; that case, or a
        // null, shows unknown_ssid instead.
        val ssid = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).connectionInfo?.ssid
        binding.wifiSpeedUpWifiName.text =
            if (ssid == null || ssid.contains("unknown ssid")) getString(R.string.unknown_ssid) else ssid
        for (title in resources.getStringArray(R.array.wifi_speed_up_array)) {
            items.add(DeviceListItem().also { it.title = title })
        }
        // All rows exist before the first tick, so step never indexes past the list.
        adapter.notifyDataSetChanged()
        weakHandler.post(step)
    }

    override fun initListener() {
    }

    companion object {
        /**
         * The title travels as "flag_title" and becomes the screen heading in initData.
         */
        fun action(context: Context, title: String) {
            val intent = Intent(context, WifiSpeedUpActivity::class.java)
            intent.putExtra("flag_title", title)
            context.startActivity(intent)
        }
    }
}
