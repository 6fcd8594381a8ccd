/*
 * The view model loads student course-center data through the repository and exposes each reply as
 * a LiveData field for the screen to observe. Each public method launches an IO coroutine on
 * viewModelScope, calls one repository method, and hands the ResultModel to postV on its matching
 * field. A thrown exception is only printed, so postV never runs and observers keep whatever value
 * they had. The recommend call chooses between two fields by tab, and course details drops replies
 * for a tab that is no longer the latest.
 */
package com.fenvonix.student.ui.coursecenter.student

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarero.model.DefaultBatchInfoBean
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.data.bean.StudentCourseCenterIndexData
import com.fenvonix.student.data.bean.SystemCourseSelectedItemBean
import com.fenvonix.student.data.bean.VipInfo
import com.fenvonix.teacher.data.bean.base.CxListBean
import com.drarero.model.ResultModel
import com.drarero.model.TempList
import com.fenvonix.student.data.bean.base.postV
import com.fenvonix.student.data.repository.W3ApiRepository
import com.cyronia.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StudentCourseCenterHelperViewModel @Inject constructor(private val repository: W3ApiRepository) : BaseViewModel() {


    /**
     * There is one field per request kind, and each one is written only by the method that calls
     * the matching repository function.
     */
    val indexData = MutableLiveData<ResultModel<StudentCourseCenterIndexData>>()
    val defaultBatchInfoData = MutableLiveData<ResultModel<DefaultBatchInfoBean>>()
    val systemCourseListData = MutableLiveData<ResultModel<TempList<SystemCourseSelectedItemBean>>>()
    val createCourseData = MutableLiveData<ResultModel<Any>>()
    val addRes2CourseData = MutableLiveData<ResultModel<Any>>()
    val delRes4CourseData = MutableLiveData<ResultModel<Any>>()
    val recommendDocData = MutableLiveData<ResultModel<CxListBean<RecommendResItemBean>>>()
    val recommendVideoData = MutableLiveData<ResultModel<CxListBean<RecommendResItemBean>>>()
    val courseDetailsData = MutableLiveData<ResultModel<CxListBean<RecommendResItemBean>>>()
    val vipInfo = MutableLiveData<ResultModel<VipInfo>>()

    /**
     * Student course center
     */
    fun loadIndexData(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // If getStudentCourseList throws, the catch below prints the trace and indexData
                // is left unchanged, so the screen gets no error value to react to.
                indexData.postV(repository.getStudentCourseList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Get the default batch information
     */
    fun getDefaultBatchInfo(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                defaultBatchInfoData.postV(repository.getDefaultBatchInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Get a list of courses
     */
    fun loadSystemCourseList(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                systemCourseListData.postV(repository.getSystemCourseList(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Create a course
     */
    fun createCourse(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                createCourseData.postV(repository.createCourse(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Tab 1 posts to the video list, any other tab to the document list
     */
    fun getClassifyEmphasisRecommendList(map: Map<String, Any>, tab: Int = 1) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Both branches send the same map to the same repository call; tab only picks
                // which field receives the reply. The server sees a tab only if the map carries
                // one.
                if (tab != 1){
                    recommendDocData.postV(repository.getClassifyEmphasisRecommendList(map))
                }else{
                    recommendVideoData.postV(repository.getClassifyEmphasisRecommendList(map))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Follows the same pattern: addRes2Course's reply goes to addRes2CourseData, and a failure
     * leaves that field untouched.
     */
    fun addRes2Course(map: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                addRes2CourseData.postV(repository.addRes2Course(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The "tab" of the latest getCourseDetailsData request: the screen has switched to it.
     */
    @Volatile
    private var courseDetailsTab: Any? = null

    /**
     * This shares its item type with the recommend lists but posts to its own field. A reply for
     * another tab than the one last asked for is dropped, as the screen has left that tab.
     */
    fun getCourseDetailsData(map: Map<String, Any>) {
        // This is set on the caller's thread before the launch, so a newer call overwrites it
        // before an older reply can be checked. @Volatile makes that write visible to the IO
        // thread.
        courseDetailsTab = map["tab"]
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.courseDetails(map)
                // For example, a call with tab "a" and then one with tab "b" leaves
                // courseDetailsTab at "b", so the reply for "a" is dropped whenever it arrives.
                // Two calls with equal tabs both pass, in arrival order. A map with no "tab" key
                // gives null, which matches only when the latest call also had none.
                if (map["tab"] == courseDetailsTab) courseDetailsData.postV(result)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Deletion replies go to delRes4CourseData through the same try/catch pattern.
     */
    fun delRes4Course(map: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                delRes4CourseData.postV(repository.delRes4Course(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The VIP info reply goes to vipInfo, and an exception leaves it unchanged.
     */
    fun getUserVipInfo(map: Map<String, Any>){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                vipInfo.postV(repository.getUserVipInfo(map))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
