/*
 * Declares the Room database that holds search history and ebook read history, and hands out one
 * shared instance per process; callers reach each table only through the two DAO getters.
 */
package com.fenvonix.teacher.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory
import com.fenvonix.teacher.data.database.ebook.EbookReadHistoryDao
import com.drarero.database.entity.SearchHistory
import com.fenvonix.teacher.data.database.search.SearchHistoryDao
import kotlin.jvm.JvmStatic

@Database(
    entities = [SearchHistory::class, EbookReadHistory::class],
    version = 1
)
abstract class AppDataBase: RoomDatabase() {
    abstract fun getSearchHistoryDao(): SearchHistoryDao
    abstract fun getEbookReadHistoryDao(): EbookReadHistoryDao

    /**
     * The JVM name keeps this property's getter from clashing with the abstract
     * getEbookReadHistoryDao method.
     */
    val ebookReadHistoryDao: EbookReadHistoryDao
        @JvmName("ebookReadHistoryDaoValue") get() = getEbookReadHistoryDao()

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDataBase {
            // Double-checked locking: the volatile read skips the lock once the database exists,
            // and the second check inside synchronized stops two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context, AppDataBase::class.java, "cxgl_db")
                    .build().apply { instance = this }
            }
        }
    }
}
