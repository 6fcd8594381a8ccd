/*
 * Fetches the online course classification list on a background coroutine and hands the result to
 * a LiveData that the view observes.
 */
package com.fenvonix.teacher.ui.online

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.CommonClassifyItemBean
import com.fenvonix.teacher.data.repository.CxApiRepository
import com.drarero.model.ResultModel
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * desc : 在线课程所有分类获取接口调用的viewModel类
 */
class OnlineCourseAllClassifyViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {
    val data = MutableLiveData<ResultModel<List<CommonClassifyItemBean>>>()//View控制器监听此数据变化,更新UI

    /**
     * 获取在线课程所有分类接口
     */
    fun loadData() {
        // The work runs on the IO dispatcher within viewModelScope, so it is cancelled when this
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                doNet(data) { repository.getAllClassify(2) }
            } catch (e: java.lang.Exception) {
                // An exception reaching here is only printed, and this handler leaves data
                // untouched.
                e.printStackTrace()
            }
        }
    }
}
