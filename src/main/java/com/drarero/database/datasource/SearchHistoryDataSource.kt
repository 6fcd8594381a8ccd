package com.drarero.database.datasource

import com.drarero.database.entity.SearchHistory
import com.fenvonix.teacher.data.database.search.SearchHistoryDao

/**
 * The search history of the search pages: one entry per content and type, newest first. Every call
 * blocks on the database, so callers run it off the main thread.
 */
class SearchHistoryDataSource(private val dao: SearchHistoryDao) {

    /** Adds the search, or moves an earlier equal one (same content and type) to its time. */
    fun addHistory(history: SearchHistory) {
        val id = dao.queryExistsId(history.type, history.content)
        if (id == null) dao.insertHistory(history) else dao.updateSearchTime(id, history.time)
    }

    fun queryTypeAll(type: Int): List<SearchHistory> =
        dao.queryTypeAll(type).sortedWith(compareByDescending<SearchHistory> { it.time }.thenByDescending { it.id })

    fun deleteTypeAll(type: Int) {
        dao.deleteTypeAll(dao.queryTypeAll(type))
    }

    /** Deletes the entry of the same content and type. */
    fun deleteHistory(history: SearchHistory) {
        val id = dao.queryExistsId(history.type, history.content) ?: return
        dao.deleteHistory(history.copy().also { it.id = id })
    }
}
