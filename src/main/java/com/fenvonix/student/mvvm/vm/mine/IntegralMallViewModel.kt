/*
 * Loads one page of points-mall goods for a given user and role. It runs the repository call
 * inside requestIO and passes the result through postV to goodsList.
 */
package com.fenvonix.student.mvvm.vm.mine

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class IntegralMallViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {
    private val _goodsList = MutableLiveData<ResultModel<IntegralMallPageData>>()

    val goodsList: MutableLiveData<ResultModel<IntegralMallPageData>>
        get() = _goodsList

    /**
     * Each call posts a single page for the given page number to the same LiveData. This class
     * never merges pages, so any accumulation across pages happens in the observer.
     */
    fun getIntegralMallGoods(userId: Int, roleType: Int, page: Int) {
        requestIO {
            _goodsList.postV(
                cxRepository.getIntegralMallGoods(
                    userId,
                    roleType,
                    page
                )
            )
        }
    }
}
