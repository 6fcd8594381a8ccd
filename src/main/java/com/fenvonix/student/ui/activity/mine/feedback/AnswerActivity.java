/*
 * Shows one help question and its answer. startAct puts the answer id into the intent extras under
 * ANSWER_ID, and mOnCreate reads it back and passes it to loadAnswer. loadAnswer requests the
 * record with the inherited userId and roleType. On a 200 response it fills the question and
 * answer text views; a failed request shows a toast instead.
 */
package com.fenvonix.student.ui.activity.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.AnswerBean;
import com.fenvonix.student.databinding.ActivityAnswerBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class AnswerActivity extends BaseBindingActivity<ActivityAnswerBinding> {

    /**
     * Extras key written by startAct and read in mOnCreate; both sides must use this same
     * constant, or the id arrives as the empty default.
     */
    public static final String ANSWER_ID = "answerId";

    @Override
    protected String activityName() {
        return "问题解答页面";
    }

    public static void startAct(Context context,String answerId) {
        Intent intent = new Intent(context, AnswerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ANSWER_ID,answerId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // 顶部导航栏设置
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());

        // If the activity is opened without startAct, the id falls back to "" and that empty id is
        // still sent in the request.
        String answerId = getStringExtras(ANSWER_ID, "");
        loadAnswer(answerId);

    }


    private void loadAnswer(String answerId){
        RetrofitClient.getInStance().getService().getAnswer(userId, roleType, answerId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<AnswerBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AnswerBean> baseObjectBean) {
                        // Only error code 200 counts as success; any other code is ignored without
                        // notice, and both text views stay as the layout left them.
                        if (baseObjectBean.getError() == 200) {
                            AnswerBean answerBean = baseObjectBean.getData();
                            binding.questionText.setText(answerBean.getTitle());
                            binding.answerText.setText(answerBean.getDescribes());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request or parsing failures end here; the screen stays open with empty
                        // text, and nothing retries the request.
                        Toast.makeText(AnswerActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
