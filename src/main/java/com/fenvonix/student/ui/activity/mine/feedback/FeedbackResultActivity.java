/*
 * Lists the user's past feedback entries and how each was handled. mOnCreate sets up a vertical
 * list backed by a FeedbackResultAdapter and then calls loadData once. loadData fetches the
 * entries for userId and roleType. On a 200 response it replaces the adapter's contents with the
 * returned list. The empty placeholder is set only after a 200 response or a failed request, so an
 * empty result and a network error look the same.
 */
package com.fenvonix.student.ui.activity.mine.feedback;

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

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class FeedbackResultActivity extends BaseBindingActivity<ActivityFeedbackResultBinding> {

    /**
     * Created in mOnCreate before loadData runs, so the response callbacks can always use it.
     */
    private FeedbackResultAdapter feedbackResultAdapter;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, FeedbackResultActivity.class);
        Bundle bundle = new Bundle();
        // The bundle is empty; this screen needs no extras, because the request depends only on
        // the inherited userId and roleType.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "反馈进度处理页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // 顶部导航栏设置
        binding.topBar.addLeftBackImgButton()
                .setOnClickListener(view -> finish());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        feedbackResultAdapter = new FeedbackResultAdapter();
        binding.recyclerView.setAdapter(feedbackResultAdapter);

        loadData();

    }

    private void loadData(){
        // This is the only request for the screen; there is no refresh or retry, so a failure
        // leaves just the placeholder until the screen is opened again.
        RetrofitClient.getInStance().getService().getFeedbackMore(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<FeedbackMoreBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<FeedbackMoreBean>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            List<FeedbackMoreBean> more = listBaseObjectBean.getData();
                            // Replaces whatever list the adapter shows with the returned one.
                            feedbackResultAdapter.setNewInstance(more);
                            // The placeholder is set only once a 200 response arrives, so nothing
                            // here installs it while the request is still pending.
                            feedbackResultAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same placeholder as an empty result. Non-200
                        // responses reach neither branch and leave the list blank.
                        feedbackResultAdapter.setEmptyView(R.layout.view_empty_view);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
