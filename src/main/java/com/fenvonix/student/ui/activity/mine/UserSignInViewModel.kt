/*
 * Holds two observable results for the sign-in screen: the day list and the outcome of a sign-in
 * call. Each method runs one repository call inside requestIO and passes its result to postV on
 * the matching LiveData, which the activity observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserSignInViewModel @Inject constructor(
    private val cxRepository: CxApiRepository,
) : BaseViewModel() {
    private val _signInListData: MutableLiveData<ResultModel<UserSignInBean>> = MutableLiveData()

    /**
     * The getter returns the backing MutableLiveData itself, so callers receive a mutable
     * instance.
     */
    val signInListData: MutableLiveData<ResultModel<UserSignInBean>>
        get() = _signInListData

    private val _signInData: MutableLiveData<ResultModel<UserSignInSuccessBean>> =
        MutableLiveData()

    val signInData: MutableLiveData<ResultModel<UserSignInSuccessBean>>
        get() = _signInData

    /**
     * 获取签到列表
     */
    fun getSignInList() {
        requestIO {
            signInListData.postV(cxRepository.getUserSignInList())
        }
    }

    /**
     * 签到
     */
    fun signIn() {
        // Every call issues a new request, and nothing in this class prevents repeated calls.
        requestIO {
            signInData.postV(cxRepository.userSignIn())
        }
    }
}
