/*
 * Property delegate that caches one ViewBinding per fragment view.
 */
package com.obsavex.clear

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view (inflated by Fragment(layoutId)) with T.bind(View), once per view.
 */
class FragmentBindingDelegate<T : ViewBinding>(private val clazz: Class<T>) : ReadOnlyProperty<Fragment, T> {

    private var view: View? = null
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws when the fragment has no view, so read the property only between
        // onCreateView and onDestroyView.
        val root = thisRef.requireView()
        // Compared by identity: after the fragment's view is recreated, a new binding is made
        // instead of reusing one that holds the old views.
        if (root !== view) {
            @Suppress("UNCHECKED_CAST")
            binding = clazz.getMethod("bind", View::class.java).invoke(null, root) as T
            view = root
        }
        return binding!!
    }
}
