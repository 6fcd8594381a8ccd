/*
 * Loads the teacher home page index from CxApiRepository and posts the ResultModel to indexData
 * for observers.
 */
package com.fenvonix.student.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.mvvm.data.bean.base.ResultModel
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.fenvonix.student.mvvm.data.bean.base.postV
import com.fenvonix.student.mvvm.data.repository.CxApiRepository
import javax.inject.Inject

class TeacherHomePageViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {


    val indexData: MutableLiveData<ResultModel<TeacherHomePageBean>> = MutableLiveData()

    /**
     * The map goes unchanged to getTeacherIndex, so its keys and values must already be in the
     * form the repository expects.
     */
    fun getHomePageIndex(map: Map<String, Any>) {
        requestIO {
            indexData.postV(repository.getTeacherIndex(map))
        }
    }


}
