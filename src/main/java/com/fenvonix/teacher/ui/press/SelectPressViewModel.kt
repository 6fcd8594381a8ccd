/*
 * Holds the press-list response as LiveData that SelectPressActivity observes. getPressList hands
 * the repository request to doNet together with pressListData as its target.
 */
package com.fenvonix.teacher.ui.press

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class SelectPressViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
): BaseViewModel() {
    val pressListData = MutableLiveData<ResultModel<PagingBean<PressListItem>>>()

    fun getPressList(map: Map<String, Any>){
        doNet(pressListData){
            repository.getSpecialPressList(map)
        }
    }
}
