/*
 * Lets a Fragment hold its view binding by delegation: from onCreateView the Fragment calls
 * createViewWithBinding, which inflates, stores and returns the binding's root.
 */
package com.drarero.base.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment 的视图绑定：createViewWithBinding 在 onCreateView 中创建绑定并返回根视图
 */
interface FragmentBinding<V : ViewBinding> {
    val binding: V

    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<V : ViewBinding> : FragmentBinding<V> {

    private var _binding: V? = null

    /**
     * Reading binding before createViewWithBinding has run throws IllegalStateException.
     */
    override val binding: V
        get() = checkNotNull(_binding) { "binding is created in onCreateView" }

    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // The Fragment's class, not the delegate's, carries the binding type argument.
        val created: V = this@createViewWithBinding.javaClass.inflateBinding(inflater, container, false)
        _binding = created
        return created.root
    }
}
