/*
 * Room database holding ebook reading history and search history at schema version 2; getInstance
 * builds it once and shares it, and callers reach each table through its DAO getter.
 */
package com.fenvonix.student.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvonix.student.data.database.ebook.EbookReadHistory
import com.fenvonix.student.data.database.ebook.EbookReadHistoryDao
import com.fenvonix.student.data.database.search.SearchHistory
import com.fenvonix.student.data.database.search.SearchHistoryDao

@Database(entities = [EbookReadHistory::class, SearchHistory::class], version = 2, exportSchema = false)
abstract class AppDataBase: RoomDatabase() {

    companion object {

        @Volatile
        private var instance: AppDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDataBase {
            // The volatile read skips the lock once the instance is set; the second check inside
            // the lock stops two threads from both building a database.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context, AppDataBase::class.java, "cxgl_db"
                )
                    .build()
                    .also { instance = it }
            }
        }

    }

    abstract fun getEbookReadHistoryDao(): EbookReadHistoryDao

    abstract fun getSearchHistoryDao(): SearchHistoryDao

}
