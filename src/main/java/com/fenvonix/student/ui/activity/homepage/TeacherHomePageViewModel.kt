/*
 * Loads the teacher home page index: getHomePageIndex passes its parameter map to the injected
 * repository and hands the ResultModel to indexData through postV. This is the only place this
 * class writes that field.
 */
package com.fenvonix.student.ui.activity.homepage

import androidx.lifecycle.MutableLiveData
import com.fenvonix.student.base.BaseViewModel
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.CxApiRepository
import com.fenvonix.student.ext.requestIO
import com.fenvonix.student.data.bean.TeacherHomePageBean
import javax.inject.Inject

/**
 * 建面人首页
 */
class TeacherHomePageViewModel @Inject constructor(
    private val repository: CxApiRepository
) : BaseViewModel() {

    /**
     * 数据
     */
    val indexData = MutableLiveData<ResultModel<TeacherHomePageBean>>()
    fun getHomePageIndex(map: Map<String, Any>) {
        // map is passed as-is to getTeacherIndex, so the caller builds every request parameter.
        requestIO {
            indexData.postV(repository.getTeacherIndex(map))
        }
    }
}
