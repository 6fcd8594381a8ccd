/*
 * Fetches one page of points-mall goods on a background coroutine and publishes the ResultModel
 * through goodsList, which the activity observes to fill its grid.
 */
package com.fenvonix.student.ui.activity.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.api.GlobalCoroutineExceptionHandler
import com.fenvonix.teacher.data.bean.IntegralMallPageData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IntegralMallViewModel @Inject constructor(
    private val cxRepository: CxApiRepository
) : BaseViewModel() {

    private val _goodsList = MutableLiveData<ResultModel<IntegralMallPageData>>()
    val goodsList: MutableLiveData<ResultModel<IntegralMallPageData>> = _goodsList

    fun getIntegralMallGoods(page: Int) {
        viewModelScope.launch(
            Dispatchers.IO + GlobalCoroutineExceptionHandler(-1, "", false),
            block = requestIO {
                // Each call launches its own coroutine on Dispatchers.IO, so overlapping calls
                // publish in whatever order they finish; the activity avoids overlap by deferring
                // refresh.
                _goodsList.postV(cxRepository.getIntegralMallGoods(page))
            })
    }


}
