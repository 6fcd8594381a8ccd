/*
 * Wraps the teacher textbook-selection endpoints of selectionService. Each public request method
 * builds an Observable<String> for one endpoint and passes it, with a request code chosen by the
 * caller, to toSubscribe. toSubscribe ties the subscription to the host's ON_DESTROY event and
 * unwraps the response envelope. When the envelope's "error" field is "200", it hands the "data"
 * node to onRequestSuccess, which parses it into the field that matches the request code. The
 * listener mResult is then given the request code and reads the parsed value back through the
 * getters; other envelopes, unparseable responses and stream errors go to mResult.onRequestError
 * instead.
 */
package com.fenvonix.student.network.teacher;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.fenvonix.student.bean.AddClassResultBean;
import com.fenvonix.student.data.bean.ClassDetailBean;
import com.fenvonix.student.bean.SearchCourseBean;
import com.fenvonix.student.bean.TeacherCourseBean;
import com.fenvonix.student.bean.TeacherSwitch;
import com.drarero.model.TextBookSelectClassItemBean;
import com.fenvonix.student.bean.bookselect.DeclareCourseResultBean;
import com.fenvonix.student.bean.bookselect.NoBuyBookResult;
import com.fenvonix.student.bean.bookselect.PickerPressBean;
import com.fenvonix.student.bean.bookselect.SelectBookResultBean;
import com.fenvonix.student.bean.bookselect.SelectFacultyBean;
import com.fenvonix.student.bean.bookselect.SelectRoomBean;
import com.drarero.model.SubmitBookResultBean;
import com.fenvonix.student.bean.bookselect.TeacherAppointCourseBean;
import com.fenvonix.student.network.BaseRequestApi;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.app.RequestAppCode;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Parsed results live in per-request fields that every request shares. Each successful request of
 * a given code overwrites that code's field, and fields for other codes keep their last value. The
 * bean a response is parsed into is chosen by the request code the caller passes, not by the
 * endpoint method that was called. So calling pickerPressList with RequestAppCode.PICKER_PRESS
 * fills pickerPressBeans, while the same call with an unmatched code stores nothing.
 */
public class RequestBookSelectionApi extends BaseRequestApi {
    //专业列表实体类
    private List<SelectFacultyBean> selectFacultyBeans;
    //课程结构空间列表实体类
    private List<SelectRoomBean> selectRoomBeans;
    //搜索课程列表实体类
    private SearchCourseBean searchCourseBean;
    //我要开课，查询开课的课程列表数据
    private TeacherCourseBean teacherCourseBean;
    //开课通知确认，列出来的班级的列表数据
    private List<ClassDetailBean> classDetailBeans;
    //添加完成课程后的数据
    private AddClassResultBean addClassResultBean;
    //是否具有选书的权限的对象
    private TeacherSwitch teacherSwitch;
    //提交数据的后的实体类
    private SubmitBookResultBean submitBookResultBean;
    //确认开课，选择课程名称课程号班级后，展开列出班级的列表数据
    private List<TextBookSelectClassItemBean> courseSearchClassBeans;
    //出版社的列表数据
    private List<PickerPressBean> pickerPressBeans;
    //申报课程的结果对象
    private DeclareCourseResultBean declareCourseResultBean;
    //提交教材时，返回的结果对象
    private SelectBookResultBean selectBookResultBean;
    //提交无需配书，返回的数据的对象
    private NoBuyBookResult noBuyBookResult;
    //已申请选书的课程列表数据
    private TeacherAppointCourseBean appointCourseBean;
    //修改某门课的班级数时，获取班级列表的数据
    private List<TextBookSelectClassItemBean> originalClassList;
    //is_set_school_book 是否为 1
    private boolean showManagerOrderByNum;

    /**
     * The context must also be a LifecycleOwner, because bindAutoDispose casts mContext to one on
     * every request; otherwise each request method throws ClassCastException before anything is
     * subscribed.
     */
    public RequestBookSelectionApi(Context context, INetResult iNetResult) {
        super(context, iNetResult);
    }

    /**
     * Called from onNext with the envelope's "data" node, and only after "error" equals "200" and
     * the code is not CHANGE_CLASS_COUNT. A request code that matches no branch leaves every field
     * untouched, but the caller still gets mResult.onRequestSuccess. Anything thrown here is
     * caught in onNext and reported as onRequestError with code 400.
     */
    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if (requestCode == RequestAppCode.CHECK_TEACHER_SWITCH) {
            //判断老师的选书状态
            teacherSwitch = JsonNodeUtil.node2pojo(result, TeacherSwitch.class);
        } else if (requestCode == RequestAppCode.OPEN_FACULTY_LIST) {
            //我要开课，获取专业列表
            selectFacultyBeans = JsonNodeUtil.node2pojoList(result, SelectFacultyBean.class);
        } else if (requestCode == RequestAppCode.OPEN_ROOM_LIST) {
            //我要开课，获取课程结构空间列表
            selectRoomBeans = JsonNodeUtil.node2pojoList(result, SelectRoomBean.class);
        } else if (requestCode == RequestAppCode.OPEN_COURSE_LIST) {
            //我要开课，课程查询
            searchCourseBean = JsonNodeUtil.node2pojo(result, SearchCourseBean.class);
        } else if (requestCode == RequestAppCode.COURSE_TEACHER_LIST) {
            //查询开课的课程，获取已经开课的课程的列表数据
            teacherCourseBean = JsonNodeUtil.node2pojo(result, TeacherCourseBean.class);
        } else if (requestCode == RequestAppCode.CLASS_STUDENT_LIST) {
            //开课通知，开课确认，得到班级列表数据
            classDetailBeans = JsonNodeUtil.node2pojoList(result.findValue("list"), ClassDetailBean.class);
        } else if (requestCode == RequestAppCode.ADD_CLASS) {
            //添加班级，获取返回的详细数据
            addClassResultBean = JsonNodeUtil.node2pojo(result, AddClassResultBean.class);
        } else if (requestCode == RequestAppCode.SUBMIT_COURSE_BOOK) {
            //提交已申请的教材
            submitBookResultBean = JsonNodeUtil.node2pojo(result, SubmitBookResultBean.class);
        } else if (requestCode == RequestAppCode.PICKER_CLASS) {
            //确认开课，选择课程名称课程号班级后，展开列出班级的列表数据
            courseSearchClassBeans = classList(result.findValue("list"));
        } else if (requestCode == RequestAppCode.PICKER_PRESS) {
            //获取出版社列表数据
            pickerPressBeans = JsonNodeUtil.node2pojoList(result.findValue("list"), PickerPressBean.class);
        } else if (requestCode == RequestAppCode.DECLARE_COURSE) {
            //申报课程后的返回结果
            declareCourseResultBean = JsonNodeUtil.node2pojo(result, DeclareCourseResultBean.class);
        } else if (requestCode == RequestAppCode.SELECT_BOOK) {
            //提交教材后的返回数据
            selectBookResultBean = JsonNodeUtil.node2pojo(result, SelectBookResultBean.class);
        } else if (requestCode == RequestAppCode.NO_BUY_BOOK) {
            //提交无需配书后获取的结果数据
            noBuyBookResult = JsonNodeUtil.node2pojo(result, NoBuyBookResult.class);
        } else if (requestCode == RequestAppCode.APPOINT_COURSE) {
            //已经申请选书的课程列表
            appointCourseBean = JsonNodeUtil.node2pojo(result, TeacherAppointCourseBean.class);
        } else if (requestCode == RequestAppCode.INIT_CLASS) {
            //已申请选书的课程列表>修改班级点击后，获取班级列表
            originalClassList = classList(result.findValue("list"));
            // Both values for INIT_CLASS come from the same data node: the list under "list" and
            // the flag under "is_set_school_book". The Integer is unboxed for the comparison, so 1
            // gives true and any other number gives false.
            showManagerOrderByNum = JsonNodeUtil.node2pojo(result.findValue("is_set_school_book"), Integer.class) == 1;
        }
    }

    /**
     * 检查教师状态
     *
     * @param requestCode 请求码
     * @param user_id     用户 ID
     * @param school_id   学校 ID
     **/
    public void checkTeacherInfoUnanimous(int requestCode, int user_id, int school_id) {
        // Unlike most methods here, no subscribeOn/observeOn is applied, so the callbacks run on
        // whatever scheduler the returned observable already uses. The trailing "1" is a fixed
        // argument sent on every call.
        Observable<String> observable = selectionService.getTeacherInfoUnanimous(user_id, school_id, "1");
        toSubscribe(observable, requestCode);
    }


    /**
     * 权限检查接口
     *
     * @param requestCode 请求码
     * @param user_id     用户 ID
     * @param role_type   角色类型
     * @param school_id   学校 ID
     **/
    public void checkTeacherSwitch(int requestCode, int user_id, int role_type, int school_id) {
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers onNext there. Field writes in onRequestSuccess and the mResult callbacks
        // therefore happen on the UI thread.
        Observable<String> observable = selectionService.checkTeacherSwitch(user_id, role_type, school_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 我要开课，获取课程列表
     **/
    public void getCourseTeacherList(int requestCode, int user_id, int role_type, int school_id, String act, String token, String course_type) {
        // act, token and course_type are passed to the endpoint as given. When the caller uses
        // COURSE_TEACHER_LIST, the reply lands in teacherCourseBean.
        Observable<String> observable = selectionService.getCourseTeacherList(user_id, role_type, school_id, act, token, course_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    public void getOpenFacultyList(int requestCode, int user_id, int role_type, int school_id, String token) {
        Observable<String> observable = selectionService.getOpenFacultyList(user_id, role_type, school_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    public void getOpenRoomList(int requestCode, int user_id, int role_type, int school_id, int faculty_id, String token) {
        Observable<String> observable = selectionService.getRoomList(user_id, role_type, school_id, faculty_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 查询配书数及班级学生
     **/
    public void getClassStudentList(int requestCode, int user_id, int role_type, int school_id, String token, String course_class_id) {
        // With CLASS_STUDENT_LIST, only the "list" found inside data is parsed into
        // classDetailBeans.
        Observable<String> observable = selectionService.getClassStudentList(user_id, role_type, school_id, token, course_class_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 修改班级学生配书数
     **/
    public void changeClassCount(int requestCode, int user_id, int role_type, int school_id, String token, String course_class_id, int class_sum) {
        // No scheduler operators are applied here either. Its data is skipped only when the caller
        // passes RequestAppCode.CHANGE_CLASS_COUNT; with any other code, onRequestSuccess still
        // runs on the data node.
        Observable<String> observable = selectionService.changeClassCount(user_id, role_type, school_id, token, course_class_id, class_sum);
        toSubscribe(observable, requestCode);
    }

    /**
     * 编辑班级学生无需配书学生学号或配书学生学号
     **/
    public void editClassStudent(int requestCode, int user_id, int role_type, int school_id, String token, String course_class_id, String no_buy_users, String buy_users) {
        Observable<String> observable = selectionService.editClassStudent(user_id, role_type, school_id, token, course_class_id, no_buy_users, buy_users)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 添加班级
     **/
    public void addClass(int requestCode, int user_id, int role_type, int school_id, String token, String course_teacher_id, String course_book_id, String class_ids, String ensure) {
        // With ADD_CLASS, the data node is parsed into addClassResultBean for the caller to read
        // after success.
        Observable<String> observable = selectionService.addClass(user_id, role_type, school_id, token, course_teacher_id, course_book_id, class_ids, ensure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    public void editCourseBookTeacherSum(int requestCode, int user_id, int school_id, String token, int course_book_id, int teacher_sum) {
        Observable<String> observable = selectionService.editCourseBookTeacherSum(user_id, school_id, token, course_book_id, teacher_sum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 删除书
     **/
    public void deleteBook(int requestCode, int user_id, int school_id, String token, int course_teacher_id, int book_id, int book_type, int ensure_delete) {
        Observable<String> observable = selectionService.deleteBook(user_id, school_id, token, course_teacher_id, book_id, book_type, ensure_delete)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 提交
     **/
    public void submitBook(int requestCode, int user_id, int school_id, String token, String course_teacher_id, int ensure_same, int ensure_not) {
        // A fixed "2" is appended after the two ensure flags. With SUBMIT_COURSE_BOOK, the reply
        // fills submitBookResultBean.
        Observable<String> observable = selectionService.submitBook(user_id, school_id, token, course_teacher_id, ensure_same, ensure_not, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * With PICKER_CLASS, the rows under "list" go through classList into courseSearchClassBeans.
     */
    public void getSearchClassList(int requestCode, int user_id, int school_id, String token, int faculty_id, int major_id, String grade, String search_key) {
        Observable<String> observable = selectionService.getSearchClassList(user_id, school_id, token, faculty_id, major_id, grade, search_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 提交无需配书
     **/
    public void noNeedBook(int requestCode, int user_id, int school_id, String token, String course_teacher_id, String remark, String ensure) {
        // With NO_BUY_BOOK, the reply is parsed into noBuyBookResult.
        Observable<String> observable = selectionService.noNeedBook(user_id, school_id, token, course_teacher_id, remark, ensure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    public void deleteCourse(int requestCode, int user_id, int school_id, String token, String course_teacher_id) {
        Observable<String> observable = selectionService.deleteCourse(user_id, school_id, token, course_teacher_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    public void evaluateBook(int requestCode, int user_id, int school_id, String token, String data) {
        Observable<String> observable = selectionService.evaluateBook(user_id, school_id, token, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 出版社搜索
     **/
    public void pickerPressList(int requestCode, int user_id, int school_id, String token, String search_key) {
        // With PICKER_PRESS, the "list" inside data becomes pickerPressBeans.
        Observable<String> observable = selectionService.pickerPressList(user_id, school_id, token, search_key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 课程搜索
     **/
    public void searchCourse(int requestCode, int user_id, int school_id, String token, int faculty_id, int room_id, String search_key, int page) {
        // page is passed through unchanged. With OPEN_COURSE_LIST, each reply replaces
        // searchCourseBean rather than adding to it.
        Observable<String> observable = selectionService.searchCourse(user_id, school_id, token, faculty_id, room_id, search_key, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 申报
     **/
    public void declareCourse(int requestCode, int user_id, int school_id, String token, int course_teacher_id, int ensure) {
        // With DECLARE_COURSE, the reply fills declareCourseResultBean.
        Observable<String> observable = selectionService.declareCourse(user_id, school_id, token, course_teacher_id, ensure)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 选择
     **/
    public void selectBook(int requestCode, int user_id, int school_id, String token, String course_teacher_id, String book_id, String type, int ensure_type, int ensure_year, int ensure_book_new, int ensure_teacher_sum) {
        // The four ensure_* ints are forwarded as separate arguments. With SELECT_BOOK, the reply
        // fills selectBookResultBean.
        Observable<String> observable = selectionService.selectBook(user_id, school_id, token, course_teacher_id, book_id, type, ensure_type, ensure_year, ensure_book_new, ensure_teacher_sum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 重选
     *
     * @param requestCode
     * @param user_id
     * @param school_id
     * @param token
     * @param course_teacher_id
     * @param remark
     */
    public void applyReelection(int requestCode, int user_id, int school_id, String token, String course_teacher_id, String remark) {
        // user_id is supplied for both of the first two service arguments.
        Observable<String> observable = selectionService.applyReelection(user_id, user_id, school_id, token, course_teacher_id, remark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 获取我的开课列表
     **/
    public void getMyAppointCourse(int requestCode, int user_id, int school_id, String status_type, String token) {
        // With APPOINT_COURSE, the reply is parsed into appointCourseBean.
        Observable<String> observable = selectionService.getMyAppointCourse(user_id, school_id, status_type, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * Paired with INIT_CLASS, a success sets both originalClassList and showManagerOrderByNum.
     */
    public void getInitCourseClassList(int requestCode, int user_id, int school_id, String course_teacher_id, String token) {
        Observable<String> observable = selectionService.getInitCourseClassList(user_id, school_id, course_teacher_id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * The getters return whatever the last matching success stored, and null before any such
     * success. They should be read inside or after mResult.onRequestSuccess for the same request
     * code.
     */
    public List<SelectFacultyBean> getSelectFacultyBeans() {
        return selectFacultyBeans;
    }

    public List<SelectRoomBean> getSelectRoomBeans() {
        return selectRoomBeans;
    }

    public SearchCourseBean getSearchCourseBean() {
        return searchCourseBean;
    }

    public TeacherCourseBean getTeacherCourseBean() {
        return teacherCourseBean;
    }

    public List<ClassDetailBean> getClassDetailBeans() {
        return classDetailBeans;
    }

    public AddClassResultBean getAddClassResultBean() {
        return addClassResultBean;
    }

    public TeacherSwitch getTeacherSwitch() {
        return teacherSwitch;
    }

    public SubmitBookResultBean getSubmitBookResultBean() {
        return submitBookResultBean;
    }

    /**
     * May be an empty list when data had no "list", or null if "list" was a JSON null (see
     * classList).
     */
    public List<TextBookSelectClassItemBean> getCourseSearchClassBeans() {
        return courseSearchClassBeans;
    }

    public List<PickerPressBean> getPickerPressBeans() {
        return pickerPressBeans;
    }

    public SelectBookResultBean getSelectBookResultBean() {
        return selectBookResultBean;
    }

    public DeclareCourseResultBean getDeclareCourseResultBean() {
        return declareCourseResultBean;
    }

    public NoBuyBookResult getNoBuyBookResult() {
        return noBuyBookResult;
    }

    public TeacherAppointCourseBean getAppointCourseBean() {
        return appointCourseBean;
    }

    /**
     * Same source rules as getCourseSearchClassBeans, filled only by INIT_CLASS.
     */
    public List<TextBookSelectClassItemBean> getOriginalClassList() {
        return originalClassList;
    }

    /**
     * Stays false until an INIT_CLASS success, and keeps its last value afterwards.
     */
    public boolean isShowManagerOrderByNum() {
        return showManagerOrderByNum;
    }

    /**
     * Subscribes the request with lifecycle-bound disposal and turns its single string reply into
     * exactly one listener call. A reply ends in onRequestSuccess or onRequestError, and a stream
     * error ends in onRequestError.
     */
    private void toSubscribe(Observable<String> observable, final int requestCode) {
        observable
                .to(bindAutoDispose())
                .subscribe(new Observer<String>() {
                    // Captured in onSubscribe so that onError and onComplete can dispose the
                    // subscription explicitly.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(String result) {
                        // Set just before a listener call, so that an exception thrown by that
                        // listener does not trigger a second, contradictory onRequestError from
                        // the catch block.
                        boolean delivered = false;
                        try {
                            // handleResult turns the raw string into a tree. A failure here skips
                            // both listener calls in the try, so the catch reports code 400.
                            JsonNode jsonNode = JsonNodeUtil.handleResult(result);
                            // Jackson's findValue returns null when no "error" field exists, so
                            // asText throws NullPointerException. That envelope is then reported
                            // through the catch with code 400.
                            String errorCode = jsonNode.findValue("error").asText();
                            // The comparison is on the text of the error field.
                            // {"error":"200","data":{...}} takes the success path, while
                            // {"error":"500","message":"m"} reaches onRequestError(requestCode,
                            // "m", 500, dataText).
                            if (errorCode.equals("200")) {
                                if (requestCode != RequestAppCode.CHANGE_CLASS_COUNT) {
                                    // 请求码为140的不需要解析数据
                                    onRequestSuccess(jsonNode.findValue("data"), requestCode);
                                }
                                delivered = true;
                                // Called after onRequestSuccess has stored the parsed field, so
                                // the listener can already read it through the getters.
                                mResult.onRequestSuccess(requestCode);
                            } else {
                                // A missing "message" field makes findValue return null and asText
                                // throw. The catch then reports code 400 with the generic text
                                // instead of the server's error code.
                                String message = jsonNode.findValue("message").asText();
                                // The error code must be numeric. A value such as "abc" makes
                                // parseInt throw, and the catch below reports it with code 400.
                                // findPath returns a missing node rather than
                                // null, so toString works even when "data" is absent.
                                int code = Integer.parseInt(errorCode);
                                delivered = true;
                                // The last argument is the data node serialised as JSON text, so
                                // the listener can inspect error details itself.
                                mResult.onRequestError(requestCode, message, code, jsonNode.findPath("data").toString());
                            }
                        } catch (Exception e) {
                            // A parse exception is reported through onRequestError with code 400;
                            // an exception thrown by the listener itself is only printed.
                            e.printStackTrace();
                            // After a listener call has run, the exception is only printed; before
                            // one, the request still gets a single error callback.
                            if (!delivered) {
                                mResult.onRequestError(requestCode, "请求失败", 400, "");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors are printed and forwarded to mResult with code 400.
                        disposable.dispose();
                        e.printStackTrace();
                        // The fixed message and code 400 are the same values the catch in onNext
                        // uses, so listeners see one shape for both kinds of failure.
                        mResult.onRequestError(requestCode, "请求失败", 400, "");
                    }

                    @Override
                    public void onComplete() {
                        // Disposal on completion releases the lifecycle binding immediately rather
                        // than waiting for ON_DESTROY.
                        disposable.dispose();
                    }
                });
    }

    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // AndroidLifecycleScopeProvider disposes the subscription when mContext's lifecycle
        // reaches ON_DESTROY, so no callbacks arrive after the host is destroyed. Each call builds
        // a new converter from the current mContext.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mContext, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * The class rows are read with Gson, which takes the bean's JSON names (class_id, class_name...).
     */
    private static List<TextBookSelectClassItemBean> classList(JsonNode list) {
        // A data node without "list" makes findValue return null, and an empty list is stored
        // instead of null.
        if (list == null) {
            return new ArrayList<>();
        }
        // The Jackson node is serialised back to JSON text so that Gson can parse it. A "list" of
        // two objects yields two items, and a JSON null "list" makes fromJson return null rather
        // than an empty list.
        return GsonFactory.getSingletonGson().fromJson(list.toString(), new TypeToken<List<TextBookSelectClassItemBean>>() {
        }.getType());
    }
}
