/*
 * Reads and writes ebook read history rows; inserting a bookId that already exists replaces its
 * row, and a lookup returns null when it is absent.
 */
package com.fenvonix.student.database.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EbookReadHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(readHistory: EbookReadHistory)

    @Query("SELECT * FROM ebook_read_history where bookId=:bookId")
    suspend fun queryHistory(bookId: String): EbookReadHistory?
}
