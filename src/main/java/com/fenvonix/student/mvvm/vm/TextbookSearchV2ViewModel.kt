/*
 * Exposes one MutableLiveData of string results to observers and keeps the injected
 * CxApiRepository as a private field.
 */
package com.fenvonix.student.mvvm.vm

import com.cyronia.base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import com.drarero.model.ResultModel
import com.fenvonix.teacher.data.repository.CxApiRepository
import javax.inject.Inject

class TextbookSearchV2ViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {


    /** 教材搜索  */
    val data: MutableLiveData<ResultModel<String>> = MutableLiveData()

}
