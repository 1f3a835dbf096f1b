package com.obsavex.clear.widget

import android.content.Context
import android.widget.FrameLayout
import com.androidquery.AQuery
import com.baidu.mobads.sdk.api.IBasicCPUData

/**
 * Row view of a Baidu content (CPU) feed item.
 */
class NativeCPUView(context: Context) : FrameLayout(context) {

    /** Binds nothing: the item carries no title or image. */
    fun setItemData(data: IBasicCPUData, aq: AQuery) {
    }
}
