/*
 * Fetches one page of purchased e-book orders of a given type by delegating to the view model's
 * repository.
 */
package com.fenvonix.teacher.ui.mine.purchased

import com.fenvonix.teacher.data.bean.EbookOrderBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.CxResponseBean

suspend fun PurchasedResourcesViewModel.loadBuyEbookResponse(
    page: Int,
    type: Int
): CxResponseBean<CxListBean<EbookOrderBean>> = cxApiRepository.loadBuyEbookList(page, type)
