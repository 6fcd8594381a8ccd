/*
 * Fetches user info through CxApiRepository on a background coroutine and exposes the result
 * through userInfo.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.drarero.model.UserInfoBean
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserMineViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {
    private val _userInfo = MutableLiveData<ResultModel<UserInfoBean>>()
    /**
     * Returns the same _userInfo instance, still typed as MutableLiveData.
     */
    val userInfo: MutableLiveData<ResultModel<UserInfoBean>>
        get() = _userInfo


    /**
     * The map goes unchanged to getUserInfo.
     */
    fun loadUserInfo(map: Map<String, Any>) {
        // Runs on the IO dispatcher in viewModelScope, so clearing the ViewModel cancels the
        // request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(_userInfo) {
                    cxRepository.getUserInfo(map)
                }
            } catch (e: Exception) {
                // Exceptions that reach here are only printed, and this block posts nothing to
                // _userInfo.
                e.printStackTrace()
            }
        }
    }
}
