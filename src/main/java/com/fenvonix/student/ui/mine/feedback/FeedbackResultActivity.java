/*
 * Loads a list of FeedbackMoreBean items for the current user and shows them in a vertical list.
 * mOnCreate wires the back button and the RecyclerView with its adapter, then calls loadData.
 * loadData requests the list with the inherited userId and roleType and subscribes through the
 * project's scheduler transformer and bindAutoDispose. A 200 reply replaces the adapter's items.
 * Any reply or error that reaches the list also attaches the shared empty layout.
 */
package com.fenvonix.student.ui.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.mine.FeedbackResultAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.FeedbackMoreBean;
import com.fenvonix.student.databinding.ActivityFeedbackResultBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class FeedbackResultActivity extends BaseBindingActivity<ActivityFeedbackResultBinding> {
    private FeedbackResultAdapter feedbackResultAdapter;

    /**
     * An empty Bundle is attached, so the screen reads no launch parameters.
     */
    public static void startAct(Context activity){
        Intent intent = new Intent(activity, FeedbackResultActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //设置顶部栏
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        //反馈列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter must exist before loadData runs, because both the onNext and onError
        // callbacks use it.
        feedbackResultAdapter = new FeedbackResultAdapter();
        binding.recyclerView.setAdapter(feedbackResultAdapter);

        //请求数据
        loadData();
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().getFeedbackMore(userId,roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<FeedbackMoreBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<FeedbackMoreBean>> listBaseObjectBean) {
                        // Only a 200 result code fills the list; other codes leave it as it was.
                        if (listBaseObjectBean.getError() == 200){
                            List<FeedbackMoreBean> data = listBaseObjectBean.getData();
                            // setNewInstance replaces the adapter's items with the server list
                            // rather than appending to them.
                            feedbackResultAdapter.setNewInstance(data);
                            // The empty layout is attached only after a response, so the screen
                            // stays blank, without the empty layout, while loading.
                            feedbackResultAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On a failed request no items are set, so the list keeps what it had. The
                        // empty layout is still attached, so an empty list shows it instead of a
                        // blank screen.
                        feedbackResultAdapter.setEmptyView(R.layout.view_empty_view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "反馈进度处理页面";
    }

}
