/*
 * Supplies the concrete schema behind AppDataBase. Room calls createOpenDelegate when it opens the
 * file, to create, drop or check the two tables, and calls createInvalidationTracker to watch them
 * for changes. The DAO getters build each implementation lazily from this database on first use
 * and return that same object afterwards. The CREATE statements, the validation checks and the
 * table names passed to the tracker and to clearAllTables must all describe the same two tables.
 * If they drift apart, opening fails validation or clearing and tracking miss a table.
 */
package com.fenvonix.teacher.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.fenvonix.teacher.data.database.ebook.EbookReadHistoryDao
import com.fenvonix.teacher.data.database.ebook.EbookReadHistoryDao_Impl
import com.fenvonix.teacher.data.database.search.SearchHistoryDao
import com.fenvonix.teacher.data.database.search.SearchHistoryDao_Impl
import kotlin.reflect.KClass

public class AppDataBase_Impl : AppDataBase() {
  /**
   * Built on the first call to getSearchHistoryDao, so an unused DAO is never created; lazy's
   * default synchronized mode makes concurrent first calls share one object.
   */
  private val _searchHistoryDao: Lazy<SearchHistoryDao> = lazy {
    SearchHistoryDao_Impl(this)
  }

  private val _ebookReadHistoryDao: Lazy<EbookReadHistoryDao> = lazy {
    EbookReadHistoryDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version, and the first hash string is the one
    // createAllTables writes into room_master_table, so those two copies must stay equal.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "fbcfda1daf24a400d9fecc1ce5fb21b9", "ce59709f61c99bd2f60fbe230b045b9d") {
      // Runs for a new file: SearchHistory gets an auto-increment id and EbookReadHistory is keyed
      // by bookId, while IF NOT EXISTS leaves any table that is already there untouched.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistory` (`content` TEXT NOT NULL, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EbookReadHistory` (`bookId` TEXT NOT NULL, `readHistory` TEXT NOT NULL, PRIMARY KEY(`bookId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fbcfda1daf24a400d9fecc1ce5fb21b9')")
      }

      // Only the two entity tables are dropped; room_master_table stays in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `SearchHistory`")
        connection.execSQL("DROP TABLE IF EXISTS `EbookReadHistory`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on every open so that writes through the DAOs can reach observers
      // of either table.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected shape of each table, reads the real one from the connection and
      // compares them. The first mismatch returns false with both descriptions, so
      // EbookReadHistory is checked only after SearchHistory passes.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsSearchHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSearchHistory.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchHistory.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // A primary-key position of 1 marks id as the key column, and 0 on the other three columns
        // means they are not part of the key.
        _columnsSearchHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchHistory: TableInfo = TableInfo("SearchHistory", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory)
        val _existingSearchHistory: TableInfo = read(connection, "SearchHistory")
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchHistory(com.drarero.database.entity.SearchHistory).
              | Expected:
              |""".trimMargin() + _infoSearchHistory + """
              |
              | Found:
              |""".trimMargin() + _existingSearchHistory)
        }
        val _columnsEbookReadHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Here bookId has key position 1, matching PRIMARY KEY(`bookId`) in createAllTables.
        _columnsEbookReadHistory.put("bookId", TableInfo.Column("bookId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEbookReadHistory.put("readHistory", TableInfo.Column("readHistory", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEbookReadHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEbookReadHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoEbookReadHistory: TableInfo = TableInfo("EbookReadHistory", _columnsEbookReadHistory, _foreignKeysEbookReadHistory, _indicesEbookReadHistory)
        val _existingEbookReadHistory: TableInfo = read(connection, "EbookReadHistory")
        if (!_infoEbookReadHistory.equals(_existingEbookReadHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EbookReadHistory(com.fenvonix.teacher.data.database.ebook.EbookReadHistory).
              | Expected:
              |""".trimMargin() + _infoEbookReadHistory + """
              |
              | Found:
              |""".trimMargin() + _existingEbookReadHistory)
        }
        // Both tables matched, so no error message is attached.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Both table names are passed so a write to either is tracked; the maps are empty because
    // there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "SearchHistory", "EbookReadHistory")
  }

  public override fun clearAllTables() {
    // Empties both entity tables; false is passed because neither table declares foreign keys, as
    // the empty foreign-key sets in onValidateSchema show.
    super.performClear(false, "SearchHistory", "EbookReadHistory")
  }

  /**
   * Maps each DAO to the converter classes it needs; EbookReadHistoryDao_Impl reports an empty
   * list.
   */
  protected override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(SearchHistoryDao::class, SearchHistoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EbookReadHistoryDao::class, EbookReadHistoryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist at version 1, so this set and the migration list below are both
   * empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each call returns the same lazily built DAO held by this database.
   */
  public override fun getSearchHistoryDao(): SearchHistoryDao = _searchHistoryDao.value

  public override fun getEbookReadHistoryDao(): EbookReadHistoryDao = _ebookReadHistoryDao.value
}
