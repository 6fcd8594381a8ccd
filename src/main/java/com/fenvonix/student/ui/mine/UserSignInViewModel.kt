/*
 * Fetches a user's sign-in list and performs a sign-in through the repository, each on its own
 * coroutine, and publishes each result through a LiveData for a screen to observe. The two calls
 * are independent, so neither must run first.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.UserSignInBean
import com.drarero.model.UserSignInSuccessBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserSignInViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _signInListData = MutableLiveData<ResultModel<UserSignInBean>>()
    private val _signInData = MutableLiveData<ResultModel<UserSignInSuccessBean>>()

    val signInListData: MutableLiveData<ResultModel<UserSignInBean>>
        get() = _signInListData

    val signInData: MutableLiveData<ResultModel<UserSignInSuccessBean>>
        get() = _signInData

    fun getSignInList() {
        // Runs on the IO dispatcher so the repository call stays off the main thread;
        // viewModelScope cancels it once the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                signInListData
                    .postV(cxRepository.getUserSignInList())
            } catch (e: Exception) {
                // A failed request posts nothing, so observers keep their previous value.
                e.printStackTrace()
            }
        }
    }

    fun signIn() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                signInData
                    .postV(cxRepository.userSignIn())
            } catch (e: Exception) {
                // On failure signInData is left unchanged and observers are not notified.
                e.printStackTrace()
            }
        }
    }
}
