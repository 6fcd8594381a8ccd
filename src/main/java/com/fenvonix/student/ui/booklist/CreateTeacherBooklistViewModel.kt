/*
 * Loads a teacher booklist's base info and sends create-or-update requests through the repository,
 * each in a coroutine that ends with the view model. Info and save results go to two separate
 * LiveData fields via postV. A failed call is only printed, so observers see no new value.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.FinishTaskBean
import com.fenvonix.student.data.bean.TempInfoBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 创建教师书单。
 */
class CreateTeacherBooklistViewModel @Inject constructor(private val repository: CxApiRepository) : BaseViewModel() {
    val data = MutableLiveData<ResultModel<TempInfoBean>>()
    /**
     * 获取书单基础信息。
     */
    fun getBooklistInfo(map: Map<String, Any>) {
        // The IO dispatcher keeps the repository call off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getBooklistInfo(map))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Kept apart from data, so save results are observed on their own.
     */
    val saveData = MutableLiveData<ResultModel<FinishTaskBean>>()
    /**
     * 更新和新建书单。
     */
    fun modelList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                saveData.postV(repository.modBookList(map))
            } catch (ex: Exception) {
                // On failure saveData keeps its previous value.
                ex.printStackTrace()
            }
        }
    }
}
