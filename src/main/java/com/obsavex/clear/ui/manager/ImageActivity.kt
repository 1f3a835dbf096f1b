/*
 * Asks MediaStore only for display names, newest DATE_ADDED first. It shows them in a plain
 * ListView under a count line.
 */
package com.obsavex.clear.ui.manager

import android.os.Bundle
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import com.obsavex.clear.R
import com.obsavex.clear.base.viewbinding.BaseActivity

/**
 * Lists the names of the device's images, newest first, under their count.
 */
class ImageActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.image_activity)
    }

    override fun initData() {
        val names = ArrayList<String>()
        // The query can return null, in which case use is skipped and the list stays empty; when a
        // cursor comes back, use closes it.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media.DISPLAY_NAME), null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")?.use {
            while (it.moveToNext()) {
                // Column 0 is the one column in the projection, DISPLAY_NAME.
                names.add(it.getString(0))
            }
        }
        // An empty list shows image_none instead of a count of 0.
        findViewById<TextView>(R.id.image_count).text =
            if (names.isEmpty()) getString(R.string.image_none) else getString(R.string.image_count, names.size)
        findViewById<ListView>(R.id.image_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
    }

    override fun initListener() {
    }
}
