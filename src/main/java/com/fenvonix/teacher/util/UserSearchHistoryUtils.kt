/*
 * Keeps search history per type as a JSON string list in KVManager under "searchHistory_<typeId>",
 * newest first and capped at 10. Each change rewrites the whole list, then repeats the change in
 * the database on a new background thread. Reads come only from KVManager.
 */
package com.fenvonix.teacher.util

import android.content.Context
import com.drarero.database.datasource.SearchHistoryDataSource
import com.drarero.database.entity.SearchHistory
import com.fenvonix.teacher.TeacherApplication
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.data.database.AppDataBase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.concurrent.thread

/**
 * 搜索历史: the last searches of each search type ([com.fenvonix.teacher.bean.enums.SearchTypeEnum]),
 * newest first, each word once. Each search also goes to the database, where the search pages read
 * their history.
 */
object UserSearchHistoryUtils {

    private const val MAX_COUNT = 10

    fun getSearchHistory(context: Context, typeId: Int): MutableList<String> = read(typeId)

    fun saveSearchHistory(text: String, typeId: Int) {
        // Surrounding spaces are dropped, and blank input is ignored entirely.
        val word = text.trim()
        if (word.isEmpty()) return
        val list = read(typeId)
        // Remove then insert at front dedups: ["a","b","c"] saving "b" gives ["b","a","c"].
        list.remove(word)
        list.add(0, word)
        // take keeps the 10 newest; older entries drop out of KVManager.
        KVManager.put(key(typeId), Gson().toJson(list.take(MAX_COUNT)))
        // Without an application context the database write is skipped, but the KVManager list is
        // already saved.
        val context = TeacherApplication.context ?: return
        // Database work runs on a new thread so the caller is not blocked.
        thread { SearchHistoryDataSource(AppDataBase.getInstance(context).getSearchHistoryDao()).addHistory(SearchHistory(word, typeId)) }
    }

    private fun key(typeId: Int) = "searchHistory_$typeId"

    private fun read(typeId: Int): MutableList<String> {
        // A missing key gives an empty list.
        val json = KVManager.getString(key(typeId)) ?: return mutableListOf()
        // Malformed JSON gives an empty list rather than throwing.
        val list: List<String>? = try {
            Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        } catch (e: RuntimeException) {
            null
        }
        // orEmpty covers Gson returning null, for example for the JSON "null".
        return list.orEmpty().toMutableList()
    }

    /** Deletes every search of this type. */
    fun clearHistory(typeId: Int) {
        // Stores "[]" rather than deleting the key; read treats both as empty.
        KVManager.put(key(typeId), Gson().toJson(emptyList<String>()))
        val context = TeacherApplication.context ?: return
        thread { SearchHistoryDataSource(AppDataBase.getInstance(context).getSearchHistoryDao()).deleteTypeAll(typeId) }
    }

    /** Deletes one search of this type. */
    fun removeHistoryItem(context: Context, text: String, typeId: Int) {
        val list = read(typeId)
        // Matches the exact stored text, with no trimming, so text must be an entry as returned by
        // getSearchHistory.
        list.remove(text)
        KVManager.put(key(typeId), Gson().toJson(list))
        thread { SearchHistoryDataSource(AppDataBase.getInstance(context).getSearchHistoryDao()).deleteHistory(SearchHistory(text, typeId)) }
    }
}
