/*
 * Stores and reads SearchHistory rows through Room. Insert and delete reuse the two adapters built
 * once in init. The queries and the time update prepare a statement on each call and close it in
 * finally, so a failed bind or step still releases it. Every method runs through performBlocking
 * and blocks its caller: reads use a read-only connection, and writes run in a transaction.
 */
package com.fenvonix.teacher.data.database.search

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.drarero.database.entity.SearchHistory
import kotlin.reflect.KClass

/**
 * The Room implementation of [SearchHistoryDao], in the form Room generates.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class SearchHistoryDao_Impl(
  __db: RoomDatabase,
) : SearchHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfSearchHistory: EntityInsertAdapter<SearchHistory>

  private val __deleteAdapterOfSearchHistory: EntityDeleteOrUpdateAdapter<SearchHistory>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchHistory = object : EntityInsertAdapter<SearchHistory>() {
      // nullif binds NULL for an id of 0 and the id itself otherwise, so 0 becomes NULL and 7
      // stays 7. OR ABORT makes a constraint clash fail the insert with an exception.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `SearchHistory` (`content`,`type`,`time`,`id`) VALUES (?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindText(1, entity.content)
        statement.bindLong(2, entity.type.toLong())
        statement.bindLong(3, entity.time)
        statement.bindLong(4, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfSearchHistory = object : EntityDeleteOrUpdateAdapter<SearchHistory>() {
      protected override fun createQuery(): String = "DELETE FROM `SearchHistory` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchHistory) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
  }

  public override fun insertHistory(history: SearchHistory): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSearchHistory.insert(_connection, history)
  }

  /**
   * Each entity in the list is deleted by id inside one transaction, and an empty list deletes
   * nothing.
   */
  public override fun deleteTypeAll(all: List<SearchHistory>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfSearchHistory.handleMultiple(_connection, all)
  }

  public override fun deleteHistory(history: SearchHistory): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfSearchHistory.handle(_connection, history)
  }

  /**
   * Returns every row of one type, or an empty list if there are none. With no ORDER BY, the order
   * is whatever SQLite returns.
   */
  public override fun queryTypeAll(deleteType: Int): List<SearchHistory> {
    val _sql: String = "SELECT * FROM SearchHistory WHERE type=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, deleteType.toLong())
        // Columns are found by name, so the SELECT * column order does not matter, and a missing
        // column throws.
        val _columnIndexOfContent: Int = getColumnIndexOrThrow(_stmt, "content")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<SearchHistory> = mutableListOf()
        while (_stmt.step()) {
          val _item = SearchHistory(
            _stmt.getText(_columnIndexOfContent),
            _stmt.getLong(_columnIndexOfType).toInt(),
            _stmt.getLong(_columnIndexOfTime)
          )
          // The id is not a constructor argument, so it is set after the row's other fields.
          _item.id = _stmt.getLong(_columnIndexOfId).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun queryExistsId(queryType: Int, queryContent: String): Int? {
    val _sql: String = "SELECT id FROM SearchHistory WHERE type=? AND content=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, queryType.toLong())
        _stmt.bindText(2, queryContent)
        // Only the first matching row is read: a type and content stored twice yield the first id
        // stepped to, and no match or a NULL id gives null.
        if (_stmt.step() && !_stmt.isNull(0)) _stmt.getLong(0).toInt() else null
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An id with no matching row updates nothing and raises no error.
   */
  public override fun updateSearchTime(id: Int, tempTime: Long): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("UPDATE SearchHistory SET time = ? WHERE id = ?")
    try {
      _stmt.bindLong(1, tempTime)
      _stmt.bindLong(2, id.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
