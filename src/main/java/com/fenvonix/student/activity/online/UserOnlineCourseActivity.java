/*
 * Shows the current user's online courses for one batch, with no paging. mOnCreate builds the
 * list, wires row taps to the course detail screen and calls loadData once. loadData reads the
 * batch id from the launch extras, fetches the courses and replaces the adapter's rows.
 */
package com.fenvonix.student.activity.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.online.UserOnlineCourseAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.online.UserOnlineBean;
import com.fenvonix.student.databinding.ActivityUserOnlineCourseBinding;
import com.fenvonix.teacher.ui.online.OnlineCourseDetailsActivity;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的在线课程
 */
public class UserOnlineCourseActivity extends BaseBindingActivity<ActivityUserOnlineCourseBinding> {

    /**
     * Extra key for the batch id that startAct writes and loadData reads back, with an empty
     * default.
     */
    public static final String BATCH_ID       = "batch_id";    //批次id

    public static void startAct(Context context, String batchId) {
        Intent intent = new Intent(context, UserOnlineCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BATCH_ID, batchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private UserOnlineCourseAdapter userOnlineCourseAdapter;

    @Override
    protected String activityName() {
        return "课程空间-我的在线课程页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        userOnlineCourseAdapter = new UserOnlineCourseAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(userOnlineCourseAdapter);
        userOnlineCourseAdapter.setOnItemClickListener((adapter, view, position) -> {
            UserOnlineBean item = userOnlineCourseAdapter.getItem(position);
            OnlineCourseDetailsActivity.start(context, item.getId(), item.getTitle());
        });

        loadData();
    }

    private void loadData() {
        // The batch id is read from the extras on every call, so each reload queries the batch the
        // screen was launched with.
        String batch_id = getStringExtras(BATCH_ID, "");
        RetrofitClient.getInStance().getService()
                .getMyCourse(userId, roleType, batch_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<UserOnlineBean>>>() {
                    @Override
                    public void onNext(BaseObjectBean<List<UserOnlineBean>> bean) {
                        // Only error code 200 fills the list; any other code leaves the rows and
                        // empty view untouched and shows no message.
                        if(bean.getError() == 200){
                            List<UserOnlineBean> data = bean.getData();
                            // setNewInstance replaces the rows wholesale, so a repeated load never
                            // duplicates entries.
                            userOnlineCourseAdapter.setNewInstance(data);
                            userOnlineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still installs the empty view, so the list area shows
                        // the empty layout along with the toast.
                        toast("加载失败");
                        userOnlineCourseAdapter.setEmptyView(R.layout.view_empty_view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
