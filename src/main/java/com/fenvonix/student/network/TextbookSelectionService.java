/*
 * Declares the form-encoded POST endpoints of the student and teacher textbook-selection flows as
 * a Retrofit interface; RetrofitManager.getSelection turns it into a proxy bound to its base
 * address and shared OkHttp client. Each method sends an application/x-www-form-urlencoded body
 * built from its @Field arguments or @FieldMap entries. Each returns a cold RxJava Observable, and
 * the request starts only when that Observable is subscribed. Through getSelection, methods typed
 * Observable<String> get the raw body from the scalars converter, while bean, NoBodyBean and
 * JsonObject results are parsed by Gson. Several paths are declared more than once with different
 * fields or result types, so a caller picks the method by the fields it sends and the shape it
 * wants back.
 */
package com.fenvonix.student.network;

import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.BaseObjectBodyBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.ClassifyBookBean;
import com.drarero.model.BookSelectBookParentBean;
import com.fenvonix.student.bean.bookselect.ManagerClassBean;
import com.fenvonix.student.bean.bookselect.OrderInfoBean;
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean;
import com.fenvonix.student.bean.mine.student.OrderDetailBean;
import com.fenvonix.student.bean.mine.student.OrderType2;
import com.fenvonix.student.bean.mine.student.Ordered;
import com.fenvonix.student.bean.mine.student.Other;
import com.fenvonix.student.bean.mine.student.ReturnBookBean;
import com.fenvonix.student.bean.mine.student.StudentOrder;
import com.fenvonix.student.bean.textbook.TempTextbookWxPayBean;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so Retrofit resolves them under the base address, path included. An
 * int argument is written as decimal text, so course_teacher_id sent as a String here
 * (getOrderInfo) and as an int elsewhere (deleteClass) reaches the server in the same form.
 */
public interface TextbookSelectionService {

    /**
     * 获取教材列表
     */
    @FormUrlEncoded
    @POST("studentapp/v1.textbook/getTextbookList")
    Observable<String> getTextbookList(
            @Field("school_id") int schoolId,
            @Field("student_id") int studentId,
            @Field("role_type") int roleType,
            @Field("class_id") int classId,
            @Field("student_type") int studentType);

    /**
     * 首页中是否是教师身份
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.home/checkTeacherSwitch")
    Observable<String> checkTeacherSwitch(
            @Field("teacher_id") int teacher_id,
            @Field("role_type") int role_type,
            @Field("school_id") int school_id);

    /**
     * 获取学生开通信息
     */
    @FormUrlEncoded
    @POST("studentapp/v1.user/getStudentSwitch")
    Observable<String> checkStudentSwitch(@Field("school_id") int schoolId,
                                          @Field("student_id") int studentId,
                                          @Field("role_type") int roleType,
                                          @Field("class_id") int classId);

    @FormUrlEncoded
    @POST("teacher/v1.course/getCourseTeacherList")
    Observable<String> getCourseTeacherList(
            @Field("teacher_id") int teacher_id,
            @Field("role_type") int role_type,
            @Field("school_id") int school_id,
            @Field("status_type") String status_type,
            @Field("token") String token,
            @Field("check_status") String check_status
    );

    /**
     * 获取学生个信
     */
    @FormUrlEncoded
    @POST("studentapp/v1.home/getUserMessage")
    Observable<NoBodyBean> getStudentInfoUnanimous(@Field("student_id") int studentId,
                                                   @Field("school_id") int schoolId,
                                                   @Field("token") String accessToken);

    /**
     * 获取学生用户信息
     */
    @FormUrlEncoded
    @POST("studentapp/v1.user/getUserInfo")
    Observable<String> getStudentUserInfo(@Field("student_id") int studentId,
                                          @Field("user_id") int userId,
                                          @Field("school_id") int schoolId,
                                          @Field("token") String accessToken);

    /**
     * 获取教师选教材 我的课程的详细信息
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/get_course_selected_info")
    Observable<BaseObjectBean<OrderInfoBean>> getOrderInfo(
            @Field("teacher_id") int teacher_id,
            @Field("token") String accessToken,
            @Field("school_id") int school_id,
            @Field("course_teacher_id") String course_teacher_id
    );

    /**
     * 学生选教材首页列表
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/getOrderList")
    Observable<BaseObjectBean<StudentOrder<OrderType2>>> getOrderAll(@FieldMap Map<String, Object> map);

    /**
     * 获取学生的待领取教材列表
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/getOrderList")
    Observable<BaseObjectBean<StudentOrder<Ordered>>> getOrder1(@FieldMap Map<String, Object> map);

    /**
     * 学生获取自己的其他列表
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/getOrderList")
    Observable<BaseObjectBean<StudentOrder<Other>>> getOrder2(@FieldMap Map<String, Object> map);

    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/studentWxPay")
    Observable<BaseObjectBean<TempTextbookWxPayBean>> wxPay(@FieldMap Map<String, Object> map);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/cancelOrder")
    Observable<NoBodyBean> cancelOrder(@Field("school_id") int schoolId,
                                       @Field("token") String accessToken,
                                       @Field("student_id") int studentId,
                                       @Field("student_type") int studentType,
                                       @Field("order_base_id") int order_base_id,
                                       @Field("order_student_id") String order_student_id);

    /**
     * 教材选择页面获取老师信息
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getUserMessage")
    Observable<String> getTeacherInfoUnanimous(@Field("teacher_id") int teacherId,
                                               @Field("school_id") int schoolId,
                                               @Field("token") String accessToken);

    /**
     * 获取教师用户信息
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.user/getUserInfo")
    Observable<String> getTeacherUserInfo(@Field("teacher_id") int teacherId,
                                          @Field("user_id") int userId,
                                          @Field("school_id") int schoolId,
                                          @Field("token") String accessToken);

    /**
     * 教师选教材首页
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassifyBookList")
    Observable<BaseObjectBean<ClassifyBookBean>> getClassifyBookList(@FieldMap Map<String, Object> params);

    /**
     * 教材选择搜索
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.book/searchBook")
    Observable<BaseObjectBean<BookSelectBookParentBean>> searchClassifyBook(
            @FieldMap Map<String, Object> params);


    /**
     * 获取相关的详细信息
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getBookDetails")
    Observable<BaseObjectBean<TextbookSelectionCourseDetailsBean>> getCourseDetails(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("studentapp/v1.order/getOrderDetail")
    Observable<BaseArrayBean<OrderDetailBean>> getOrderDetail(@FieldMap Map<String, Object> params);

    /**
     * Result is parsed by Gson into NoBodyBean, so callers see only the outcome wrapper and no
     * payload object.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/getReceive")
    Observable<NoBodyBean> confirmBookReceive(@FieldMap Map<String, Object> params);

    /**
     * Sends presort_student_id as an int, while checkPayStatus sends a field of the same name as a
     * String; both produce the same decimal text on the wire.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/getToBackList")
    Observable<BaseObjectBean<ReturnBookBean>> getReturnBookCause(@Field("school_id") int schoolId,
                                                                  @Field("student_id") int studentId,
                                                                  @Field("class_id") int classId,
                                                                  @Field("presort_student_id") int presortStudentId,
                                                                  @Field("student_type") int studentType);

    /**
     * dictionary_id and notice are Strings, so passing null leaves either key out of the form
     * entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/submitBack")
    Observable<NoBodyBean> submitBack(@Field("school_id") int schoolId,
                                      @Field("student_id") int studentId,
                                      @Field("class_id") int classId,
                                      @Field("student_type") int studentType,
                                      @Field("dictionary_id") String dictionaryId,
                                      @Field("notice") String notice,
                                      @Field("presort_student_id") int presortStudentId);

    /**
     * Keyed by order_student_id, whereas checkPayStatus is keyed by presort_student_id; both
     * return raw text that the caller must parse itself.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/checkPrepayStatus")
    Observable<String> checkPrepayStatus(@Field("school_id") int schoolId,
                                         @Field("student_id") int studentId,
                                         @Field("student_type") int studentType,
                                         @Field("order_student_id") String orderStudentId);

    /**
     * Same school, student and student_type fields as checkPrepayStatus; only the final identifier
     * field differs.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/checkPayStatus")
    Observable<String> checkPayStatus(@Field("school_id") int schoolId,
                                      @Field("student_id") int studentId,
                                      @Field("student_type") int studentType,
                                      @Field("presort_student_id") String presortStudentId);

    /**
     * Unlike getCourseTeacherList, sends no role_type or check_status, only teacher, school,
     * status_type and token.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getMyAppointCourse")
    Observable<String> getMyAppointCourse(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("status_type") String statusType,
            @Field("token") String accessToken
    );

    /**
     * Returns raw text; the faculty ids that getRoomList and the search methods take as int must
     * be parsed out by the caller.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getOpenFacultyList")
    Observable<String> getOpenFacultyList(
            @Field("teacher_id") int teacherId,
            @Field("role_type") int roleType,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken
    );

    /**
     * course_teacher_id is a String here; a null value leaves the key out of the body.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getInitCourseClassList")
    Observable<String> getInitCourseClassList(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("course_teacher_id") String courseTeacherId,
            @Field("token") String accessToken
    );

    /**
     * Same teacher, role and school fields as getOpenFacultyList, plus faculty_id.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getRoomList")
    Observable<String> getRoomList(
            @Field("teacher_id") int teacherId,
            @Field("role_type") int roleType,
            @Field("school_id") int schoolId,
            @Field("faculty_id") int facultyId,
            @Field("token") String accessToken
    );

    /**
     * Shares its path with searchCourse; this variant also sends role_type, and page is an int, so
     * the caller keeps the page count.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSearchCourseList")
    Observable<String> getSearchCourseList(
            @Field("teacher_id") int teacherId,
            @Field("role_type") int roleType,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("faculty_id") int facultyId,
            @Field("room_id") int roomId,
            @Field("search_key") String searchKey,
            @Field("page") int page
    );

    /**
     * Same path and fields as getSearchCourseList except role_type, which is never sent from here.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSearchCourseList")
    Observable<String> searchCourse(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("faculty_id") int facultyId,
            @Field("room_id") int roomId,
            @Field("search_key") String searchKey,
            @Field("page") int page
    );

    /**
     * grade and keyword are Strings and are omitted when null; faculty_id and major_id, being int,
     * are always sent, even as 0.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getSearchClassList")
    Observable<String> getSearchClassList(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("faculty_id") int facultyId,
            @Field("major_id") int majorId,
            @Field("grade") String grade,
            @Field("keyword") String keyword
    );


    /**
     * Gson parses the answer into BaseObjectBodyBean. All four identifiers here are int, including
     * course_teacher_id, which other methods send as a String.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteClass")
    Observable<BaseObjectBodyBean> deleteClass(
            @Field("teacher_id") int teacher_id,
            @Field("course_class_id") int course_class_id,
            @Field("school_id") int school_id,
            @Field("course_teacher_id") int course_teacher_id,
            @Field("token") String token
    );

    /**
     * teacher_id is a String here, unlike the other teacher calls, so a null teacher id drops the
     * field instead of failing at the call site.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/editSchoolBookSum")
    Observable<BaseObjectBodyBean> submitClassOrderBookSun(
            @Field("teacher_id") String teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String token,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("book_id") int book_id,
            @Field("book_num") int book_num
    );

    /**
     * no_buy_users and buy_users travel as two String fields, so the caller does any joining of
     * several users into one value.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/editClassStudent")
    Observable<String> editClassStudent(
            @Field("teacher_id") int teacher_id,
            @Field("role_type") int role_type,
            @Field("school_id") int school_id,
            @Field("token") String token,
            @Field("course_class_id") String course_class_id,
            @Field("no_buy_users") String no_buy_users,
            @Field("buy_users") String buy_users
    );

    /**
     * Looks up classes by course_book_id as an int and returns them already parsed into
     * ManagerClassBean.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassListOfCourseBook")
    Observable<BaseObjectBean<ManagerClassBean>> getCourseDetailsClass(
            @Field("teacher_id") int teacher_id,
            @Field("course_book_id") int course_book_id,
            @Field("school_id") int school_id,
            @Field("token") String token
    );

    /**
     * course_class_id is a String, as in editClassStudent, which writes to the same class.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/getClassStudentList")
    Observable<String> getClassStudentList(
            @Field("teacher_id") int teacher_id,
            @Field("role_type") int role_type,
            @Field("school_id") int school_id,
            @Field("token") String token,
            @Field("course_class_id") String course_class_id
    );

    /**
     * Java overload of selectBook, told apart from the one below by its single map parameter; it
     * posts to the same path but parses the answer as a Gson JsonObject tree.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/selectBook")
    Observable<JsonObject> selectBook(
            @FieldMap Map<String, Object> map);

    /**
     * Its path has neither the v1. prefix nor the course segment used by the other teacher calls,
     * yet it still resolves under the same base address.
     */
    @FormUrlEncoded
    @POST("teacher/Course/teacher_book_edit")
    Observable<JsonObject> saveTeacherBookPostCampus(@FieldMap Map<String, Object> params);

    /**
     * book_type and ensure_delete are int, so each is always present in the body, as 0 when unset.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteBook")
    Observable<String> deleteBook(
            @Field("teacher_id") int teacher_id,
            @Field("school_id") int school_id,
            @Field("token") String token,
            @Field("course_teacher_id") int course_teacher_id,
            @Field("book_id") int book_id,
            @Field("book_type") int book_type,
            @Field("ensure_delete") int ensure_delete
    );

    /**
     * Sets teacher_sum for one course_book_id and returns the raw response text.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/editCourseBookTeacherSum")
    Observable<String> editCourseBookTeacherSum(
            @Field("teacher_id") int teacher_id,
            @Field("school_id") int school_id,
            @Field("token") String accessToken,
            @Field("course_book_id") int course_book_id,
            @Field("teacher_sum") int teacher_sum
    );

    /**
     * keyword is a String; a null keyword drops the field, so the request carries only teacher,
     * school and token.
     */
    @FormUrlEncoded
    @POST("teacherapp/v1.book/getPressList")
    Observable<String> pickerPressList(
            @Field("teacher_id") int teacher_id,
            @Field("school_id") int school_id,
            @Field("token") String token,
            @Field("keyword") String keyword
    );

    /**
     * Field-by-field overload of selectBook. The four ensure_ ints are always sent, while any of
     * the four String fields can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/selectBook")
    Observable<String> selectBook(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("book_id") String book_id,
            @Field("type") String type,
            @Field("ensure_type") int ensure_type,
            @Field("ensure_year") int ensure_year,
            @Field("ensure_book_new") int ensure_book_new,
            @Field("ensure_teacher_sum") int ensure_teacher_sum
    );

    /**
     * Map-based like saveTeacherBookPostCampus, so every entry in params becomes one form field
     * and none may be null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/book_add")
    Observable<JsonObject> addBook(@FieldMap Map<String, Object> params);

    /**
     * data is a single String field, so any structured content must already be serialised by the
     * caller.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/book_evaluate")
    Observable<String> evaluateBook(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("data") String data
    );


    /**
     * ensure is an int here, while noNeedBook and addClass send a field of the same name as a
     * String.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/declareCourse")
    Observable<String> declareCourse(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") int course_teacher_id,
            @Field("ensure") int ensure
    );

    /**
     * Shares course_teacher_id as a String with submitBook and applyReelection.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/deleteCourse")
    Observable<String> deleteCourse(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id
    );



    /**
     * ensure_same and ensure_not are always sent as ints; from_type is a String that is omitted
     * when null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/submitBook")
    Observable<String> submitBook(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("ensure_same") int ensure_same,
            @Field("ensure_not") int ensure_not,
            @Field("from_type") String from_type
    );

    /**
     * The only teacher call here that also sends user_id alongside teacher_id.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/applyReelection")
    Observable<String> applyReelection(
            @Field("teacher_id") int teacherId,
            @Field("user_id") int userId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("remark") String remark
    );

    /**
     * remark and ensure are both Strings, so either can be left out by passing null.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/noNeedBook")
    Observable<String> noNeedBook(
            @Field("teacher_id") int teacherId,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("remark") String remark,
            @Field("ensure") String ensure
    );

    /**
     * class_ids is a single String, so several class ids must be joined by the caller before the
     * call.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/addClass")
    Observable<String> addClass(
            @Field("teacher_id") int teacherId,
            @Field("role_type") int role_type,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_teacher_id") String course_teacher_id,
            @Field("course_book_id") String course_book_id,
            @Field("class_ids") String class_ids,
            @Field("ensure") String ensure
    );

    /**
     * class_sum is an int and is always sent; course_class_id is the String used by the other
     * class-level calls.
     */
    @FormUrlEncoded
    @POST("teacher/v1.course/app_course_class_num_edit")
    Observable<String> changeClassCount(
            @Field("teacher_id") int teacherId,
            @Field("role_type") int role_type,
            @Field("school_id") int schoolId,
            @Field("token") String accessToken,
            @Field("course_class_id") String course_class_id,
            @Field("class_sum") int class_sum
    );

    /**
     * The two course-class id lists and the teacher list are each sent as one String field; the
     * result is raw text for the caller to parse.
     */
    @FormUrlEncoded
    @POST("studentapp/v1.order/submitOrder")
    Observable<String> submitStudentOrder(
            @Field("school_id") int schoolId,
            @Field("student_id") int studentId,
            @Field("student_type") int studentType,
            @Field("course_class_ids") String course_class_ids,
            @Field("un_course_class_ids") String un_course_class_ids,
            @Field("unneed_teacher_ids") String unneed_teacher_ids
    );

}
