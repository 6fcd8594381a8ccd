/*
 * Shows the questions in one category and opens the answer to a tapped question. startAct stores
 * the category id and name as extras. mOnCreate uses the name as the title-bar text, builds the
 * list, and calls loadData, which fetches that category's questions by id. Tapping a row passes
 * that question's id, as a string, to AnswerActivity.startAct. This screen is therefore one step
 * on the way from a category to a single answer.
 */
package com.fenvonix.student.ui.activity.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.mine.QuestionMoreAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.ClassifyQuestionBean;
import com.fenvonix.student.databinding.ActivityQuestionClassifyBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class QuestionClassifyActivity extends BaseBindingActivity<ActivityQuestionClassifyBinding> {

    /**
     * Extras keys shared by startAct and the reads in mOnCreate and loadData; a key mismatch
     * silently yields the empty default.
     */
    public static final String CLASSIFY_ID = "classifyId";
    public static final String CLASSIFY_NAME = "classifyName";
    private QuestionMoreAdapter questionMoreAdapter;

    public static void startAct(Context context,String classifyId,String classifyName) {
        Intent intent = new Intent(context, QuestionClassifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(CLASSIFY_ID,classifyId);
        bundle.putString(CLASSIFY_NAME, classifyName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "问题分类页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // When the name extra is missing, the title falls back to "" and the bar shows no title.
        String title = getStringExtras(CLASSIFY_NAME, "");
        // 顶部导航栏设置
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
        binding.topBar.setTitle(title);
        // 初始化内容列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionMoreAdapter = new QuestionMoreAdapter();
        binding.recyclerView.setAdapter(questionMoreAdapter);

        // position indexes the adapter's current data, which is the list from the last successful
        // response.
        questionMoreAdapter.setOnItemClickListener((adapter, view, position)->{
            ClassifyQuestionBean classifyQuestionBean = questionMoreAdapter.getItem(position);
            // The numeric id is converted because AnswerActivity carries its id as a string extra;
            // for example, id 15 is passed as "15".
            AnswerActivity.startAct(context,String.valueOf(classifyQuestionBean.getId()));
        });

        // 加载问题列表
        loadData();
    }

    // 加载问题列表
    private void loadData(){
        // Read from the extras on each call, so loadData always uses the category the screen was
        // started with.
        String classifyId = getStringExtras(CLASSIFY_ID, "");
        RetrofitClient.getInStance().getService().getClassifyQuestion(userId, roleType, classifyId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<ClassifyQuestionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<ClassifyQuestionBean>> listBaseObjectBean) {
                        // A non-200 code leaves the list empty and installs no placeholder, so the
                        // screen is simply blank.
                        if (listBaseObjectBean.getError() == 200) {
                            List<ClassifyQuestionBean> questionData = listBaseObjectBean.getData();
                            questionMoreAdapter.setNewInstance(questionData);
                            // Set after the data, so the placeholder appears only when a
                            // successful response holds no questions.
                            questionMoreAdapter.setEmptyView(R.layout.view_empty_view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the success path, a failure installs no empty view; the user sees
                        // only the toast over a blank list.
                        Toast.makeText(QuestionClassifyActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
