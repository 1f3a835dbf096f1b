/*
 * Builds the reason list once per view model instance, in a fixed order. Each string resource id
 * is wrapped in a LayoutElementParcelable.
 */
package com.obsavex.clear.ui.set

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obsavex.clear.R
import com.obsavex.clear.entity.LayoutElementParcelable

/**
 * The complaint reasons, none checked.
 */
class ComplaintViewModel : ViewModel() {

    private val mEles = MutableLiveData<List<LayoutElementParcelable>>(
        listOf(R.string.complaint_reason_ad, R.string.complaint_reason_function, R.string.complaint_reason_fraud,
            R.string.complaint_reason_privacy, R.string.complaint_reason_other).map { LayoutElementParcelable(it) })

    /**
     * Returned as LiveData, so callers get no setter.
     */
    fun getEles(): LiveData<List<LayoutElementParcelable>> = mEles
}
