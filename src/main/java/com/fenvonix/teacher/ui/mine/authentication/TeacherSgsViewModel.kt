/*
 * Wraps the teacher certification requests of TeacherAppApiRepository for the UI layer. Each
 * public method takes a caller-built parameter map and forwards it unchanged to one repository
 * call. It then passes that call, together with its own LiveData field, to the inherited doNet.
 * Screens observe those fields rather than getting return values, so a caller must watch the
 * matching field to see a method's outcome. The class keeps no state besides these fields and
 * imposes no call order of its own.
 */
package com.fenvonix.teacher.ui.mine.authentication

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CxgAllTeacherSettingInfoBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.ResultModel
import com.fenvonix.student.bean.mine.SearchUserDetailsBean
import com.drarero.model.SearchUserInfoItemBean
import com.drarero.model.TeacherSubmitSgsInfoBean
import com.drarero.model.UserSgsTipBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * The repository is injected, so this class never builds a network client itself.
 */
class TeacherSgsViewModel @Inject constructor(private val repository: TeacherAppApiRepository) : BaseViewModel(){

    /**
     * One LiveData per request: each field is named in doNet by exactly one method, so repeated
     * calls to a method all report into the same field.
     */
    val searchData = MutableLiveData<ResultModel<List<SearchUserInfoItemBean>>>()
    val creTipData = MutableLiveData<ResultModel<UserSgsTipBean>>()
    /**
     * Typed with Any, so observers of the save request get no specific payload type.
     */
    val saveUserAgreeCreTipAgreementData = MutableLiveData<ResultModel<Any>>()
    val searchUserInfoData = MutableLiveData<ResultModel<SearchUserDetailsBean>>()
    val teacherHelperInfoData = MutableLiveData<ResultModel<CxgAllTeacherSettingInfoBean>>()
    val teacherSubmitSgsInfoData = MutableLiveData<ResultModel<TeacherSubmitSgsInfoBean>>()
    val submitTeacherSgsData = MutableLiveData<ResultModel<FinishTaskBean>>()

    //搜索用户信息
    fun getSearchUserInfo(map: Map<String, Any>) {
        // The map reaches the repository as is; no keys are checked, added or removed here.
        doNet(searchData) {
            repository.getSearchUserInfo(map)
        }
    }

    //获取认证规则说明
    fun getCreTipData(map: Map<String, Any>) {
        doNet(creTipData) {
            repository.getCerTips(map)
        }
    }

    //用户保存已阅读认证规则说明
    fun saveUserAgreeCreTipAgreement(map: Map<String, Any>) {
        doNet(saveUserAgreeCreTipAgreementData) {
            repository.saveUserAgreeCreTipAgreement(map)
        }
    }

    //根据searchId获取用户信息
    fun getUserInfoBySearchId(map: Map<String, Any>) {
        doNet(searchUserInfoData) {
            repository.getUserInfoBySearchId(map)
        }
    }

    //获取老师认证需要的帮助信息
    fun getCxgTeacherHelperInfo(map: Map<String, Any>) {
        doNet(teacherHelperInfoData) {
            repository.getCxgTeacherHelperInfo(map)
        }
    }

    //获取用户已提交过的老师相关认证信息
    fun getTeacherSubmitSgsInfo(map: Map<String, Any>) {
        doNet(teacherSubmitSgsInfoData) {
            repository.getTeacherSubmitSgsInfo(map)
        }
    }

    //上传老师提交的相关认证信息
    fun submitTeacherCertification(map: Map<String, Any>) {
        doNet(submitTeacherSgsData) {
            repository.submitTeacherCertification(map)
        }
    }
}
