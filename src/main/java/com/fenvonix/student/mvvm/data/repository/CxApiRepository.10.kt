package com.fenvonix.student.mvvm.data.repository

import com.drarero.model.BookDetailsParentBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationDetailsBean
import com.fenvonix.student.mvvm.data.bean.HaveEvaluationSemesterBean
import com.fenvonix.student.mvvm.data.bean.SemesterInfoBean
import com.drarero.model.UserLoginInfoBean
import com.fenvonix.student.mvvm.data.bean.VerifyPhoneExistBean
import com.fenvonix.student.mvvm.data.bean.base.ResultData
import com.fenvonix.student.mvvm.data.bean.base.safeApiCall

// Public suspend wrappers for confirmation, semester, evaluation, book, phone verification
// and password login calls, each run through safeApiCall.
class CxApiRepository {

    /**
     * The caller builds the field map; this method adds nothing to it and passes it on as given.
     */
    suspend fun confirmEvaluation(map: Map<String, Any>): ResultData<String> {
        return safeApiCall { postConfirmEvaluation(map) }
    }

    /**
     * userId, roleType and schoolId are all Int and passed by position, so a swap here compiles
     * and sends the wrong values; keep the order matching the request call.
     */
    suspend fun getSemesterList(userId: Int, roleType: Int, schoolId: Int): ResultData<List<SemesterInfoBean>> {
        return safeApiCall { requestSemesterList(userId, roleType, schoolId) }
    }

    suspend fun getUserHaveEvaluationList(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batch_id: Int
    ): ResultData<HaveEvaluationSemesterBean> {
        return safeApiCall { requestHaveEvaluationList(userId, roleType, schoolId, batch_id) }
    }

    suspend fun getHaveEvaluationDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        batch_id: Int,
        book_id: Int
    ): ResultData<HaveEvaluationDetailsBean> {
        return safeApiCall { requestHaveEvaluationDetails(userId, roleType, schoolId, batch_id, book_id) }
    }

    suspend fun getBookDetails(
        userId: Int,
        roleType: Int,
        schoolId: Int,
        link_type: String,
        link_uuid: String,
        flash_id: String
    ): ResultData<BookDetailsParentBean> {
        // link_type, link_uuid and flash_id are all Strings passed by position; their order must
        // match the request call.
        return safeApiCall { requestBookDetails(userId, roleType, schoolId, link_type, link_uuid, flash_id) }
    }

    suspend fun getVerifyPhoneExist(
        mobile: String, roleType: Int
    ): ResultData<VerifyPhoneExistBean> {
        return safeApiCall { requestVerifyPhoneExist(mobile, roleType) }
    }

    suspend fun getVerifyUserInfo(
        mobile: String,
        roleType: Int,
        schoolId: Int,
        name: String,
        code: String
    ): ResultData<VerifyPhoneExistBean> {
        // Returns the same bean type as getVerifyPhoneExist.
        return safeApiCall { requestVerifyUserInfo(mobile, roleType, schoolId, name, code) }
    }

    suspend fun getReplaceUserLoginPhone(
        roleType: Int,
        mobile: String, send_code: String, userId: Int
    ): ResultData<Any> {
        // The payload is typed Any, so callers get no typed fields from it.
        return safeApiCall { requestReplaceUserLoginPhone(roleType, mobile, send_code, userId) }
    }

    suspend fun passwordLogin(
        userName: String,
        password: String,
        roleType: Int
    ): ResultData<UserLoginInfoBean> {
        // No hashing or trimming happens here; the password reaches the request as given.
        return safeApiCall { requestPasswordLogin(userName, password, roleType) }
    }

}
