package com.fenvonix.student.network.app;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import autodispose2.AutoDispose;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CourseSpaceBean;
import com.fenvonix.student.network.CourseService;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.RetrofitManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.function.Consumer;

/**
 * Course-space requests of the course-space list: the search by course name and the transfer of a
 * resource to another course. Results reach the INetResult listener, keyed by the caller's flag.
 * The context must be a LifecycleOwner: replies stop when it is destroyed.
 */
public class RequestCourseApi {

    private final Context context;
    private final INetResult result;
    private final CourseService courseService = RetrofitManager.getInstance().getNew3wApiRetrofit().create(CourseService.class);
    private List<CourseSpaceBean> courseSpaceBeans;

    public RequestCourseApi(Context context, INetResult result) {
        this.context = context;
        this.result = result;
    }

    /**
     * 按课程名搜索课程空间；成功后 getCourseSpaceBeans 返回结果
     */
    public void geClassOfCourse(int flag, int userId, int roleType, String courseName) {
        toSubscribe(courseService.getClassOfCourse(userId, roleType, courseName), flag,
                bean -> courseSpaceBeans = bean.getData());
    }

    /**
     * 把资源转移到另一门课程
     */
    public void batchTransferCourse(int flag, int userId, int roleType, String isbn, String oldCourseName,
                                    String courseName, String flashId, String scId) {
        toSubscribe(courseService.batchTransferCourse(userId, roleType, isbn, oldCourseName, courseName, flashId, scId),
                flag, bean -> { });
    }

    public List<CourseSpaceBean> getCourseSpaceBeans() {
        return courseSpaceBeans;
    }

    /**
     * Error 200 stores the reply, then tells the listener; any other error passes the server's
     * message on; a failed request reports code 400.
     */
    private <T extends NoBodyBean> void toSubscribe(Observable<T> observable, int flag, Consumer<T> store) {
        observable.compose(RxScheduler.Obs_io_main())
                .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(
                        (LifecycleOwner) context, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T bean) {
                        if (bean.getError() == 200) {
                            store.accept(bean);
                            result.onRequestSuccess(flag);
                        } else {
                            result.onRequestError(flag, bean.getErrMsg(), bean.getError(), "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.onRequestError(flag, "请求失败", 400, "");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
