/*
 * Fetches the common classify list from TeacherAppApiRepository and publishes the result through
 * classifyListData for observers.
 */
package com.fenvonix.teacher.ui.common

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SelectClassifyViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val classifyListData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<CommonClassifyItemBean>?>>()

    /**
     * The map is forwarded unchanged as the request parameters, and doNet is given
     * classifyListData as the target for the repository call's result.
     */
    fun getCommonClassifyList(map: Map<String, Any?>){
        doNet (classifyListData){
            repository.getCommonClassifyList(map)
        }
    }

}
