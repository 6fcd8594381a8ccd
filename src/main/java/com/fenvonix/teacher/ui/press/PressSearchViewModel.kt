/*
 * Holds a LiveData of book search results and fills it through doNet from the repository's press
 * book request.
 */
package com.fenvonix.teacher.ui.press

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PressAllBookBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class PressSearchViewModel@Inject constructor(private val repository: TeacherAppApiRepository):BaseViewModel() {
    //搜索图书
    val searchBookData = MutableLiveData<ResultModel<PressAllBookBean>>()
    /**
     * The caller's map is passed unchanged to getPressALlBook.
     */
    fun searchBook(map: Map<String, Any>) {
        doNet(searchBookData) {
            repository.getPressALlBook (map)
        }
    }
}
