/*
 * Initialises ServiceHolder with the app's channel, then observes the navigation items from
 * MainViewModel and places the first item's fragment. Each time the items are emitted, the
 * fragment is replaced again and the permission check runs again.
 */
package com.obsavex.clear.ui.main

import android.Manifest
import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.obsavex.clear.R
import com.obsavex.clear.app.App
import com.obsavex.clear.app.holder.ServiceHolder
import com.obsavex.clear.base.viewbinding.BaseActivity

import pub.devrel.easypermissions.EasyPermissions

/**
 * Hosts the fragment of the navigation item. Without storage permission the home fragment asks
 * for it once it is attached.
 */
class MainActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.main_activity)
    }

    override fun initData() {
        // Runs before the observer is set up, so ServiceHolder is ready before any fragment is
        // placed.
        ServiceHolder.getInstance().init(application, App.getInstance().channel)
        ViewModelProvider(this).get(MainViewModel::class.java).getMainBottomNavigationItems().observe(this, Observer { items ->
            // One item, whose id is that of its container
            val fragment = items[0].fragment
            // commitNow commits at once rather than later, so the fragment is attached before
            // permissionRequest is called below.
            supportFragmentManager.beginTransaction().replace(items[0].itemId, fragment).commitNow()
            // Both storage permissions must be held; missing either one makes the home fragment
            // ask.
            if (fragment is MainFragment && !EasyPermissions.hasPermissions(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                fragment.permissionRequest()
            }
        })
    }

    override fun initListener() {
    }
}
