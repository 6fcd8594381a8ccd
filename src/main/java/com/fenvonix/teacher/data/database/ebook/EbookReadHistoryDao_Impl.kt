/*
 * Runs the two EbookReadHistoryDao calls against the database given to the constructor. Inserts go
 * through one prebuilt adapter whose INSERT OR REPLACE statement overwrites any row with the same
 * bookId. The lookup prepares its own statement on each call, binds the id and maps at most one
 * row back into an entity.
 */
package com.fenvonix.teacher.data.database.ebook

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class EbookReadHistoryDao_Impl(
  __db: RoomDatabase,
) : EbookReadHistoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEbookReadHistory: EntityInsertAdapter<EbookReadHistory>
  init {
    this.__db = __db
    // Bind indexes follow the column list in the SQL: index 1 is bookId and index 2 is
    // readHistory.
    this.__insertAdapterOfEbookReadHistory = object : EntityInsertAdapter<EbookReadHistory>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `EbookReadHistory` (`bookId`,`readHistory`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EbookReadHistory) {
        statement.bindText(1, entity.bookId)
        statement.bindText(2, entity.readHistory)
      }
    }
  }

  /**
   * Runs as a write (not read-only) inside a transaction and suspends the caller until it
   * finishes.
   */
  public override suspend fun insertHistory(readHistory: EbookReadHistory): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEbookReadHistory.insert(_connection, readHistory)
  }

  public override suspend fun queryHistory(bookId: String): EbookReadHistory? {
    val _sql: String = "SELECT * from EbookReadHistory WHERE bookId= ?"
    // Read-only and outside a transaction; the finally block closes the statement even if binding
    // or reading throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, bookId)
        // Throws if the result lacks either column, rather than reading from a wrong index.
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfReadHistory: Int = getColumnIndexOrThrow(_stmt, "readHistory")
        // bookId is the primary key, so at most one row can match; when step() returns false there
        // is no row and the result is null.
        val _result: EbookReadHistory?
        if (_stmt.step()) {
          val _tmpBookId: String
          _tmpBookId = _stmt.getText(_columnIndexOfBookId)
          val _tmpReadHistory: String
          _tmpReadHistory = _stmt.getText(_columnIndexOfReadHistory)
          _result = EbookReadHistory(_tmpBookId,_tmpReadHistory)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
