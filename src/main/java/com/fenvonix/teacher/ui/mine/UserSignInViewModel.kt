/*
 * Holds one LiveData for the sign list and one for the sign-in result. Each method passes its
 * LiveData and a repository call, built with AppSettings.defaultParamMap, to doNet, and the
 * activity observes both streams.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.InterfaceDataResultOnlyIntBean
import com.drarero.model.ResultModel
import com.drarero.model.UserSignInBean
import com.drarero.network.repository.teacher.CxglPointsShopApiRepository
import javax.inject.Inject

class UserSignInViewModel @Inject constructor(private val cxglPointsShopApiRepository: CxglPointsShopApiRepository) :
    BaseViewModel() {
    private val _signInListData = MutableLiveData<ResultModel<UserSignInBean>>()
    private val _signInData = MutableLiveData<ResultModel<InterfaceDataResultOnlyIntBean>>()
    /**
     * No type is declared on these getters, so they expose the MutableLiveData itself rather than
     * a read-only LiveData.
     */
    val signInListData get() = _signInListData
    val signInData get() = _signInData

    /**
     * 签到列表
     */
    fun getSignInList() {
        doNet(signInListData) {
            cxglPointsShopApiRepository.getUserSignInList(AppSettings.defaultParamMap)
        }
    }

    /**
     * 签到
     */
    fun signIn() {
        // Each call starts a new request; the activity's flag and button state are the only guard
        // against repeated calls.
        doNet(signInData) {
            cxglPointsShopApiRepository.userSign(AppSettings.defaultParamMap)
        }
    }
}
