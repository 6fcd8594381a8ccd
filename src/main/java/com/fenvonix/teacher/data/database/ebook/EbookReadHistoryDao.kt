/*
 * Reads and writes a book's reading history: inserting an existing bookId replaces its row, and
 * querying an unknown bookId returns null.
 */
package com.fenvonix.teacher.data.database.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EbookReadHistoryDao {
    @Query("SELECT * from EbookReadHistory WHERE bookId= :bookId")
    suspend fun queryHistory(bookId: String): EbookReadHistory?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(readHistory: EbookReadHistory)
}
