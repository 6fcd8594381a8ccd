/*
 * Lists the classes linked to a course-teacher id passed in the intent. mOnCreate sets up the
 * RecyclerView with a 1 dp divider and an adapter that starts with an empty list and an
 * empty-state layout. loadData then fetches the classes and replaces the adapter's data on a 200
 * reply.
 */
package com.fenvonix.student.activity.courser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.course.ClassShowAdapter;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.course.CourseClassBean;
import com.fenvonix.student.databinding.ActivityClassListBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.util.DisplayUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ClassListActivity extends BaseBindingActivity<ActivityClassListBinding> {
    /**
     * Intent extra key; loadData reads it with an empty-string default, so a missing extra is sent
     * as an empty id.
     */
    public static final String COURSE_TEACHER_ID = "course_teacher_id";
    private ClassShowAdapter classShowAdapter;

    /**
     * 跳转到该页面
     *
     * @param context
     * @param courseTeacherId 课程id
     */
    public static void startActivity(Context context, String courseTeacherId) {
        Intent intent = new Intent(context, ClassListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        binding.classRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The divider height is 1 dp, converted to pixels by DisplayUtil.dp2px for the current
        // screen.
        binding.classRecycler.addItemDecoration(new RecycleViewDivider(context,
                DisplayUtil.dp2px(context, 1)));
        classShowAdapter = new ClassShowAdapter(new ArrayList<>());
        binding.classRecycler.setAdapter(classShowAdapter);
        // Set before loadData runs, so the empty layout is already in place if the fetch brings
        // back no classes.
        classShowAdapter.setEmptyView(R.layout.view_empty_view);

        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");

        RetrofitClient.getInStance()
                .getService()
                .getClassOfCourseTeacher(userId, roleType, courseTeacherId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<CourseClassBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<CourseClassBean>> baseObjectBean) {
                        // Non-200 replies are dropped without any message, which leaves the list
                        // as it was.
                        if (baseObjectBean.getError() == 200) {
                            List<CourseClassBean> classBeans = baseObjectBean.getData();
                            // Replaces the adapter's whole list with the reply's classes rather
                            // than adding to it.
                            classShowAdapter.setNewInstance(classBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows a toast, and the list keeps its empty state.
                        toast("加载班级列表失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected String activityName() {
        return "查看班级页面";
    }
}
