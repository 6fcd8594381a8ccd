/*
 * Declares form-encoded POST endpoints for a user's personal page: submitting teacher
 * certification and reading its result, teacher details, renaming, and school, faculty and major
 * lists. Retrofit builds each method into a Call, sending @Field parameters as named form fields
 * and @FieldMap entries as one field per key. Every return type is Call<BaseObjectBean<T>>, which
 * is what NetWorkRequestManager.fetchObjectData accepts, so one response envelope and error-code
 * check apply to all of them.
 */
package com.fenvonix.student.network;

import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.personal.SelectFacultyBean;
import com.fenvonix.student.bean.personal.SelectMajorBean;
import com.fenvonix.student.bean.personal.SelectSchoolBean;
import com.fenvonix.student.bean.personal.TeacherInfoBean;
import com.fenvonix.student.bean.personal.TeacherSGSSuccessBean;
import com.drarero.model.FinishTaskBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 个人主页相关的接口
 */
public interface PersonalHomepageService {

    //老师认证
    @FormUrlEncoded
    @POST("app/personal/TeacherCertification")
    Call<BaseObjectBean<FinishTaskBean>> commitAuthentication(@FieldMap Map<String, Object> params);

    // 获取老师详细信息
    @FormUrlEncoded
    @POST("app/personal/getTeacherInfo")
    Call<BaseObjectBean<TeacherInfoBean>> getInfo(@Field("user_id") int userId,
                                                  @Field("role_type") int roleType);

    // 老师认证成功信息
    @FormUrlEncoded
    @POST("app/Personal/getMyCertification")
    Call<BaseObjectBean<TeacherSGSSuccessBean>> getTeacherSGSSuccessInfo(@Field("user_id") int userId,
                                                                         @Field("role_type") int roleType);


    //修改名字
    @FormUrlEncoded
    @POST("app/user/updateUserInfo")
    Call<BaseObjectBean<FinishTaskBean>> changeUserName(@Field("user_id") int userId,
                                                        @Field("role_type") int roleType,
                                                        @Field("name") String name);

    // 获取老师所在的学校列表
    @FormUrlEncoded
    @POST("teacherapp/v1.login/getSchoolList")
    Call<BaseObjectBean<SelectSchoolBean>> getTeacherSchoolList(@FieldMap Map<String, Object> params);

    /**
     * Form field names come from the map keys the caller supplies; Retrofit rejects a null map,
     * key or value with an exception.
     */
    @FormUrlEncoded
    @POST("app/personal/getFaculty")
    Call<BaseObjectBean<SelectFacultyBean>> getFacultyList(@FieldMap Map<String, Object> params);

    /**
     * Uses the same form-map contract as getFacultyList and returns the major list in the common
     * envelope.
     */
    @FormUrlEncoded
    @POST("app/personal/getMajor")
    Call<BaseObjectBean<SelectMajorBean>> getMajorList(@FieldMap Map<String, Object> params);
}
