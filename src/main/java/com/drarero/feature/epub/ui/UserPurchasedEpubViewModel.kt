/*
 * Holds the ebookData LiveData that the purchased-books fragment observes, and fills it through
 * doNet with a single repository call for the given page and type.
 */
package com.drarero.feature.epub.ui

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import javax.inject.Inject

/**
 * 已购电子书: the user's e-book orders, a page at a time.
 */
class UserPurchasedEpubViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {

    val ebookData = MutableLiveData<ResultModel<CxListBean<EbookOrderBean>>>()

    fun loadEbook(page: Int, type: Int) {
        doNet(ebookData) { repository.loadBuyEbookList(page, type) }
    }
}
