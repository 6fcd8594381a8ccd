/*
 * Lists the schools that take part in one activity, with a search box that filters the list by
 * school name. mOnCreate reads the activity id, wires the keyboard search action, builds the list
 * and loads it with an empty name. Each search action reloads with the trimmed text, and a
 * successful response replaces the whole list. Tapping a school opens TeachingMaterialActivity on
 * a URL built from the user, role, activity and school ids. A failed request only shows a toast
 * and keeps the current list.
 */
package com.fenvonix.student.ui.activity.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.event.TeachingSchoolAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.event.TeacherSchoolBean;
import com.fenvonix.student.config.Settings;
import com.fenvonix.student.databinding.ActivityTeachingSchoolBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * @Description: 参展学校页面
 */
public class TeachingSchoolActivity extends BaseBindingActivity<ActivityTeachingSchoolBinding> implements TextView.OnEditorActionListener {
    /**
     * Intent extra key written by startAct and read back in mOnCreate.
     */
    public static final String ACTIVITY_ID = "activity_id";
    /**
     * Sent with every list request and also put into the school detail URL.
     */
    private String activityId;
    private TeachingSchoolAdapter teachingSchoolAdapter;

    @Override
    protected String activityName() {
        return "参展学校页面";
    }

    public static void startAct(Context context, String activityId) {
        Intent intent = new Intent(context, TeachingSchoolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ACTIVITY_ID, activityId);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        activityId = getStringExtras(ACTIVITY_ID, "");

        binding.searchEdit.setOnEditorActionListener(this);
        initRecycler();
        // The first load passes an empty school name, which is the same request a search with
        // blank input makes.
        loadData("");

        binding.close.setOnClickListener(v -> finish());
    }

    private void initRecycler() {
        binding.schoolRecycle.setLayoutManager(new LinearLayoutManager(context));
        teachingSchoolAdapter = new TeachingSchoolAdapter();
        binding.schoolRecycle.setAdapter(teachingSchoolAdapter);
        // Shown by the adapter whenever its data is empty, such as when a search matches no
        // school.
        teachingSchoolAdapter.setEmptyView(R.layout.view_empty_view);
        teachingSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeacherSchoolBean teacherSchoolBean = teachingSchoolAdapter.getItem(position);
            // The id is an int here and is turned into a string by concatenation when building the
            // URL; for example 57 becomes "57".
            int school_id = teacherSchoolBean.getSchool_id();

            TeachingMaterialActivity.startActivity(context,
                    "教学成果展",
                    Settings.getInstance().getSchoolDetailUrl(userId + "", roleType + "", activityId, school_id + ""),
                    false,
                    false,
                    activityId,
                    0);
        });
    }

    private void loadData(String schoolName) {
        RetrofitClient.getInStance().getService()
                .getTeachingSchoolList(userId, roleType, activityId, schoolName)
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TeacherSchoolBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<TeacherSchoolBean>> listBaseObjectBean) {
                        // Only code 200 replaces the list; any other code keeps what is already
                        // displayed.
                        if (listBaseObjectBean.getError() == 200) {
                            List<TeacherSchoolBean> data = listBaseObjectBean.getData();
                            teachingSchoolAdapter.setNewInstance(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a network error, only toasts, so the previous
                        // results stay visible.
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtil.hideSoftKeyboard(this);

            // Surrounding spaces are trimmed, so "  abc " searches for "abc", and all-space input
            // reloads the unfiltered list.
            String schoolName = binding.searchEdit.getText().toString().trim();
            loadData(schoolName);
        }
        // Returning false tells the text view the action was not consumed, so its default handling
        // still runs after the reload.
        return false;
    }

}
