/*
 * Room row and Parcelable value keyed by bookId, so each book stores exactly one readHistory
 * string.
 */
package com.fenvonix.student.database.ebook

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "ebook_read_history")
data class EbookReadHistory(
    @PrimaryKey
    val bookId: String,
    val readHistory: String
) : Parcelable
