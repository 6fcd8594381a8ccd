/*
 * Wraps two MMKV stores, one for general values and one for app settings, behind typed put and get
 * helpers. Overloads without an MMKV argument use the default store, and the others act on the
 * store passed in. Getters return the supplied default when a key is absent.
 */
package com.fenvonix.teacher.config

import android.content.Context
import androidx.core.content.edit
import com.tencent.mmkv.MMKV

/**
 * K-V 管理器
 */
object KVManager {

    /**
     * Both stores open lazily on first read, so MMKV has to be initialised before either property
     * is touched.
     */
    val defaultKv by lazy {
        MMKV.mmkvWithID(DEFAULT)
    }

    val settingsKv by lazy {
        MMKV.mmkvWithID(APP_SETTING)
    }

    /**
     * Being const, these names are inlined at compile time, so declaring them after the lazy
     * properties that use them works.
     */
    private const val DEFAULT = "default"

    private const val APP_SETTING = "appSettings"

    fun put(key: String, value: Any?) {
        put(defaultKv, key, value)
    }

    fun put(kv: MMKV, key: String, value: Any?) {
        when (value) {
            // A null value returns without writing or removing anything, so the key keeps whatever
            // it held; types outside the six listed, such as Double, throw IllegalStateException.
            null -> return
            is Boolean -> kv.putBoolean(key, value)
            is ByteArray -> kv.putBytes(key, value)
            is Float -> kv.putFloat(key, value)
            is Int -> kv.putInt(key, value)
            is Long -> kv.putLong(key, value)
            is String -> kv.putString(key, value)

            else -> throw IllegalStateException(value::class.java.simpleName + " Not Supported By KVManager")
        }
    }

    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getBoolean(defaultKv, key, defValue)
    }

    fun getBoolean(kv: MMKV, key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    fun getBytes(kv: MMKV, key: String, defValue: ByteArray? = null): ByteArray? {
        return kv.getBytes(key, defValue)
    }

    fun getFloat(key: String, defValue: Float = 0F): Float {
        return getFloat(defaultKv, key, defValue)
    }

    fun getFloat(kv: MMKV, key: String, defValue: Float = 0F): Float {
        return kv.getFloat(key, defValue)
    }

    fun getInt(key: String, defValue: Int = 0): Int {
        return getInt(defaultKv, key, defValue)
    }

    fun getInt(kv: MMKV, key: String, defValue: Int = 0): Int {
        return kv.getInt(key, defValue)
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return getLong(defaultKv, key, defValue)
    }

    fun getLong(kv: MMKV, key: String, defValue: Long = 0L): Long {
        return kv.getLong(key, defValue)
    }

    fun getString(key: String, defValue: String? = null): String? {
        return getString(defaultKv, key, defValue)
    }

    fun getString(kv: MMKV, key: String, defValue: String? = null): String? {
        return kv.getString(key, defValue)
    }

    fun removeKey(kv: MMKV, key: String) {
        kv.removeValueForKey(key)
    }

    fun clearAll(kv: MMKV) {
        kv.clearAll()
    }

    /**
     * 从 SharedPreferences 导入所有数据
     * @param spName SharedPreferences 文件名
     */
    fun importSharedPreferences(context: Context, kv: MMKV, spName: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        kv.importFromSharedPreferences(sp)
        // The file is cleared only after the import has read it; edit from core-ktx applies the
        // change asynchronously by default.
        sp.edit { clear() }
    }
}
