/*
 * Creates view bindings by reflection: findBindingClass walks up the superclass chain to the first
 * ViewBinding type argument, and inflateBinding calls that class's static inflate(LayoutInflater,
 * ViewGroup, boolean).
 */
package com.drarero.base.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 从类的泛型父类链上找出第一个具体的 ViewBinding 类型实参，
 * 例如 X : BaseActivity<ActivityXBinding>，或经由 Hilt_X<ActivityXBinding> 的 X。
 */
internal fun Class<*>.findBindingClass(): Class<out ViewBinding> {
    var type: Class<*>? = this
    // Stops at Object. Each level checks only its own direct generic superclass, so the nearest
    // declaring ancestor wins; for example, X : BaseBindingActivity<XBinding> matches on the first
    // step.
    while (type != null && type != Any::class.java) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.forEach { arg ->
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    @Suppress("UNCHECKED_CAST")
                    return arg as Class<out ViewBinding>
                }
            }
        }
        type = type.superclass
    }
    // Reached when no level supplies a concrete binding class, for example when the caller's class
    // is itself still generic.
    throw IllegalStateException("$name declares no concrete ViewBinding type argument")
}

/**
 * 调用生成的绑定类的静态 inflate 方法
 */
@Suppress("UNCHECKED_CAST")
internal fun <V : ViewBinding> Class<*>.inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attachToParent: Boolean = false
): V {
    val bindingClass = findBindingClass()
    return bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, parent, attachToParent) as V
}
