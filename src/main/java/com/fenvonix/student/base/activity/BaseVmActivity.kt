/*
 * Base activity that builds its view binding by reflection from the subclass's type argument.
 * onCreate inflates the binding and sets its root as the content view. It then runs initBinding,
 * which calls mOnCreate and then startObserve, and only after that sets the activity as the
 * binding's lifecycle owner.
 */
package com.fenvonix.student.base.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.databinding.ViewDataBinding

import com.cyronia.base.binding.BaseBinding

import java.lang.reflect.ParameterizedType

import kotlin.LazyThreadSafetyMode

/**

 * @Description: vm的基类

 */
abstract class BaseVmActivity<VB : ViewDataBinding> : CxBaseActivity(), BaseBinding<VB> {

    // The binding class is the first Class type argument of the subclass; inflated via its static inflate(LayoutInflater)
    internal val binding: VB by lazy(LazyThreadSafetyMode.NONE) {
        // Only Class type arguments are kept and the first is taken, so a subclass must name a
        // concrete binding class directly in its supertype for the index, method lookup and cast
        // to succeed.
        val classTypeArr =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.filterIsInstance<Class<*>>()
        (classTypeArr[0]).getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as VB

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.initBinding(savedInstanceState)
        binding.lifecycleOwner = this
    }

    /**
     * Subclass setup runs before lifecycleOwner is assigned in onCreate.
     */
    override fun VB.initBinding(savedInstanceState: Bundle?) {

        mOnCreate(savedInstanceState)
        startObserve()
    }

    abstract fun mOnCreate(savedInstanceState: Bundle?)

    abstract fun startObserve()
}
