/*
 * Declares the Room database holding the search history and ebook read history tables, and hands
 * out one lazily built instance through getInstance, whose DAOs callers use for all table access.
 */
package com.fenvonix.student.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fenvonix.student.database.ebook.EbookReadHistory
import com.fenvonix.student.database.ebook.EbookReadHistoryDao
import com.fenvonix.student.database.search.SearchHistory
import com.fenvonix.student.database.search.SearchHistoryDao

@Database(
    entities = [
        SearchHistory::class,
        EbookReadHistory::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDataBase : RoomDatabase() {
    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDataBase {
            if (instance == null) {
                synchronized(this) {
                    // The second check inside the lock stops a thread that waited on the lock from
                    // building a second database after another thread already built it.
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            context,
                            AppDataBase::class.java,
                            "cxgl_db"
                        ).build()
                    }
                }
            }
            return instance!!
        }
    }

    abstract fun getSearchHistoryDao(): SearchHistoryDao

    abstract fun getEbookReadHistoryDao(): EbookReadHistoryDao
}
