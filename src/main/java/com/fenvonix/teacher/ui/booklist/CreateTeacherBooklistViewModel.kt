/*
 * Loads an existing book list's info and creates a book list, each through a repository call run
 * by doNet. Each call's outcome is published to its own LiveData for the screen to observe.
 */
package com.fenvonix.teacher.ui.booklist

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.BooklistParentInfoBean
import com.drarero.model.FinishTaskBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.CxglBooklistApiRepository
import javax.inject.Inject

class CreateTeacherBooklistViewModel @Inject constructor(
    private val cxglBooklistApiRepository: CxglBooklistApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<BooklistParentInfoBean>>()

    fun getBooklistInfo(map: Map<String, Any>) {
        doNet(data) {
            cxglBooklistApiRepository.getBooklistInfo(map)
        }
    }


    val saveData = MutableLiveData<ResultModel<FinishTaskBean>>()
    //创建书单

    fun modelList(map: Map<String, Any>) {
        // The create request's result goes to saveData, not data, so observers of the loaded info
        // are unaffected.
        doNet(saveData) {
            cxglBooklistApiRepository.createBooklistResult(map)
        }
    }

}
