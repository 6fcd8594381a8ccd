/*
 * Loads user info by passing the given parameter map to the repository inside requestIO and
 * posting the ResultModel to userInfo for observers.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.UserInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

class UserMineViewModel @Inject constructor(private val cxRepository: CxApiRepository):BaseViewModel() {

    private val _userInfo = MutableLiveData<ResultModel<UserInfoBean>>()
    /**
     * The getter returns the same backing object, so whatever loadUserInfo posts reaches observers
     * of this property.
     */
    val userInfo: MutableLiveData<ResultModel<UserInfoBean>>
        get() = _userInfo

    fun loadUserInfo(map:Map<String,Any>){
        requestIO { userInfo.postV(cxRepository.getUserInfo(map)) }
    }
}
