/*
 * Connects a teacher screen's course-resource and courseware requests to the repository. Each
 * public method takes a parameter map built by the caller and passes it to one repository call,
 * which it hands to doNet together with the MutableLiveData for that request. The UI observes that
 * LiveData to get the ResultModel. The class keeps no state beyond these fields, so repeating a
 * call reports to the same field again.
 */
package com.fenvonix.teacher.ui.coursecenter.helper

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.CourseResCenterItemBean
import com.drarero.model.CoursewareItemBean
import com.drarero.model.CxResponseBean
import com.drarero.model.FolderNode
import com.drarero.model.PagingBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.drarero.model.UploadOrJoinCourseResItemBean
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class LinkResBrowseViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository
) : BaseViewModel() {
    /**
     * Both this field and the next receive results from the same share-resource endpoint. They are
     * kept separate so that upload and join lists can be observed independently.
     */
    val courseResUploadFileResultData = MutableLiveData<ResultModel<TempList<UploadOrJoinCourseResItemBean>>>()
    val courseResJoinFileResultData =
        MutableLiveData<ResultModel<TempList<UploadOrJoinCourseResItemBean>>>()
    val coursewareListData = MutableLiveData<ResultModel<PagingBean<CoursewareItemBean>>>()
    val folderTreeListData = MutableLiveData<ResultModel<List<FolderNode>>>()
    val delCoursewareResultData = MutableLiveData<ResultModel<CxResponseBean<Any>>>()
    val moveCoursewareResultData = MutableLiveData<ResultModel<CxResponseBean<Any>>>()
    val resListResultData = MutableLiveData<ResultModel<PagingBean<CourseResCenterItemBean>>>()

    fun getCourseUploadResList(map: Map<String, Any>) {
        doNet(courseResUploadFileResultData) { teacherAppApiRepository.getShareResList(map) }
    }

    /**
     * This makes the same repository call as getCourseUploadResList. Only the LiveData that
     * receives the result differs, so any difference between the two lists comes from the map the
     * caller passes.
     */
    fun getCourseJoinResList(map: Map<String, Any>) {
        doNet(courseResJoinFileResultData) { teacherAppApiRepository.getShareResList(map) }
    }

    /**
     * The result is a PagingBean, so each call delivers one page. Which page it is depends on the
     * entries in the map.
     */
    fun getCoursewareList(map: Map<String, Any>) {
        doNet(coursewareListData) { teacherAppApiRepository.getDigitalCoursewareList(map) }
    }

    fun getCoursewareFolderTreeList(map: Map<String, Any>) {
        doNet(folderTreeListData) { teacherAppApiRepository.getCoursewareFolderTreeList(map) }
    }

    fun delCourseware(map: Map<String, Any>) {
        doNet(delCoursewareResultData) { teacherAppApiRepository.delCourseware4Course(map) }
    }

    fun moveCourseware(map: Map<String, Any>) {
        doNet(moveCoursewareResultData) { teacherAppApiRepository.moveCourseware(map) }
    }

    fun getCourseResCenterList(map: Map<String, Any>) {
        doNet(resListResultData) { teacherAppApiRepository.getCourseResCenterList(map) }
    }
}
