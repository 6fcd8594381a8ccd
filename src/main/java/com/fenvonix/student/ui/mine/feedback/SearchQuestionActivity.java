/*
 * Searches questions and lists the matches; tapping a match opens AnswerActivity with that
 * question's id. mOnCreate builds the list, inflates a reusable empty view that holds a feedback
 * link, and wires the listeners. It then runs an initial search with an empty query. Every text
 * change and every keyboard search action calls loadData. loadData first disposes the previous
 * request, so an older response cannot overwrite newer results. A 200 reply replaces the list and
 * attaches the empty view, whose feedback link opens FeedbackActivity.
 */
package com.fenvonix.student.ui.mine.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.mine.SearchQuestionAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.mine.QuestionBean;
import com.fenvonix.student.databinding.ActivitySearchQuestionBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SearchQuestionActivity extends BaseBindingActivity<ActivitySearchQuestionBinding> {
    private SearchQuestionAdapter searchQuestionAdapter;
    /**
     * Inflated once and reused by every successful response, so the feedback link's listener only
     * has to be set once.
     */
    private View emptyView;
    /**
     * Holds the latest in-flight search subscription so the next search can cancel it.
     */
    private Disposable searchDisposable;
    private TextView feedbackView;

    public static void startAct(Context activity){
        Intent intent = new Intent(activity, SearchQuestionActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        //设置顶部栏
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // Order matters: initEmptyView must run before initListener, because initListener sets a
        // click listener on feedbackView, which is only assigned when the empty view is inflated.
        initRecycler();
        initEmptyView();
        initListener();
        //加载数据
        loadData("");

        //编辑搜索框原件内容变化监听
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the raw text on every keystroke, untrimmed. The keyboard search action
                // trims first, so "abc " is sent as typed here but as "abc" from the search key.
                loadData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchQuestionAdapter = new SearchQuestionAdapter();
        binding.recyclerView.setAdapter(searchQuestionAdapter);
        searchQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            QuestionBean questionBean = searchQuestionAdapter.getItem(position);
            // Opens the answer screen using the tapped item's id, looked up by its adapter
            // position.
            AnswerActivity.start(context,questionBean.getId());
        });
    }

    private void initEmptyView() {
        // Inflating with the RecyclerView as parent but attachToRoot false gives the view
        // RecyclerView layout params without adding it to the list. The adapter then places it as
        // the empty view.
        emptyView = LayoutInflater.from(context)
                .inflate(R.layout.view_empty_question, binding.recyclerView, false);
        feedbackView = emptyView.findViewById(R.id.feedback);
    }

    private void initListener() {
        feedbackView.setOnClickListener(v -> {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        });
        // 软键盘搜索监听
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled. Returning false in every case lets the editor
            // keep its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(binding.edSearch.getText().toString().trim());
                //隐藏软键盘
                CommonUtil.hideSoftKeyboard(this);
            }
            return false;
        });
    }

    private void loadData(String query) {
        // Cancels the previous request. For example, typing "a" then "b" quickly disposes the "a"
        // search before the "ab" search starts, so stale results never replace newer ones.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        RetrofitClient.getInStance().getService().searchQuestion(userId,roleType,query)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<QuestionBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // onSubscribe runs as part of subscribe, so the field already points at
                        // this request before another loadData can run on the main thread.
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<QuestionBean>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            List<QuestionBean> questionBeans = listBaseObjectBean.getData();
                            searchQuestionAdapter.setNewInstance(questionBeans);
                            // The empty view is attached only after a reply, so it is not shown
                            // while the first search is loading.
                            searchQuestionAdapter.setEmptyView(emptyView);
                        }
                    }

                    // Errors are ignored, so the list keeps the results of the last successful
                    // search.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "问题搜索页面";
    }
}
