/*
 * Backs sign-in actions for a user: getSignInList requests sign-in data and signIn submits a
 * sign-in, both keyed by userId and roleType. Each method runs its repository call inside
 * requestIO and passes the ResultModel through postV into its own LiveData, so a sign-in result
 * never lands in the list field.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class UserSignInViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    val signInListData = MutableLiveData<ResultModel<UserSignInBean>>()
    val signInData = MutableLiveData<ResultModel<UserSignInSuccessBean>>()


    fun getSignInList(userId: Int, roleType: Int) {
        requestIO {
            signInListData.postV(
                cxRepository.getUserSignInList(
                    userId, roleType
                )
            )
        }
    }

    /*
    签到
     */
    fun signIn(userId: Int, roleType: Int) {
        // Nothing here stops repeated calls, so each call sends its own request and posts its own
        // result.
        requestIO {
            signInData.postV(
                cxRepository.userSignIn(
                    userId, roleType
                )
            )
        }
    }


}
