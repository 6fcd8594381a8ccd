/*
 * Fetches a course catalog for a given user, role and course from CxApiRepository and passes the
 * ResultModel wrapping the item list through postV into data; until getCatalog is called, data
 * holds no value.
 */
package com.fenvonix.student.mvvm.vm.online

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.OnlineCourseCatalogItemBean
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import com.fenvonix.student.mvvm.vm.BaseViewModel
import javax.inject.Inject

/*
网课目录
 */
class OnlineCourseCatalogViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    val data = MutableLiveData<ResultModel<List<OnlineCourseCatalogItemBean>>>()

    /*
    获取目录数据
     */
    fun getCatalog(userId: Int, roleType: Int, courseId: Int) {
        // The three ids reach getOnlineCatalog unchanged and unchecked, and a result for any
        // courseId goes into the same data field.
        requestIO {
            data.postV(
                repository.getOnlineCatalog(userId, roleType, courseId)
            )
        }
    }

}
