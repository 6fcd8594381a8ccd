/*
 * Fetches an online course's catalog by course id inside requestIO and stores the repository's
 * ResultModel, which can carry the item list and error messages, in data for a screen to observe.
 */
package com.fenvonix.student.ui.activity.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.fenvonix.student.data.bean.OnlineCourseCatalogItemBean
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import javax.inject.Inject

/**
 *@desc 在线课程目录
 */
class OnlineCourseCatalogViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    fun getCatalog(courseId: Int) {
        requestIO {
            data.postV(repository.getOnlineCatalog(courseId))
        }
    }

}
