/*
 * Saves a search word with spaces around it for the posts type through UserSearchHistoryUtils,
 * then reads it back with a SearchHistoryDataSource over the app's database.
 */
package com.fenvonix.teacher.util

import com.drarero.database.datasource.SearchHistoryDataSource
import com.fenvonix.teacher.bean.enums.SearchTypeEnum
import com.fenvonix.teacher.data.database.AppDataBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class UserSearchHistoryUtilsTest {

    /** The posts search saves its words where the search page reads its history (the database). */
    @Test
    fun savedSearchReachesTheSearchPagesHistory() {
        val type = SearchTypeEnum.DYNAMIC.typeId
        UserSearchHistoryUtils.saveSearchHistory(" reading ", type)
        val source = SearchHistoryDataSource(AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getSearchHistoryDao())
        var words = emptyList<String>()
        // The reads run on their own thread, up to 50 times 100 ms apart (five seconds), since the
        // saved row may arrive later. join makes the last value of words visible to the assert.
        thread {
            for (i in 1..50) {
                words = source.queryTypeAll(type).map { it.content }
                if (words.isNotEmpty()) break
                Thread.sleep(100)
            }
        }.join()
        // The spaces around the word are gone once it is stored.
        assertEquals(listOf("reading"), words)
    }
}
