/*
 * Hands out one shared LiveData for each string key, made on first use, so that screens can talk
 * through it. Each channel counts its values and wraps every observer with the count at the time
 * it registered, which drops any value set before then. A map from each observer to its wrapper
 * lets removeObserver accept the caller's own observer.
 */
package com.drarero.base.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 页面间的事件总线：同一个 key 对应同一个 LiveData。
 * 事件不粘性：观察者只收到它注册之后发出的值。
 */
object LiveDataBus {

    private val bus = HashMap<String, BusLiveData<Any?>>()

    /**
     * Synchronized so that two first calls with the same key get the same channel. The cast is
     * unchecked, so every user of a key must agree on its value type.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData() } as MutableLiveData<T>

    /** 不指定类型时值为 Any */
    @JvmName("withAny")
    fun with(key: String): MutableLiveData<Any> = with<Any>(key)

    @Suppress("UNUSED_PARAMETER")
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> = with<T>(key)

    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0
        private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, FromVersion(version, observer))
        }

        override fun observeForever(observer: Observer<in T>) {
            super.observeForever(FromVersion(version, observer))
        }

        override fun removeObserver(observer: Observer<in T>) {
            val wrapper = wrappers.remove(observer)
            if (wrapper == null) wrappers.entries.removeAll { it.value === observer }
            val target: Observer<in T> = wrapper ?: observer
            super.removeObserver(target)
        }

        private inner class FromVersion(private val start: Int, private val observer: Observer<in T>) : Observer<T> {
            init {
                wrappers[observer] = this
            }

            override fun onChanged(value: T) {
                // Example: an observer registers when version is 3, so the replayed current value
                // finds 3 > 3 false and is dropped. The next setValue makes version 4, and that
                // value is delivered.
                if (version > start) observer.onChanged(value)
            }
        }
    }
}
