/*
 * Loads several sets of teacher data over the network: version info, home page index, user info,
 * batch list, course list and app settings. Each load method hands one LiveData and one repository
 * call to the inherited doNet helper, so each result is tied to its own field. Some fields are
 * private and reached through a getter function, while others are public properties. Both kinds
 * expose the same mutable instance.
 */
package com.fenvonix.teacher.ui

import androidx.lifecycle.MutableLiveData
import com.drarero.base.BaseViewModel
import com.drarero.model.AppSettingBean
import com.fenvonix.student.data.bean.CourseCenterIndexBean
import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.PhpInterfaceTempEntity
import com.drarero.model.ResultModel
import com.fenvonix.student.data.bean.TeacherHomePageBean
import com.drarero.model.UserInfoBean
import com.drarero.model.VersionInfoBean
import com.drarero.network.repository.teacher.CxglTeacherCourseCenterApiRepository
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import javax.inject.Inject

class MainV2ViewModel @Inject constructor(
    private val teacherAppApiRepository: TeacherAppApiRepository,
    private val courseCenterApiRepository: CxglTeacherCourseCenterApiRepository
) : BaseViewModel() {

    /**
     * 检查app版本更新信息
     */
    val appUpDate = MutableLiveData<ResultModel<VersionInfoBean>>()
    fun checkAppVersion() {
        // No map is passed, so the version request takes no caller input.
        doNet(appUpDate) {
            teacherAppApiRepository.checkUpgrade()
        }
    }

    private val indexData = MutableLiveData<ResultModel<TeacherHomePageBean>>()
    /**
     * Returns the one shared instance, so an observer attached once also sees the results of later
     * getHomePageIndex calls.
     */
    fun getIndexData() = indexData
    fun getHomePageIndex(map: Map<String, Any>) {
        doNet(indexData) {
            teacherAppApiRepository.getTeacherAppIndexData(map)
        }
    }

    /**
     * 获取个人用户信息
     */
    private val userInfo = MutableLiveData<ResultModel<UserInfoBean>>()
    fun getUserInfo() = userInfo
    /**
     * Calls getUserInfo on the repository, whereas LaunchViewModel calls getUserInfoMap with its
     * map.
     */
    fun loadUserInfo(map: Map<String, Any>) {
        doNet(userInfo){
            teacherAppApiRepository.getUserInfo(map)
        }
    }

    private val batchInfo = MutableLiveData<ResultModel<PhpInterfaceTempEntity<DefaultBatchInfoBean>>>()
    fun getBatchInfo() = batchInfo
    fun loadBatchInfo(map: Map<String, Any>) {
        doNet(batchInfo){
            teacherAppApiRepository.getUserBatchList(map)
        }
    }

    /**
     * 获取老师的课程列表
     */
    private val courseList = MutableLiveData<ResultModel<CourseCenterIndexBean>>()
    fun getCourseList() = courseList
    fun loadCourseList(map: Map<String, Any>) {
        doNet(courseList){
            // This is the only method here that uses the course center repository instead of
            // teacherAppApiRepository.
            courseCenterApiRepository.getCourseCenterCourseList(map)
        }
    }

    val addDigitalBook2Course = MutableLiveData<ResultModel<Any>>()

    val appSettingData = MutableLiveData<ResultModel<AppSettingBean>>()
    fun getAppSetting(map: Map<String, Any>) {
        doNet(appSettingData){
            teacherAppApiRepository.getTeacherAppSetting(map)
        }
    }
}
