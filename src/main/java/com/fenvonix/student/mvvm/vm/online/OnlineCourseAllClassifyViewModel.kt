/*
 * Fetches the whole classification list from CxApiRepository inside requestIO and passes the
 * ResultModel through postV into data for observers.
 */
package com.fenvonix.student.mvvm.vm.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class OnlineCourseAllClassifyViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()


    /*
    加载数据
     */
    fun loadData() {
        requestIO {
            // The argument is fixed at 2, so every call makes the same request and the method
            // needs no input.
            data.postV(
                repository.getAllClassify(2)
            )
        }
    }

}
