/*
 * Runs three independent repository calls for a user's book lists, each on the IO dispatcher
 * inside viewModelScope, and sends each result to its own LiveData: data for the full listing, del
 * for deletion and unCollect for removing a collected list. Nothing here reloads data after del or
 * unCollectBookList finishes.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.data.bean.UnCollectBookListBean
import com.fenvonix.teacher.data.bean.UserAllBooklistData
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeacherBookListViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    val data = MutableLiveData<ResultModel<UserAllBooklistData>>()
    val del = MutableLiveData<ResultModel<Any>>()
    val unCollect = MutableLiveData<ResultModel<UnCollectBookListBean>>()

    fun getUserAllBooklist(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                data.postV(repository.getUserAllBooklist(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The method and the property share the name del; inside the body, del without parentheses
     * resolves to the LiveData property, so the result goes there.
     */
    fun del(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                del.postV(repository.delMyBookList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //取消收藏
    fun unCollectBookList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                unCollect.postV(repository.unCollectBookList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
