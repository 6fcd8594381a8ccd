package com.fenvonix.student.mvvm.data.repository

import com.fenvonix.student.mvvm.data.api.CxApiService
import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.base.CxArrResponse
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.CxObjResponse
import com.fenvonix.student.mvvm.data.bean.base.ResultData

/**
 * Private helpers that call the API service and turn each response into a result,
 * plus two generic converters that map a response to a result by its error code.
 */
class CxApiRepository(private val service: CxApiService) {
    /**
     * The success test reads the error field of the response body, not a transport status. Unlike
     * doNet, this passes data straight to Success without a null check.
     */
    private suspend fun requestVCode(type: Int, roleType: Int, mobilePhone: String): ResultData<VCodeBean> {
        val response = service.sendVerifyCode(type, roleType, mobilePhone)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    private suspend fun requestSetPassword(userId: Int, roleType: Int, password: String, vcode: String,
                                           mobilePhone: String): ResultData<String> {
        val response = service.setPassword(userId, roleType, password, vcode, mobilePhone)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    /**
     * The query map is handed to the service unchanged, so its keys must match what getEBookList
     * expects.
     */
    private suspend fun requestEBookList(map: Map<String, Any>): ResultData<CxListBean<EbookListItemBean>> {
        val response = service.getEBookList(map)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    private suspend fun requestMoreBook(type: Int, page: Int, userId: Int,
                                        roleType: Int): ResultData<CxListBean<EbookListItemBean>> {
        val response = service.getMoreBookByType(type, page, userId, roleType)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    /**
     * link_type, link_uuid and flash_id are passed through in this order, and it must match the
     * parameter order of getBookDetail.
     */
    private suspend fun requestBookDetails(userId: Int, roleType: Int, schoolId: Int,
                                           link_type: String, link_uuid: String, flash_id: String): ResultData<BookDetailsParentBean> {
        val response = service.getBookDetail(userId, roleType, schoolId, link_type, link_uuid, flash_id)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 获取学期信息（安排日清单列表）
    private suspend fun requestSemesterList(userId: Int, roleType: Int, schoolId: Int): ResultData<List<SemesterInfoBean>> {
        val response = service.getSemesterList(userId, roleType, schoolId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 已完成测评学期数据列表
    private suspend fun requestHaveEvaluationList(userId: Int, roleType: Int, schoolId: Int, batchId: Int):
            ResultData<HaveEvaluationSemesterBean> {
        val response = service.getHaveEvaluationList(userId, roleType, schoolId, batchId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    // 已完成测评课程列表
    private suspend fun requestHaveEvaluationDetails(userId: Int, roleType: Int, schoolId: Int, batchId: Int,
                                                     bookId:Int): ResultData<HaveEvaluationDetailsBean> {
        val response = service.getHaveEvaluationDetails(userId, roleType, schoolId, batchId, bookId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }

    // 待测评课程列表（安排日已完成列表）
    private suspend fun requestUserNeedEvaluationList(userId: Int,roleType: Int,schoolId: Int):
            ResultData<SemesterAllEvaluationBean>{
        val response = service.getUserNeedEvaluationList(userId,roleType,schoolId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    // 待测评课程
    private suspend fun requestNeedEvaluationDetails(userId: Int,roleType: Int,schoolId: Int,batch_id: Int,
                                                      book_id: Int,courseId: Int):
            ResultData<NeedEvaluationDetailsBean>{
        val response = service.getNeedEvaluationDetails(userId,roleType,schoolId,batch_id,book_id,courseId)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }
    //提交课程评价
    private suspend fun postConfirmEvaluation(map: Map<String, Any>): ResultData<String> {
        val response = service.confirmEvaluation(map)
        return if (response.error == 200) ResultData.Success(response.data) else ResultData.ErrorMessage(response.msg)
    }



    /**
     * Maps a single-object response to a result. Only error code 200 counts as success, and a 200
     * with null data becomes NoResult rather than Success, so callers can tell an empty reply from
     * a failure.
     */
    private fun <T> doNet(data: CxObjResponse<T>): ResultData<T> {
        return if (data.error == 200) {
            if (data.data != null) {
                ResultData.Success(data.data)
            } else {
                // A successful call that carried no payload, e.g. error 200 with data null.
                ResultData.NoResult
            }
        } else {
            // Any code other than 200 keeps the server's msg so it can be shown as is.
            ResultData.ErrorMessage(data.msg)
        }
    }

    /**
     * Same rule for array responses; the result is typed as CxListBean<T>, so list callers get
     * NoResult, not an empty list, when data is null.
     */
    private fun <T> doNet(data: CxArrResponse<T>): ResultData<CxListBean<T>> {
        return if (data.error == 200) {
            if (data.data != null) {
                ResultData.Success(data.data)
            } else {
                ResultData.NoResult
            }
        } else {
            ResultData.ErrorMessage(data.msg)
        }
    }
}
