package com.fenvonix.student.data.api

import com.drarero.model.DefaultBatchInfoBean
import com.drarero.model.TempList
import com.fenvonix.student.data.bean.RecommendResItemBean
import com.fenvonix.student.data.bean.StudentCourseCenterIndexData
import com.fenvonix.student.data.bean.SystemCourseSelectedItemBean
import com.fenvonix.student.data.bean.VipInfo
import com.fenvonix.student.data.bean.base.CxArrResponse
import com.fenvonix.student.data.bean.base.CxObjResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The www server's calls of the student course centre (replies in the error/msg/data envelope).
 */
interface W3ApiService {

    /** 学生课程中心首页: 学期, 我的课程, 会员信息, 特色课程 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/getStudentCourseList")
    suspend fun getStudentCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<StudentCourseCenterIndexData>

    /** 默认学期信息 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/getDefaultBatchInfo")
    suspend fun getDefaultBatchInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<DefaultBatchInfoBean>

    /** 系统课程列表 (course_name 搜索) */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/getSystemCourseList")
    suspend fun getSystemCourseList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<TempList<SystemCourseSelectedItemBean>>

    /** 新建课程 (submit_info: 所选课程的JSON数组) */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/createCourse")
    suspend fun createCourse(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any>

    /** 分类重点推荐的视频/文档 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/getClassifyEmphasisRecommendList")
    suspend fun getClassifyEmphasisRecommendList(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxArrResponse<RecommendResItemBean>

    /** 资源加入课程 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/addRes2Course")
    suspend fun addRes2Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any>

    /** 课程详情 (课程的资源) */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/courseDetails")
    suspend fun courseDetails(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxArrResponse<RecommendResItemBean>

    /** 资源移出课程 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/delRes4Course")
    suspend fun delRes4Course(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<Any>

    /** 用户会员信息 */
    @FormUrlEncoded
    @POST("app/v5.StudentCourse/getUserVipInfo")
    suspend fun getUserVipInfo(@FieldMap data: Map<String, @JvmSuppressWildcards Any>): CxObjResponse<VipInfo>
}
