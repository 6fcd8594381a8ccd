/*
 * Fetches one page of points-mall goods from the repository on the IO dispatcher and publishes the
 * result through `goodsList`. It keeps no paging state; the caller passes the page number.
 */
package com.fenvonix.student.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class IntegralMallViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _goodsList = MutableLiveData<ResultModel<IntegralMallPageData>>()
    /**
     * Returns the same `MutableLiveData` object as `_goodsList`, so observers get every posted
     * result.
     */
    val goodsList: MutableLiveData<ResultModel<IntegralMallPageData>> get() = _goodsList

    /**
     * 获取积分商品列表
     * */
    fun getIntegralMallGoods(page: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The repository call runs on an IO thread, so the result is posted rather than
                // set.
                _goodsList.postV(cxRepository.getIntegralMallGoods(page))
            } catch (e: Exception) {
                // On an exception the trace is only printed and nothing is posted to `goodsList`.
                e.printStackTrace()
            }
        }
    }

}
