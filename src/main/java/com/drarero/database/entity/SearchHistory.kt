package com.drarero.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One search of the search pages: what was searched, on which page (type) and when.
 */
@Entity
data class SearchHistory(
    val content: String,
    val type: Int,
    val time: Long = System.currentTimeMillis()
) {
    /** Left out of equals; 0 lets Room assign it. */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
