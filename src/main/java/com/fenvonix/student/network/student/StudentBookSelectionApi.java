/*
 * Requests the student textbook switch check, the textbook list and the order submission, and
 * stores each successful reply in a bean that callers read back through the getters. Each request
 * method builds an Observable from the inherited selectionService on the IO scheduler, observes it
 * on the main thread, and passes it to toSubscribe with the caller's code. When "error" is "200",
 * onRequestSuccess parses the data node before mResult hears of success. Any other value reaches
 * mResult as an error carrying the server's message and code. Parse failures and stream errors
 * reach mResult as code 400, and the subscription is disposed when the owning lifecycle reaches
 * ON_DESTROY.
 */
package com.fenvonix.student.network.student;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.fenvonix.student.bean.bookselect.student.StudentSelectBean;
import com.fenvonix.student.bean.bookselect.student.StudentSubmitOrderBean;
import com.fenvonix.student.bean.bookselect.student.StudentSwitchBean;
import com.fenvonix.student.network.BaseRequestApi;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.app.RequestAppCode;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

/**
 * 网络请求类
 */
public class StudentBookSelectionApi extends BaseRequestApi {

    /**
     * Null until a STUDENT_TEXTBOOK_LIST request succeeds; later successes replace it, and the
     * next two fields follow the same rule with their own codes.
     */
    private StudentSelectBean studentSelectBean;
    private StudentSubmitOrderBean submitOrderBean;
    private StudentSwitchBean studentSwitchBean;

    public StudentBookSelectionApi(Context context, INetResult result) {
        super(context, result);
    }

    /**
     * Chooses the bean type from the request code alone. A code not listed here is still reported
     * as success, and no bean changes.
     */
    @Override
    public void onRequestSuccess(JsonNode data, int requestCode) throws IOException {
        if (requestCode == RequestAppCode.STUDENT_TEXTBOOK_LIST) {
            studentSelectBean = JsonNodeUtil.node2pojo(data, StudentSelectBean.class);
        } else if (requestCode == RequestAppCode.CHECK_STUDENT_SWITCH) {
            studentSwitchBean = JsonNodeUtil.node2pojo(data, StudentSwitchBean.class);
        } else if (requestCode == RequestAppCode.SUBMIT_STUDENT_TEXTBOOK) {
            submitOrderBean = JsonNodeUtil.node2pojo(data, StudentSubmitOrderBean.class);
        }
    }


    /**
     * The caller must pass CHECK_STUDENT_SWITCH as requestCode for the reply to land in
     * studentSwitchBean.
     */
    public void checkStudentSwitch(int requestCode, int schoolId, int studentId, int roleType, int classId) {
        Observable<String> observable = selectionService.checkStudentSwitch(schoolId, studentId, roleType, classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * Needs STUDENT_TEXTBOOK_LIST as requestCode for the reply to fill studentSelectBean.
     */
    public void getTextbookList(int requestCode, int schoolId, int studentId, int roleType, int classId, int studentType) {
        Observable<String> observable = selectionService.getTextbookList(schoolId, studentId, roleType, classId, studentType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }
    /**
     * The three id lists are plain Strings passed to the service unchanged; with
     * SUBMIT_STUDENT_TEXTBOOK the reply fills submitOrderBean.
     */
    public void submitTextBook(int requestCode, int schoolId, int studentId, int studentType, String courseClassIds, String unCourseClassIds, String unneedTeacherIds) {
        Observable<String> observable = selectionService.submitStudentOrder(schoolId, studentId, studentType, courseClassIds, unCourseClassIds, unneedTeacherIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }
    public StudentSelectBean getStudentSelectBean() {
        return studentSelectBean;
    }


    public StudentSwitchBean getStudentSwitchBean() {
        return studentSwitchBean;
    }


    public StudentSubmitOrderBean getSubmitOrderBean() {
        return submitOrderBean;
    }


    //---------------------------订阅方法---------------------------

    private void toSubscribe(Observable<String> observable, final int REQUEST_CODE) {
        observable.to(bindAutoDispose()).subscribe(new Observer<String>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull String bean) {
                // Decides which exceptions the catch may still report. It becomes true just before
                // mResult is called, so one reply never yields two callbacks.
                boolean delivered = false;
                try {
                    JsonNode jsonNode = JsonNodeUtil.handleResult(bean);
                    String error = jsonNode.findValue("error").asText();
                    if (error.equals("200")) {
                        onRequestSuccess(jsonNode.findValue("data"), REQUEST_CODE);//请求成功
                        // Set only after the bean is stored, so an IOException from node2pojo
                        // still counts as undelivered and is reported as 400.
                        delivered = true;
                        mResult.onRequestSuccess(REQUEST_CODE);
                    } else {
                        // This class reads the server text from "message". If that field is
                        // missing, findValue returns null and asText throws before delivered is
                        // set, so the reply becomes the 400 error.
                        String message = jsonNode.findValue("message").asText();
                        // Parsed before delivered is set: an error value of "abc" throws
                        // NumberFormatException and is reported as 400 "请求失败" rather than with the
                        // server's own code.
                        int code = Integer.parseInt(error);
                        delivered = true;
                        mResult.onRequestError(REQUEST_CODE, message, code, jsonNode.findPath("data").toString());
                    }
                } catch (Exception e) {
                    // A parse exception is reported through onRequestError with code 400; an
                    // exception thrown by the listener itself is only printed.
                    e.printStackTrace();
                    if (!delivered) {
                        mResult.onRequestError(REQUEST_CODE, "请求失败", 400, "");
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Stream errors are printed and forwarded to mResult with code 400.
                disposable.dispose();
                e.printStackTrace();
                mResult.onRequestError(REQUEST_CODE, "请求失败", 400, "");
            }

            @Override
            public void onComplete() {
                // Disposes through the Disposable kept from onSubscribe once the single reply
                // stream ends.
                disposable.dispose();
            }
        });
    }

    /**
     * Casts mContext to LifecycleOwner, so building this class with a non-lifecycle context fails
     * with ClassCastException when the first request subscribes.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(((LifecycleOwner) mContext), Lifecycle.Event.ON_DESTROY));
    }

}
