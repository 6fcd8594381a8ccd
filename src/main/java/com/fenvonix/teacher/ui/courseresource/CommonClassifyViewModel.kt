/*
 * Fetches the common classification list: the caller's query map goes to the repository inside
 * doNet. doNet is given classifyListData as its target, and observers of that LiveData get the
 * ResultModel.
 */
package com.fenvonix.teacher.ui.courseresource

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CommonClassifyItemBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class CommonClassifyViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    /**
     * 通用分类列表
     */
    val classifyListData = MutableLiveData<ResultModel<PhpInterfaceTempEntity<CommonClassifyItemBean>>>()
    /**
     * The map is passed on unchanged, so the caller supplies every query parameter.
     */
    fun getCommonClassify(map: Map<String, Any>) {
        doNet(classifyListData) {
            repository.getCommonClassifyList(map)
        }
    }
}
