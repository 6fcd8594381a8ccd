package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.TeacherApplication
import com.fenvonix.teacher.data.database.AppDataBase
import com.fenvonix.teacher.data.database.ebook.EbookReadHistory

/**
 * @Description : 保存阅读记录
 *
 */
internal suspend fun saveReadHistory(readHistory: EbookReadHistory) {
    // When TeacherApplication.context is null, nothing is saved and no error is raised.
    TeacherApplication.context?.let {
        AppDataBase.getInstance(it).ebookReadHistoryDao.insertHistory(readHistory)
    }
}
