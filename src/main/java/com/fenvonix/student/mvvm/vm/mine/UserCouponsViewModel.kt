/*
 * Fetches the user's coupon list from the repository and hands the result to the data LiveData
 * through postV, for a screen to observe.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class UserCouponsViewModel @Inject constructor(
    private val repository: CxApiRepository
): BaseViewModel() {

    val data: MutableLiveData<ResultModel<CxListBean<CxCoupons>>> = MutableLiveData()

    /**
     * All five arguments go to getMyCoupons unchanged and in the same order, and the view model
     * keeps no filter state between calls.
     */
    fun loadCouponsData(userId: Int, roleType: Int, type: Int, goodId: Int, goodType: Int) {
        requestIO {
            data.postV(repository.getMyCoupons(userId, roleType, type, goodId, goodType))
        }
    }

}
