/*
 * Room access to search_history, grouped by an integer type: queries return LiveData that re-emits
 * when the table changes, while insert, delete and time updates are plain blocking calls that must
 * run off the main thread.
 */
package com.fenvonix.student.database.search

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface SearchHistoryDao {
    @Insert
    fun insertHistory(history: SearchHistory)

    @Delete
    fun deleteHistory(history: SearchHistory)

    @Query("SELECT * FROM search_history where type=:queryType order by id desc limit 6")
    fun queryTop6(queryType: Int): LiveData<List<SearchHistory>>?

    @Query("SELECT exists(SELECT * FROM search_history where type =:queryType and content=:queryContent)")
    fun queryExists(queryType: Int, queryContent: String?): LiveData<Boolean>?

    @Query("SELECT id FROM search_history where type =:queryType and content=:queryContent limit 1")
    fun queryExistsId(queryType: Int, queryContent: String?): LiveData<Int?>?

    @Query("UPDATE search_history set time= :tempTime where id =:id")
    fun updateSearchTime(id: Int, tempTime: Long)

    @Query("SELECT * FROM search_history where type=:deleteType order by id")
    fun queryTypeAll(deleteType: Int): LiveData<List<SearchHistory>>?

    @Delete
    fun deleteTypeAll(all: List<SearchHistory?>)
}
