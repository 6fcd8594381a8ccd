/*
 * Loads a teacher book list page on the IO dispatcher inside viewModelScope and passes the
 * repository's ResultModel to the observable data field through postV.
 */
package com.fenvonix.student.ui.booklist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenvonix.student.bean.homepage.RecommendBookListItemBean
import com.fenvonix.student.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeacherBookListMoreViewModel @Inject constructor(private val repository: CxApiRepository) :
    BaseViewModel() {

    val data = MutableLiveData<ResultModel<CxListBean<RecommendBookListItemBean>>>()

    fun loadBookList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If the repository call throws, the catch only prints the stack trace, so
                // observers of data get no update for that request.
                data.postV(repository.getTeacherBookListMore(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
