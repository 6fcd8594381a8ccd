/*
 * Saves and loads one reading-progress row per book through Room, both as suspend calls.
 */
package com.fenvonix.student.data.database.ebook

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EbookReadHistoryDao {

    /**
     * REPLACE overwrites the row with the same bookId instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(readHistory: EbookReadHistory)

    @Query("SELECT * FROM EbookReadHistory WHERE bookId=:bookId")
    suspend fun queryHistory(bookId: String): EbookReadHistory?

}
