/*
 * Fetches a list of e-books off the main thread and posts either the repository's result or an
 * error wrapper into one LiveData that the screen observes.
 */
package com.fenvonix.student.ui.ebook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.teacher.data.bean.EbookListItemBean
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EBookListByClassifyViewModel
@Inject constructor(
        private val repository: CxApiRepository
) : BaseViewModel() {
    // Every call to loadData writes into this single holder, so observers see only the latest
    // response.
    var data = MutableLiveData<ResultModel<CxListBean<EbookListItemBean>>>()

    /**
     * 获取电子书列表
     */
    fun loadData(map: Map<String, Any>) {//map参数不能为空
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown exception is caught here and posted as ResultData.Error, so observers still
            // get a value when the request fails.
            try {
                data.postV(repository.getEBookList(map))
            } catch (e: Exception) {
                e.printStackTrace()
                data.postV(ResultData.Error(e))
            }
        }
    }
}
