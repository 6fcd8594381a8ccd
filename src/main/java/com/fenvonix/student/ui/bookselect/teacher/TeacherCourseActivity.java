/*
 * Lists the teacher's courses for textbook selection and returns the chosen course to the screen
 * that started this one. The courses load through RequestBookSelectionApi with request code 87 on
 * create and again on every restart, and the screen switches between the list and the empty
 * layout. Tapping an allowed course sets result 1003 with its name, course teacher id and
 * teacher-book flag, then closes; any other course shows a dialog with the server's message.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.adapter.bookselect.TeacherCourseAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.bookselect.TeacherAppointCourseBean;
import com.fenvonix.student.databinding.ActivityTeacherCourseBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.SelectBookErrorDialog;
import com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseActivity;

import java.util.List;

/**
 * 教材选用课程页面
 */
public class TeacherCourseActivity extends BaseBindingActivity<ActivityTeacherCourseBinding> implements INetResult {

    private RequestBookSelectionApi requestBookSelectionApi;

    private TeacherCourseAdapter teacherCourseAdapter;

    /**
     * Starts with request code 1002, so the context must be an Activity or the cast throws a
     * ClassCastException. The bundle carries no values.
     */
    public static void startActForResult(Context context) {
        Intent intent = new Intent(context, TeacherCourseActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    @Override
    protected String activityName() {
        return "教材详情->教材选用页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // Passing this as the INetResult routes the result of request 87 back to onRequestSuccess
        // and onRequestError.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        //配置去认领课程
        SpannableString spannableString = CommonUtil.matcherSearchTitle(Color.parseColor("#FF3E6AF7"),
                "去认领课程", "认领课程");
        binding.claimCourseBtn.setText(spannableString);

        initRecycler();

        loadCourse();

        //点击去认领课程
        binding.claimCourseBtn.setOnClickListener(v -> ClaimCourseActivity.startAct(context, 2));
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        teacherCourseAdapter = new TeacherCourseAdapter();
        binding.courseRecycler.setAdapter(teacherCourseAdapter);
        // Only items whose is_allow_select is 1 can be returned; any other value shows the error
        // dialog instead.
        teacherCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherAppointCourseBean.ListBean listBean = teacherCourseAdapter.getItem(position);
            if (listBean.getIs_allow_select() == 1) {
                String courseName = listBean.getCourse_name();
                Intent intent = new Intent();
                intent.putExtra("course_name", courseName);
                // The id is turned into a String by concatenation, so the caller reads it as a
                // string extra.
                intent.putExtra("course_teacher_id", listBean.getCourse_teacher_id()+"");
                intent.putExtra("is_teacher_book",listBean.getIs_teacher_book());
                // The caller tells this result apart by the code 1003, distinct from the request
                // code 1002.
                setResult(1003, intent);
                finish();
            } else {
                new SelectBookErrorDialog(context, "该课程已选教材", listBean.getMsg()).show();
            }

        });
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 87) {
            List<TeacherAppointCourseBean.ListBean> list = requestBookSelectionApi.getAppointCourseBean().getList();
            teacherCourseAdapter.setNewInstance(list);
            // An empty list hides the recycler and shows the no-data layout instead of an empty
            // list view.
            if (list.size() > 0) {
                binding.noDataLayout.setVisibility(View.GONE);
                binding.courseRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayout.setVisibility(View.VISIBLE);
                binding.courseRecycler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 加载课程
     */
    private void loadCourse() {
        requestBookSelectionApi.getMyAppointCourse(87, userId, schoolId, "1", "1");
    }

    @Override
    public void onRequestError(int requestCode, String message, int errorCode, String data) {
        // A failed load for code 87 falls back to the no-data layout, so a stale list is never
        // left visible.
        if (requestCode == 87) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
            binding.courseRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the user comes back from a stopped state, for example after returning from
        // ClaimCourseActivity, so the list reflects any change made there.
        loadCourse();
    }

    @Override
    public void onRequestFailed() {

    }
}
