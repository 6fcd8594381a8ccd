/*
 * Fetches book details through the repository and posts the outcome into the LiveData the caller
 * supplies. The public method only forwards to requestDetails, which maps each ResultData variant
 * to one ResultModel field. Unlike postV, Error always lands in errorMsg.
 */
package com.fenvonix.student.mvvm.data.repository

import androidx.lifecycle.MutableLiveData

import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel

import javax.inject.Inject

class BookDetailsUserCase @Inject constructor(private val repository: CxApiRepository) {

    suspend fun getBookDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        link_type: String?,
        link_uuid: String?,
        flash_id: String?,
        data: MutableLiveData<ResultModel<BookDetailsParentBean>>
    ) {
        requestDetails(
            userId,
            roleType,
            schoolId,
            link_type,
            link_uuid,
            flash_id,
            data
        )
    }

    private suspend fun requestDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        link_type: String?,
        link_uuid: String?,
        flash_id: String?,
        data: MutableLiveData<ResultModel<BookDetailsParentBean>>,
    ) {
        val result =
            repository.getBookDetails(userId, roleType, schoolId, link_type, link_uuid, flash_id)

        when (result) {
            is ResultData.Success -> {
                data.postValue(ResultModel(success = result.data))
            }
            is ResultData.ErrorMessage -> {
                data.postValue(ResultModel(tipErrorMsg = result.message))
            }
            is ResultData.Error -> {
                // Every exception, CxRequestException included, goes to errorMsg, never
                // tipErrorMsg.
                data.postValue(ResultModel(errorMsg = result.exception.message))
            }
            else -> {
                // Other variants, such as NoResult, post fixed text in errorMsg rather than
                // noResult, so observers treat them as errors.
                data.postValue(ResultModel(errorMsg = "暂无数据"))
            }
        }
    }
}
