/*
 * Forwards a caller-built request map to the repository's getTeacherBookListMore and hands the
 * returned ResultModel to postV on data, so screens observe data instead of receiving a return
 * value.
 */
package com.fenvonix.student.mvvm.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.base.CxListBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

class TeacherBookListMoreViewModel @Inject constructor(
        private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<CxListBean<RecommendBookListItemBean>>>()

    fun loadBookList(map:Map<String, Any>) {
        // The map reaches the repository unchanged, so the caller builds every request parameter.
        requestIO { data.postV(repository.getTeacherBookListMore(map)) }
    }
}
