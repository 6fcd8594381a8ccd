package com.fenvonix.student.config

import android.content.Context
import android.content.SharedPreferences
import com.fenvonix.student.CxApplication
import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的全局本地存取方法
 */
object KVManager {
    /**
     * These IDs name the MMKV storage. Changing one switches to a different store and leaves the
     * old data unread.
     */
    private const val DEFAULT = "default"
    private const val APP_SETTING = "appSettings"

    /**
     * This runs once, the first time the object is used, and before either lazy instance is
     * created. MMKV must be initialized before mmkvWithID is called, and CxApplication's context
     * must already exist.
     */
    init {
        MMKV.initialize(CxApplication.getContext())
    }

    /**
     * 默认 mmkv 对象
     */
    val defaultKv: MMKV by lazy { MMKV.mmkvWithID(DEFAULT) }

    /**
     * 普通配置的 mmkv 对象
     */
    val settingsKv: MMKV by lazy { MMKV.mmkvWithID(APP_SETTING) }

    /**
     * 存入一个键值对到默认的 mmkv 实例内
     *
     * @param key   键
     * @param value 值
     */
    fun put(key: String, value: Any?) {
        put(defaultKv, key, value)
    }

    /**
     * 存入一个键值对到指定的 mmkv 实例内
     *
     * @param kv    这个即为 kv 对象
     * @param key   键
     * @param value 值
     */
    fun put(kv: MMKV, key: String, value: Any?) {
        // A null value is ignored. Any value already stored under the key stays; use removeKey to
        // delete it.
        value ?: return
        // Only Boolean, ByteArray, Float, Int, Long and String are stored. A Double, for example,
        // is not converted to Float.
        if (value is Boolean) {
            kv.putBoolean(key, value)
        } else if (value is ByteArray) {
            kv.putBytes(key, value)
        } else if (value is Float) {
            kv.putFloat(key, value)
        } else if (value is Int) {
            kv.putInt(key, value)
        } else if (value is Long) {
            kv.putLong(key, value)
        } else if (value is String) {
            kv.putString(key, value)
        } else {
            // Any other type throws IllegalStateException instead of being silently dropped.
            check(false) { value.javaClass.simpleName + " Not Supported By CnSpUtils" }
        }
    }

    /**
     * 获取默认 mmkv 实例内存在的布尔值
     *
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return getBoolean(defaultKv, key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的布尔值
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getBoolean(kv: MMKV, key: String, defValue: Boolean = false): Boolean {
        return kv.getBoolean(key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的 ByteArray
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getBytes(kv: MMKV, key: String, defValue: ByteArray? = null): ByteArray? {
        return kv.getBytes(key, defValue)
    }

    /**
     * 获取默认 mmkv 实例内存在的 Float 值
     *
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getFloat(key: String, defValue: Float = 0f): Float {
        return getFloat(defaultKv, key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的 Float 值
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getFloat(kv: MMKV, key: String, defValue: Float = 0f): Float {
        return kv.getFloat(key, defValue)
    }

    /**
     * 获取默认 mmkv 实例内存在的整型值
     *
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getInt(key: String, defValue: Int = 0): Int {
        return getInt(defaultKv, key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的整型值
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getInt(kv: MMKV, key: String, defValue: Int = 0): Int {
        return kv.getInt(key, defValue)
    }

    /**
     * 获取默认 mmkv 实例内存在的长整型值
     *
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getLong(key: String, defValue: Long = 0L): Long {
        return getLong(defaultKv, key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的长整型值
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getLong(kv: MMKV, key: String, defValue: Long = 0L): Long {
        return kv.getLong(key, defValue)
    }

    /**
     * 获取默认 mmkv 实例内存在的字符串值
     *
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getString(key: String, defValue: String? = null): String? {
        return getString(defaultKv, key, defValue)
    }

    /**
     * 获取指定 mmkv 实例内存在的字符串值
     *
     * @param kv       这个即为 kv 对象
     * @param key      键
     * @param defValue 不存在时的默认值
     * @return 若不存在则返回 [defValue]
     */
    fun getString(kv: MMKV, key: String, defValue: String? = null): String? {
        // A key stored with another type is not converted here; only defValue or the stored string
        // comes back.
        return kv.getString(key, defValue)
    }

    /**
     * 移除指定 mmkv 实例内的某个键值对
     *
     * @param kv  这个即为 kv 对象
     * @param key 键
     */
    fun removeKey(kv: MMKV, key: String) {
        kv.removeValueForKey(key)
    }

    /**
     * 清除指定 mmkv 内的全部数据
     *
     * @param kv 这个即为 kv 对象
     */
    fun clearAll(kv: MMKV) {
        // This removes every key in that instance, including keys written by other callers of the
        // same instance.
        kv.clearAll()
    }

    /**
     * 将现有的使用 [SharedPreferences] 存储数据迁移到采用 MMKV 存储
     *
     * @param context context
     * @param kv      这个即为 kv 对象
     * @param spName  SharedPreferences 文件名
     */
    fun importSharedPreferences(context: Context, kv: MMKV, spName: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // The import must come before the clear below, or there would be nothing to copy.
        kv.importFromSharedPreferences(sp)
        // apply() writes asynchronously. After this, calling the method again on the same file
        // imports nothing.
        sp.edit().clear().apply()
    }
}
