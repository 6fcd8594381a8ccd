/*
 * Fetches the user's coupons for a given type and publishes the result as LiveData that
 * UserCouponsActivity observes.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData

import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.CxCoupons
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * @Description This is my Coupons viewModel.
 */
@HiltViewModel
class UserCouponsViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val data = MutableLiveData<ResultModel<CxListBean<CxCoupons>>>()

    /**
     * type: 1 优惠券 2 无效券
     */
    fun loadCouponsData(type: Int, goodId: Int, goodType: Int) {
        // requestIO runs the repository call, and postV delivers its ResultModel to data, so each
        // call replaces the previous value for observers.
        requestIO {
            val requestData = repository.getMyCoupons(type, goodId, goodType)
            data.postV(requestData)
        }
    }
}
