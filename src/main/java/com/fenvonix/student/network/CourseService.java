package com.fenvonix.student.network;

import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.BaseObjectBodyBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CalendarSchemeBean;
import com.fenvonix.student.bean.course.CourseDetailsBean;
import com.fenvonix.student.bean.course.CourseDetailsRecommendRes1Bean;
import com.fenvonix.student.bean.course.CourseDetailsRecommendResBean;
import com.fenvonix.student.bean.course.CourseDetailsSelectResBean;
import com.fenvonix.student.bean.course.CourseSpaceBean;
import com.fenvonix.student.bean.course.MyCoursesBean;
import com.fenvonix.student.bean.course.SemesterBean;
import com.fenvonix.student.bean.course.SemesterLiveCourseBean;
import com.fenvonix.student.bean.course.TodayCourseBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The course-space endpoints (semesters, the timetable, the user's courses and their resources).
 */
public interface CourseService {

    /**
     * 学期列表
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getSemester")
    Observable<BaseArrayBean<SemesterBean>> getSemester(
            @Field("user_id") int user_id, @Field("role_type") int role_type);

    /**
     * 学期列表，选中所给日期所在的学期
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getSemester")
    Observable<BaseArrayBean<SemesterBean>> getSemester(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("date") String date);

    /**
     * 日历上有课的日子
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getSchemes")
    Observable<BaseObjectBean<CalendarSchemeBean>> getSchemes(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("school_id") int school_id, @Field("batch_id") int batch_id);

    /**
     * 某天的课程
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getTodayCourse")
    Observable<BaseObjectBean<TodayCourseBean>> getTodayCourse(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("school_id") int school_id, @Field("batch_id") int batch_id,
            @Field("date") String date);

    /**
     * 本学期我的课程
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getMySemesterCourses")
    Observable<BaseObjectBean<MyCoursesBean>> getMySemesterCourses(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("school_id") int school_id, @Field("batch_id") int batch_id);

    /**
     * 本学期的直播课
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getSemesterLiveCourse")
    Observable<BaseArrayBean<SemesterLiveCourseBean>> getSemesterLiveCourse(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("school_id") int school_id, @Field("batch_id") int batch_id);

    /**
     * 删除本学期的课程
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/deleteSemesterCourse")
    Observable<NoBodyBean> deleteSemesterCourse(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("type") int type, @Field("init_type") int init_type,
            @Field("course_name") String course_name);

    /**
     * 设置当前周
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/setCurrentWeekNo")
    Observable<NoBodyBean> setCurrentWeekNo(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("week_no") int week_no);

    /**
     * 添加或修改课程（课程名、学期、时段、教材）
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/addOrEditCourse")
    Observable<NoBodyBean> addOrEditCourse(@FieldMap Map<String, Object> map);

    /**
     * 修改课程的时段
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/editCoursePeriod")
    Observable<BaseObjectBodyBean> editCoursePeriod(@FieldMap Map<String, Object> map);

    /**
     * 把教材或资源加入课程
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/addCourseBook")
    Observable<NoBodyBean> addCourseBook(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("course_name") String course_name, @Field("isbn") String isbn,
            @Field("press_id") String press_id, @Field("add_type") String add_type,
            @Field("sc_id") String sc_id);

    /**
     * 课程已选的资源
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getCourseDetailsSelectRes")
    Observable<BaseObjectBean<CourseDetailsSelectResBean>> getCourseDetailsSelectRes(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("page") int page, @Field("course_name") String course_name,
            @Field("type") int type);

    /**
     * 删除课程已选的资源
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/deleteSelectRes")
    Observable<NoBodyBean> deleteSelectRes(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("fu_id") int fu_id);

    /**
     * 课程推荐的资源（教材与资源两个列表）
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getCourseDetailsRecommendRes")
    Observable<BaseObjectBean<CourseDetailsRecommendResBean>> getCourseDetailsRecommendRes(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("page") int page, @Field("course_name") String course_name,
            @Field("type") int type, @Field("recommend_type") String recommend_type);

    /**
     * 课程推荐的资源（一个列表）
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getCourseDetailsRecommendRes1")
    Observable<BaseObjectBean<CourseDetailsRecommendRes1Bean>> getCourseDetailsRecommendRes1(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("page") int page, @Field("course_name") String course_name,
            @Field("type") int type, @Field("recommend_type") String recommend_type);

    /**
     * 按课程名搜索课程空间
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getClassOfCourse")
    Observable<BaseArrayBean<CourseSpaceBean>> getClassOfCourse(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("course_name") String course_name);

    /**
     * 把资源从一门课程转移到另一门
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/batchTransferCourse")
    Observable<NoBodyBean> batchTransferCourse(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("isbn") String isbn, @Field("old_course_name") String old_course_name,
            @Field("course_name") String course_name, @Field("flash_id") String flash_id,
            @Field("sc_id") String sc_id);

    /**
     * 课程空间的课程详情（学期与时段）
     */
    @FormUrlEncoded
    @POST("app/CourseSpace/getCourseDetails")
    Observable<BaseObjectBean<CourseDetailsBean>> getCourseDetails(
            @Field("user_id") int user_id, @Field("role_type") int role_type,
            @Field("course_schedule_id") String course_schedule_id);
}
