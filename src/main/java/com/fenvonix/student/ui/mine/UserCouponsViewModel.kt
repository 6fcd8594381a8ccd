/*
 * Loads the user's coupons for a type on a background coroutine and publishes the result through
 * data, which the activity observes.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class UserCouponsViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    /**
     * This holds the latest result, and each successful call replaces it.
     */
    val data = MutableLiveData<ResultModel<CxListBean<CxCoupons>>>()

    /**
     * 获取我的优惠券数据
     * type 1:可用,2:无效
     */
    fun loadCouponsData(type: Int, goodId: Int, goodType: Int) {
        // The repository call runs on the IO dispatcher, so the result is published through postV
        // rather than being set here.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = repository.getMyCoupons(type, goodId, goodType)
                postV(data, res)
            } catch (e: Exception) {
                // A thrown exception is only printed, and data gets no new value.
                e.printStackTrace()
            }
        }
    }
}
