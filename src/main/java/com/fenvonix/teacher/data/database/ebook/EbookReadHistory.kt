/*
 * One reading-history row per book, keyed by bookId; Parcelable so it can travel in Bundles.
 */
package com.fenvonix.teacher.data.database.ebook

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class EbookReadHistory(
    @PrimaryKey val bookId: String,
    val readHistory: String,
): Parcelable
