/*
 * Lists the schools taking part in one teaching-reform activity and lets the user filter them by
 * keyword. startAct passes the activity id as an extra, and mOnCreate reads it, wires the search
 * box and the close button, and makes a first load with an empty keyword. Pressing the keyboard's
 * search action hides the keyboard and reloads with the trimmed text. Tapping a school builds a
 * detail URL from the user, role, activity and school ids and opens it in
 * TeachingMaterialActivity.
 */
package com.fenvonix.student.ui.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
 * 教改activity参与学校页面
 */
public class TeachingSchoolActivity extends BaseBindingActivity<ActivityTeachingSchoolBinding>
        implements TextView.OnEditorActionListener {
    /**
     * The same key is written by startAct and read in mOnCreate.
     */
    public static final String ACTIVITY_ID = "activity_id";

    /**
     * Read once in mOnCreate and used by every list request and every detail URL; it is empty if
     * the page is opened without the extra.
     */
    private String activityId;

    private TeachingSchoolAdapter teachingSchoolAdapter;

    /**
     * @param activityId 教改活动Id
     */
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

        // The activity is its own editor listener; search submissions arrive in onEditorAction.
        binding.searchEdit.setOnEditorActionListener(this);

        initRecycler();
        // The first load uses an empty keyword; later loads use whatever the user submits.
        loadData("");
        binding.close.setOnClickListener(v -> finish());
    }

    private void initRecycler() {
        binding.schoolRecycle.setLayoutManager(new LinearLayoutManager(context));
        teachingSchoolAdapter = new TeachingSchoolAdapter();
        binding.schoolRecycle.setAdapter(teachingSchoolAdapter);
        // The adapter shows this layout whenever its data is empty, including after onError clears
        // it with null.
        teachingSchoolAdapter.setEmptyView(R.layout.view_empty_view);
        teachingSchoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            int schoolId = teachingSchoolAdapter.getItem(position).getSchool_id();
            // The integer school id is turned into a String, like userId and roleType, before the
            // URL is built.
            String detailUrl = Settings.getInstance().getSchoolDetailUrl(String.valueOf(userId), String.valueOf(roleType), activityId, String.valueOf(schoolId));
            // The page opens under the fixed title 教学成果展 and carries the activity id along with
            // the URL.
            TeachingMaterialActivity.startActivity(context, "教学成果展", detailUrl, false, false, activityId, 0);
        });
    }

    private void loadData(String searchKey) {
        RetrofitClient.getInStance().getService()
                .getTeachingSchoolList(userId, roleType, activityId, searchKey)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<TeacherSchoolBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<TeacherSchoolBean>> bean) {
                        // Only code 200 replaces the list. On other codes the previous results
                        // stay on screen; an error clears them.
                        if (bean.getError() == 200) {
                            List<TeacherSchoolBean> list = bean.getData();
                            teachingSchoolAdapter.setNewInstance(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Passing null empties the list, which brings up the empty view set in
                        // initRecycler.
                        teachingSchoolAdapter.setNewInstance(null);
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action triggers a reload; other editor actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            CommonUtil.hideSoftKeyboard(this);
            // The text is trimmed, so input made only of spaces reloads with an empty keyword, the
            // same as the first load.
            loadData(binding.searchEdit.getText().toString().trim());
        }
        // Returning false leaves the event unconsumed, so the system still applies its default
        // handling for the action.
        return false;
    }

    @Override
    protected String activityName() {
        return "参展学校页面";
    }
}
