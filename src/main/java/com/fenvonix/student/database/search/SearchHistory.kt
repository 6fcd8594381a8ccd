/*
 * Room row for one search entry; id, left 0 so the database generates it, sits outside the
 * constructor, so equals ignores it.
 */
package com.fenvonix.student.database.search

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "search_history")
data class SearchHistory(
    val content: String,
    val type: Int,
    val time: Long
) : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
