/*
 * Holds the latest address list result for UserAddressActivity and fetches it from
 * TeacherAppApiRepository. The activity observes addressList and calls loadMyAddress on create and
 * on every restart.
 */
package com.fenvonix.teacher.ui.mine.address

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.ResultModel
import com.drarero.model.UserAddressBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class UserAddressViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    /**
     *  获取我的地址
     */
    val addressList = MutableLiveData<ResultModel<List<UserAddressBean>>>()

    /**
     * 获取我的地址
     */
    fun loadMyAddress(map: Map<String, Any>) {
        doNet(addressList) { repository.getMyAddress(map) }
    }

}
