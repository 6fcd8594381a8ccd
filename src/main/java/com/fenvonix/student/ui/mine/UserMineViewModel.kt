/*
 * Fetches the user's profile and VIP status through two repositories on the IO dispatcher and
 * publishes each result to its own LiveData. A failed request is logged and swallowed, so
 * observers simply receive no new value.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.UserInfoBean
import com.fenvonix.student.data.bean.VipInfo
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.data.repository.W3ApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserMineViewModel @Inject constructor(
    private val cxRepository: CxApiRepository,
    private val w3Repository: W3ApiRepository,
) : BaseViewModel() {

    private val _userInfo = MutableLiveData<ResultModel<UserInfoBean>>()
    /**
     * The getter exposes the same mutable instance as the backing field, so outside code can post
     * to it too.
     */
    val userInfo: MutableLiveData<ResultModel<UserInfoBean>> get() = _userInfo

    val vipInfo = MutableLiveData<ResultModel<VipInfo>>()

    /**
     * 加载用户信息
     */
    fun loadUserInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                userInfo.postV(cxRepository.getUserInfo(map))
            } catch (e: Exception) {
                // Nothing is posted on failure, so observers keep whatever value they last had.
                e.printStackTrace()
            }
        }
    }

    /**
     * vip 信息
     */
    fun getUserVipInfo(map: Map<String, Any>) {
        // This runs independently of loadUserInfo, so the two results may arrive in either order.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                vipInfo.postV(w3Repository.getUserVipInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
