package com.fenvonix.teacher.data.database.search

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * 搜索记录实体
 */
@Parcelize
@Entity
data class SearchHistory(
    val content: String,
    val type: Int,
    val time: Long
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals; 0 lets Room assign it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

}
