package com.fenvonix.teacher.data.database.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.drarero.database.entity.SearchHistory

/**
 * 搜索记录数据库
 */
@Dao
interface SearchHistoryDao {

    /**
     * 获取指定类型的所有搜索记录
     */
    @Query("SELECT * FROM SearchHistory WHERE type=:deleteType")
    fun queryTypeAll(deleteType: Int): List<SearchHistory>

    /**
     * 获取指定类型有一模一样的记录的id
     */
    @Query("SELECT id FROM SearchHistory WHERE type=:queryType AND content=:queryContent")
    fun queryExistsId(queryType: Int, queryContent: String): Int?

    /**
     * 添加一条搜索记录
     */
    @Insert
    fun insertHistory(history: SearchHistory)

    /**
     * 更新搜索记录的时间
     */
    @Query("UPDATE SearchHistory SET time = :tempTime WHERE id = :id")
    fun updateSearchTime(id: Int, tempTime: Long)

    /**
     * 删除给定的一组搜索记录
     */
    @Delete
    fun deleteTypeAll(all: List<SearchHistory>)

    /**
     * 删除指定的搜索记录
     */
    @Delete
    fun deleteHistory(history: SearchHistory)

}
