/*
 * Inflates the binding from the subclass's generic argument and sets it as content, then runs
 * mOnCreate and afterwards startObserve.
 */
package com.drarero.base.binding

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * 按泛型实参创建视图绑定并设为内容视图，然后依次调用 mOnCreate、startObserve
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {

    /**
     * The property getter is renamed so that the explicit getBinding() below does not clash with
     * it on the JVM.
     */
    @get:JvmName("requireBinding")
    lateinit var binding: VB
        private set

    fun getBinding(): VB = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = javaClass.inflateBinding(layoutInflater)
        setContentView(binding.root)
        mOnCreate(savedInstanceState)
        startObserve()
    }

    abstract fun mOnCreate(savedInstanceState: Bundle?)

    abstract fun startObserve()
}
