/*
 * Loads user info from CxApiRepository inside requestIO and hands the ResultModel to userInfo
 * through postV, so observers of that LiveData receive each result.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.UserInfoBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class UserMineViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
): BaseViewModel() {

    /**
     * Holds no value until loadUserInfo runs, and within this class only loadUserInfo writes it.
     */
    val userInfo = MutableLiveData<ResultModel<UserInfoBean>>()


    /**
     * The map reaches getUserInfo unchanged.
     */
    fun loadUserInfo(map: Map<String, Any>) {
        requestIO {
            userInfo.postV(cxRepository.getUserInfo(map))
        }
    }

}
