/*
 * Inserts one ebook read-history record through the app database's ebookReadHistoryDao, using the
 * application context; when that context is null, nothing is written and no error is raised.
 */
package com.fenvonix.student.ui.mine

import com.fenvonix.student.CxApplication
import com.fenvonix.student.data.database.AppDataBase
import com.fenvonix.student.data.database.ebook.EbookReadHistory

internal suspend fun PurchasedResourcesViewModel.saveReadHistory(readHistory:EbookReadHistory) {
    CxApplication.context?.apply {
        AppDataBase.getInstance(this@apply)
            .ebookReadHistoryDao
            .insertHistory(readHistory)
    }
}
