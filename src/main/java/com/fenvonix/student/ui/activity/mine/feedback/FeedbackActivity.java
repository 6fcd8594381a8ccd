/*
 * Collects a free-text opinion of up to 200 characters and submits it. initView caps the input
 * length and keeps a live "n/200" counter beside it. The commit button calls sendFeedback, which
 * rejects empty text before posting it with userId and roleType. A 200 response confirms the
 * submission and closes the screen. Any other code shows the server's message, and a request
 * failure shows a toast and writes a log entry.
 */
package com.fenvonix.student.ui.activity.mine.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.databinding.ActivityFeedbackBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.MessageFormat;

public class FeedbackActivity extends BaseBindingActivity<ActivityFeedbackBinding> {

    @Override
    protected String activityName() {
        return "反馈意见页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        initTopBar();
        initView();

        binding.btnCommit.setOnClickListener(view->sendFeedback());
    }

    private void initTopBar() {
        // 顶部导航栏设置
        binding.topBar.addLeftBackImgButton()
                .setOnClickListener(view -> finish());
    }

    private void initView() {
        // This 200-character limit must match the 200 in the counter text below; changing one
        // without the other makes the counter wrong.
        binding.edFeedback.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.edFeedback.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit, so typing "abc" shows "3/200"; the length filter above keeps
                // the count from going past 200.
                int length = charSequence.toString().length();
                binding.tvSize.setText(MessageFormat.format("{0}/200", length));
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    private void sendFeedback(){
        String opinion = binding.edFeedback.getText().toString();
        // Only a truly empty string is rejected here; text of just spaces passes this check and is
        // sent as it is.
        if (opinion.length()==0){
            toast("请写入您的意见或者反馈哦!");
            return;
        }
        RetrofitManager.getInstance().getApi()
                .feedback(userId,roleType,opinion)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bean) {
                        if (bean.getError() == 200) {
                            toast("您的反馈和意见已经提交");
                            // The screen closes only on success, so after a rejected submission
                            // the typed text stays in the field for another try.
                            finish();
                        }else {
                            // For non-200 codes, the toast shows the error message the server
                            // supplied.
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("提交数据失败,请稍后重试");
                        // The exception message is also logged, because the toast alone does not
                        // say why the request failed.
                        Log.e(TAG, "onError: "+e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
