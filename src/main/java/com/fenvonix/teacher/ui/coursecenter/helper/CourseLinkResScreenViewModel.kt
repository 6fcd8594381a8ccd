/*
 * Loads the two kinds of resource-source lists for the filter screen and publishes each result to
 * its own LiveData, which the activity observes. Both fetches go through doNet with their target
 * LiveData, so success and error states arrive together in one ResultModel.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CourseResFromTypeItemBean
import com.drarero.model.DigitalPlatformTypeBean
import com.drarero.model.ResultModel
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class CourseLinkResScreenViewModel @Inject constructor(
    private val repository: TeacherAppApiRepository
) : BaseViewModel() {
    val coursewareFromTypeData = MutableLiveData<ResultModel<List<DigitalPlatformTypeBean>?>>()
    val courseResFromTypeData = MutableLiveData<ResultModel<List<CourseResFromTypeItemBean>?>>()

    /**
     * The parameter map is passed to the repository unchanged.
     */
    fun getCoursewareFromTypeList(map: Map<String, Any>) {
        doNet(coursewareFromTypeData) {
            repository.getDigitalCoursewareFromType(map)
        }
    }

    fun getCourseResFromTypeList(){
        doNet(courseResFromTypeData){
            repository.getResFromTypeList()
        }
    }
}
