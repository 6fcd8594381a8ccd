/*
 * Exposes LiveData that the activity observes and fills it through doNet with repository calls, so
 * each request's ResultModel lands in its matching LiveData.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CoursewareItemBean
import com.drarero.model.DigitalPlatformTypeBean
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

/**
 *
 *<p>描述: 数智课件中心</p>
 *
 **/
class DigitalCoursewareCenterViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {

    val coursewareListData = MutableLiveData<ResultModel<PagingBean<CoursewareItemBean>>>()
    val coursewareFromTypeData = MutableLiveData<ResultModel<List<DigitalPlatformTypeBean>>>()

    fun getCoursewareList(map: Map<String, Any>) {
        // Every page goes into this one LiveData, so the activity's single observer handles first
        // and later pages alike, telling them apart by its own page counter.
        doNet(coursewareListData) { repository.getDigitalCoursewareList(map) }
    }

    fun getResFromTypeList(map: Map<String, Any>) {
        doNet(coursewareFromTypeData) { repository.getDigitalCoursewareFromType(map) }
    }
}
