package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.CxApplication
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory

/**
 * @Description : 保存阅读记录
 *
 */
private suspend fun saveReadHistory(readHistory: EbookReadHistory) {
    // When CxApplication.context is null, nothing is saved and no error is raised.
    CxApplication.context?.let {
        AppDataBase.getInstance(it).ebookReadHistoryDao.insertHistory(readHistory)
    }
}
