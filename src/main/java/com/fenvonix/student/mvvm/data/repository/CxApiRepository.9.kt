package com.fenvonix.student.mvvm.data.repository

import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.EBookDetailsBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexBean
import com.fenvonix.student.mvvm.data.bean.EBookIndexHotBookBean
import com.fenvonix.student.mvvm.data.bean.EbookListItemBean
import com.fenvonix.student.mvvm.data.bean.NeedEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.SemesterAllEvaluationBean
import com.fenvonix.student.mvvm.data.bean.VCodeBean
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

/**
 * Holds no state, so one instance can serve any caller. Each method passes its arguments unchanged
 * to a single request inside safeApiCall and returns that call's ResultData, so callers read the
 * outcome from the result.
 */
class CxApiRepository {

    /*获取电子书详细信息*/
    suspend fun getEBookDetails(
        bookId: String, userId: Int, roleType: Int
    ): ResultData<EBookDetailsBean> = safeApiCall {
        requestEBookDetails(bookId, userId, roleType)
    }

    /* 获取电子书全部分类 */
    suspend fun getAllClassify(type: Int = 1): ResultData<List<CommonClassifyItemBean>> =
        safeApiCall {
            requestAllClassify(type)
        }

    /*获取更多电子书分类下的电子书*/
    suspend fun getMoreBookByType(
        type: Int, page: Int, userId: Int, roleType: Int
    ): ResultData<CxListBean<EbookListItemBean>> = safeApiCall {
        // type, page, userId and roleType are all Int, so their order here must match the
        // request's parameters.
        requestMoreBook(type, page, userId, roleType)
    }

    /*获取电子书列表*/
    suspend fun getEBookList(map: Map<String, Any>): ResultData<CxListBean<EbookListItemBean>> =
        safeApiCall {
            // The map is forwarded as given; no keys are checked or added here.
            requestEBookList(map)
        }

    /*获取电子书首页信息*/
    suspend fun getEBookIndex(userId: Int, roleType: Int): ResultData<EBookIndexBean> =
        safeApiCall {
            requestEBookIndex(userId, roleType)
        }

    /*获取热门电子书*/
    suspend fun getHotBook(userId: Int, roleType: Int): ResultData<EBookIndexHotBookBean> =
        safeApiCall {
            requestHotBook(userId, roleType)
        }

    /*设置密码*/
    suspend fun setPassword(
        userId: Int, roleType: Int, password: String, vCode: String, mobile: String
    ): ResultData<String> = safeApiCall {
        requestSetPassword(userId, roleType, password, vCode, mobile)
    }

    /* 获取验证码 */
    suspend fun sendVCode(type: Int, roleType: Int, mobile: String): ResultData<VCodeBean> =
        safeApiCall {
            requestVCode(type, roleType, mobile)
        }

    suspend fun getUserNeedEvaluationList(userId: Int, roleType: Int, schoolId: Int): ResultData<SemesterAllEvaluationBean> =
        safeApiCall {
            requestUserNeedEvaluationList(userId, roleType, schoolId)
        }

    /*获取批次id，书id,课程id，schoolid，userid，roleType 获取详情*/
    suspend fun getNeedEvaluationDetails(userId: Int, roleType: Int, schoolId: Int, batch_id: Int, book_id: Int, courseId: Int): ResultData<NeedEvaluationDetailsBean> =
        safeApiCall {
            // All six arguments are Int and are passed in this exact order, so a swapped pair
            // still compiles but sends the wrong ids.
            requestNeedEvaluationDetails(userId, roleType, schoolId, batch_id, book_id, courseId)
        }


}
