/*
 * Reified T lets the helper find the binding's static inflate method by reflection, so callers
 * write inflateBinding<SomeBinding>(activity).
 */
package com.obsavex.clear.ui.set

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding T through its static inflate(LayoutInflater) and sets its root as the
 * activity's content view.
 */
inline fun <reified T : ViewBinding> inflateBinding(activity: Activity): T {
    // A null receiver works because inflate is static; a binding without that method throws
    // NoSuchMethodException.
    val binding = T::class.java.getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, activity.layoutInflater) as T
    activity.setContentView(binding.root)
    return binding
}
