/*
 * Runs the password login and the map-based open login off the main thread. Each kind of login has
 * its own LiveData, so the screen can observe the two results separately.
 */
package com.fenvonix.student.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.bean.enums.RoleType
import com.drarero.model.UserLoginInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.repository.LoginUserCase
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(private val case: LoginUserCase):BaseViewModel() {
    private val _loginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()
    private val _openLoginData = MutableLiveData<ResultModel<UserLoginInfoBean>>()


    val loginData:MutableLiveData<ResultModel<UserLoginInfoBean>>
        get() = _loginData

    val openLoginData:MutableLiveData<ResultModel<UserLoginInfoBean>>
        get() = _openLoginData

    fun passwordLogin(roleType: RoleType,account:String, password:String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The LiveData itself is handed to the use case, so this class never sets a value
                // on it. If the call throws, the exception is only printed and observers get no
                // update.
                case.passwordLogin(account,password,roleType.userType,_loginData)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    fun openLogin(map: Map<String,Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                case.openLogin(map,_openLoginData)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

}
