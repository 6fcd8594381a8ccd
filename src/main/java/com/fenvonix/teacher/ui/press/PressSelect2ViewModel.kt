/*
 * Fetches publisher lists for a selection screen and exposes them through two LiveData fields.
 * Each fetch method hands its repository call to the base class's doNet together with the LiveData
 * that receives the ResultModel, so observers read results from those fields rather than from
 * return values.
 */
package com.fenvonix.teacher.ui.press

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.PagingBean
import com.fenvonix.student.bean.press.PressListItem
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 * 出版社列表ViewModel
 */
class PressSelect2ViewModel @Inject constructor(private val repository: TeacherAppApiRepository) : BaseViewModel() {

    /**
     * Target of getPressList; its result is wrapped in PagingBean, unlike the recommended list,
     * which arrives as a plain List.
     */
    val pressListData = MutableLiveData<ResultModel<PagingBean<PressListItem>>>()
    val recommendPressListData = MutableLiveData<ResultModel<List<PressListItem>>>()

    //出版社列表
    fun getPressList(map: Map<String, Any?>) {
        // The query map here may carry null values, whereas getRecommendPressList only accepts
        // non-null values.
        doNet(pressListData) {
            repository.getPressList(map)
        }
    }

    //推荐出版社列表
    fun getRecommendPressList(map: Map<String, Any>) {
        doNet(recommendPressListData) {
            repository.getRecommendPressList(map)
        }
    }

}
