package com.fenvonix.student.data.database.ebook

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 电子书阅读进度
 */
@Parcelize
@Entity
data class EbookReadHistory(
    @PrimaryKey
    val bookId: String,
    val readHistory: String
) : Parcelable
