/*
 * Sends the teacher, student and third-party login requests and turns each successful JSON reply
 * into a bean that callers read back through the getters. Every request method builds an
 * Observable from the inherited apiService, runs the network call on the IO scheduler, delivers
 * the result on the main thread, and hands it to toSubscribe along with the caller's request code.
 * toSubscribe checks the reply's "error" field. On "200" it first lets onRequestSuccess store the
 * data node in the matching field, and only then notifies mResult, so a getter called from that
 * callback already sees the new bean. Other codes, exceptions and stream errors reach mResult as
 * errors or failures, and each subscription is disposed once the owning lifecycle reaches
 * ON_DESTROY.
 */
package com.fenvonix.student.network.app;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.fenvonix.student.bean.login.StudentLoginBean;
import com.fenvonix.student.bean.login.TeacherLoginBean;
import com.fenvonix.student.bean.login.ThirdPartyBean;
import com.fenvonix.student.network.BaseRequestApi;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.util.JsonNodeUtil;
import com.fasterxml.jackson.databind.JsonNode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

public class RequestApi extends BaseRequestApi {

    /**
     * Null until a request with TEACHER_LOGIN succeeds; each later success replaces it, and the
     * same holds for the two fields below with their own codes.
     */
    private TeacherLoginBean teacherLoginBean;                  //教师登录bean
    private StudentLoginBean studentLoginBean;                  //学生登录bean
    private ThirdPartyBean thirdPartyBean;                      //第三方登陆bean

    public RequestApi(Context context, INetResult result) {
        super(context, result);
    }

    /**
     * Chooses the bean type from the request code alone. A code not listed here is still reported
     * to mResult as success, but no bean is stored. An IOException from node2pojo is caught in
     * toSubscribe and turned into onRequestFailed.
     */
    @Override
    public void onRequestSuccess(JsonNode data, int requestCode) throws IOException {
        if (requestCode == RequestAppCode.TEACHER_LOGIN) {
            teacherLoginBean = JsonNodeUtil.node2pojo(data, TeacherLoginBean.class);
        } else if (requestCode == RequestAppCode.STUDENT_LOGIN) {
            studentLoginBean = JsonNodeUtil.node2pojo(data, StudentLoginBean.class);
        } else if (requestCode == RequestAppCode.THIRD_LOGIN) {
            thirdPartyBean = JsonNodeUtil.node2pojo(data, ThirdPartyBean.class);
        }
    }

    /**
     * 教师登录
     *
     * @param requestCode  请求码
     */
    public void teacherLogin(int requestCode, String mobile, String password, String role_type) {
        // The request code passes through unchanged, so the caller must give
        // RequestAppCode.TEACHER_LOGIN for the reply to land in teacherLoginBean.
        Observable<String> observable = apiService.teacherLoginNew(mobile, password, role_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }

    /**
     * 教师登录（指定学校）
     *
     * @param requestCode  请求码
     */
    public void teacherLogin(int requestCode, String mobile, String password, String role_type, int school_id) {
        // Same call as the overload above plus school_id; the parsed reply goes to the same field
        // when TEACHER_LOGIN is used.
        Observable<String> observable = apiService.teacherLoginNew(mobile, password, role_type, school_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 学生登录
     *
     * @param requestCode  请求码
     */
    public void studentLogin(int requestCode, String mobile, String password, String role_type) {
            // Needs STUDENT_LOGIN as requestCode for the reply to fill studentLoginBean; the
            // overload below adds school_id and parses the same way.
            Observable<String> observable = apiService.studentLoginNew(mobile, password, role_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            toSubscribe(observable, requestCode);
    }

    /**
     * 学生登录（指定学校）
     *
     * @param requestCode  请求码
     */
    public void studentLogin(int requestCode, String mobile, String password, String role_type, int school_id) {
        Observable<String> observable = apiService.studentLoginNew(mobile, password, role_type, school_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    /**
     * 第三方登陆
     *
     * @param map          参数
     * @param requestCode  请求码
     */
    public void thirdPartyLogin(int requestCode, HashMap<String, Object> map) {
        // The map is handed to the service as is; with THIRD_LOGIN as requestCode the reply fills
        // thirdPartyBean.
        Observable<String> observable = apiService.thirdPartyLoginNew(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        toSubscribe(observable, requestCode);
    }


    //-------------------------get bean----------------------------

    public TeacherLoginBean getTeacherLoginBean() {
        // Set before mResult.onRequestSuccess runs, so reading it inside that callback returns the
        // reply just received.
        return teacherLoginBean;
    }

    public StudentLoginBean getStudentLoginBean() {
        return studentLoginBean;
    }

    public ThirdPartyBean getThirdPartyBean() {
        return thirdPartyBean;
    }


    //---------------------------订阅方法---------------------------

    private void toSubscribe(Observable<String> observable, final int REQUESTCODE) {
        // bindAutoDispose casts mContext to LifecycleOwner, so subscribing throws
        // ClassCastException when the context is not one.
        observable.to(bindAutoDispose()).subscribe(new Observer<String>() {
            private Disposable disposable;

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull String bean) {
                try {
                    JsonNode jsonNode = JsonNodeUtil.handleResult(bean);
                    // Jackson's findValue returns null when there is no "error" field, so asText
                    // throws and the catch reports onRequestFailed. Comparing text lets both a
                    // numeric 200 and the string "200" pass.
                    String error = jsonNode.findValue("error").asText();
                    if (error.equals("200")) {
                        onRequestSuccess(jsonNode.findValue("data"), REQUESTCODE);//请求成功
                        // Runs only after onRequestSuccess has stored the bean, which keeps the
                        // getters current for the listener.
                        mResult.onRequestSuccess(REQUESTCODE);
                    }else{
                        // This class reads the server text from "msg".
                        String message = jsonNode.findValue("msg").asText();
                        // parseInt runs before the listener is called, so an error value like
                        // "abc" throws NumberFormatException and ends in onRequestFailed instead.
                        mResult.onRequestError(REQUESTCODE, message,
                                Integer.parseInt(error), jsonNode.findPath("data").toString());
                    }
                } catch (Exception e) {
                    // The catch also covers exceptions thrown from inside mResult's callbacks, so
                    // a listener that throws in onRequestSuccess is then also sent
                    // onRequestFailed.
                    Log.e("wwl","异常 " + e + "原因:" + e.getMessage());
                    e.printStackTrace();
                    mResult.onRequestFailed();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Uses the Disposable saved in onSubscribe, then reports code 400 with a fixed
                // message and empty data.
                disposable.dispose();
                e.printStackTrace();
                mResult.onRequestError(REQUESTCODE, "请求失败", 400, "");
            }

            @Override
            public void onComplete() {
                disposable.dispose();
            }
        });
    }

    /**
     * Ties a subscription to mContext's lifecycle so it is disposed at ON_DESTROY; the type
     * parameter lets the converter fit the Observable<String> chain.
     */
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(((LifecycleOwner) mContext), Lifecycle.Event.ON_DESTROY));
    }

}
