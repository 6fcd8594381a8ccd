/*
 * Requests the user's coupons of one type through getMyCoupon and publishes the paged result in
 * data, which UserCouponsActivity observes and renders.
 */
package com.fenvonix.teacher.ui.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.teacher.config.AppSettings
import com.drarero.base.BaseViewModel
import com.drarero.model.CxCouponsItemBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class UserCouponsViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<PagingBean<CxCouponsItemBean>>>()


    /**
     * @param type  优惠券类型，1 有效券，2 无效券
     * @param goodId 商品 ID
     * @param goodType 商品类型
     * **/
    fun loadCouponsData(type: Int, goodId: Int, goodType: Int) = doNet(data) {
        // Map plus puts defaultParamMap last, so any of its keys that clash with type, good_id or
        // good_type override the arguments.
        val param = mapOf(
            "type" to type,
            "good_id" to goodId,
            "good_type" to goodType
        ) + AppSettings.defaultParamMap
        repository.getMyCoupon(param)
    }
}
