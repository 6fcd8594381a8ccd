/*
 * Fetches one page of the user's gift packs through service and doNet.
 */
package com.fenvonix.student.data.repository

import com.fenvonix.teacher.data.repository.CxApiRepository
import com.fenvonix.teacher.config.KtSettings

/**
 * Pairs added with plus replace any same-named key already in defaultParamMap.
 */
internal suspend fun CxApiRepository.getMyGiftPacksList(page: Int) =
    doNet(service.getMyGiftPacksList(KtSettings.defaultParamMap + ("from" to 1) + ("page" to page)))
