/*
 * Searches help questions by keyword and shows the matches. Tapping a result opens AnswerActivity,
 * and the empty-result view links to FeedbackActivity. A search with an empty keyword runs when
 * the screen opens; after that, each text change and each keyboard search action calls loadData
 * again. loadData disposes the previous request through the shared searchDisposable field before
 * starting a new one, so only the most recent search updates the list. The empty view is inflated
 * once in initEmptyView and reused for every search.
 */
package com.fenvonix.student.ui.activity.mine.feedback;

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

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SearchQuestionActivity extends BaseBindingActivity<ActivitySearchQuestionBinding> {

    private SearchQuestionAdapter searchQuestionAdapter;

    /**
     * Inflated once and handed to the adapter as its empty view after each successful search;
     * feedbackView is the tappable link inside it.
     */
    private View emptyView;
    private TextView feedbackView;

    /**
     * Holds the subscription of the latest search so the next loadData call can cancel it; it is
     * replaced in onSubscribe of each new request.
     */
    private Disposable searchDisposable;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, SearchQuestionActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "问题搜索页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // 顶部导航栏设置
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());

        // Order matters: initListener sets a click listener on feedbackView, which stays null
        // until initEmptyView has inflated the empty layout.
        initRecycler();
        initEmptyView();
        initListener();

        // 跳转过来的时候需要加载问题列表
        loadData("");

        // 监听editText的变化
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Each keystroke sends the raw, untrimmed text, so typing "ab" sends "a" and then
                // "ab", and the request for "a" is disposed if it is still pending.
                loadData(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

    }


    private void initRecycler(){
        // 初始化内容列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchQuestionAdapter = new SearchQuestionAdapter();
        binding.recyclerView.setAdapter(searchQuestionAdapter);

        searchQuestionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's question id is passed to AnswerActivity as a string, the same way the
            // category screen does it.
            QuestionBean item = searchQuestionAdapter.getItem(position);
            AnswerActivity.startAct(context,String.valueOf(item.getId()));
        });
    }

    private void initEmptyView(){
        // The recycler view is passed only for layout parameters and is not attached here; the
        // view appears only after it is given to the adapter.
        emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_question,binding.recyclerView,false);
        feedbackView = emptyView.findViewById(R.id.feedback);
    }

    private void initListener(){
        feedbackView.setOnClickListener(view -> {
            Intent intent = new Intent(SearchQuestionActivity.this,FeedbackActivity.class);
            startActivity(intent);
        });
        binding.edSearch.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Trimmed here, unlike the text-change path, so " math " is searched as "math".
                String keyWords = binding.edSearch.getText().toString().trim();
                loadData(keyWords);
                // The keyboard is hidden only for the search action, not for searches started by
                // text changes.
                CommonUtil.hideSoftKeyboard(SearchQuestionActivity.this);
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the search.
            return false;
        });
    }


    private void loadData(String keywords){
        // Cancelling the previous request stops a slower, older response from replacing the
        // results of a newer keyword.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        RetrofitClient.getInStance().getService().searchQuestion(userId,roleType,keywords)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<QuestionBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is saved here because only the observer receives it; the next
                        // loadData call uses it to cancel this request.
                        searchDisposable = d;
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<QuestionBean>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            List<QuestionBean> questionData = listBaseObjectBean.getData();
                            searchQuestionAdapter.setNewInstance(questionData);
                            // The same empty view instance is reattached after each successful
                            // search and is shown when a keyword has no matches.
                            searchQuestionAdapter.setEmptyView(emptyView);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
