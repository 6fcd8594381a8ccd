package com.fenvonix.student.data.repository

import com.fenvonix.student.data.api.CxApiService
import com.fenvonix.student.data.bean.BookShelfItemBean
import com.fenvonix.student.data.bean.ClassDetailBean
import com.drarero.model.ClassItemBean
import com.fenvonix.student.data.bean.CourseDetailBean
import com.drarero.model.SchoolMajorItemBean
import com.fenvonix.teacher.data.bean.SystemCourseClassBean
import com.fenvonix.student.data.bean.base.CxObjResponse
import com.fenvonix.student.data.bean.base.PagingBean
import com.fenvonix.student.data.bean.base.ResultData
import com.fenvonix.student.data.bean.base.TempList
import com.fenvonix.student.data.bean.base.safeApiCall

/**
 * Each call forwards its map to the service unchanged, and courseCenterAddOrEditCourseInfo chooses
 * the endpoint path itself: submitModel 1 posts to the add-course path, and any other value,
 * including 0 or negative numbers, posts to the edit-course path. Every service response passes
 * through doNet inside safeApiCall, so callers always get a ResultData. delCourse4CourseDetails
 * uses the single delCourse endpoint for chapter, module and section deletions alike.
 */
class CxApiRepository(private val service: CxApiService) {

   //删除班级中的学员
    suspend fun delStudentForClass(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.delStudentForClass(map)) }

    //获取个人数字图书列表
    suspend fun getDigitalBookList(map: Map<String, Any>): ResultData<PagingBean<BookShelfItemBean>> =
        safeApiCall { doNet(service.getDigitalBookList(map)) }

    //教管通-课程中心-新增编辑课程
    suspend fun courseCenterAddOrEditCourseInfo(submitModel: Int, map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.courseCenterAddOrEditCourseInfo(
            if (submitModel == 1) { "app/v5.Digital/addCourse" } else { "app/v5.Digital/editCourse"}, map))
        }

    //教管通-教务-选择上级系统课程班
    suspend fun getSystemCourseClassList(map: Map<String, Any>): ResultData<SystemCourseClassBean> =
        safeApiCall { doNet(service.getSystemCourseClassList(map)) }

    //获取校区专业列表
    suspend fun getSchoolMajorList(map: Map<String, Any>): ResultData<TempList<SchoolMajorItemBean>> =
        safeApiCall { doNet(service.getSchoolMajorList(map)) }

    //获取班级列表
    suspend fun getClassList(map: Map<String, Any>): ResultData<TempList<ClassItemBean>> =
        safeApiCall { doNet(service.getClassList(map)) }

    //获取班级详情
    suspend fun getCourseCenterClassDetailInfo(map: Map<String, Any>): ResultData<ClassDetailBean> =
        safeApiCall { doNet(service.getCourseCenterClassDetailInfo(map)) }

    //获取课程详情-树形多级结构
    suspend fun getCourseDetailsInfo(map: Map<String, Any>): ResultData<CourseDetailBean> =
        safeApiCall { doNet(service.getCourseDetailsInfo(map)) }

    //在课程详情删除课程 包含章删除 模块删除 节删除
    suspend fun delCourse4CourseDetails(map: Map<String, Any>): ResultData<Any> =
        safeApiCall { doNet(service.delCourse(map)) }
}
