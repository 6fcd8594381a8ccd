/*
 * Lists a textbook's supporting resources and opens each one in a web page. startAct passes the
 * ISBN under the "isbn" key, and mOnCreate copies it into a field before calling loadData, which
 * sends it along with the inherited user id and role type. The response wraps a SourceBean whose
 * inner list feeds the adapter. Tapping a row hands that item's title and storage URI to
 * WebPageActivity.
 */
package com.fenvonix.student.ui.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.BookSourceAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.SourceBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityBookSourceBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.ui.activity.WebPageActivity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 查看教材配套资源列表页面
 */
public class BookSourceActivity extends BaseBindingActivity<ActivityBookSourceBinding> {

    private BookSourceAdapter bookSourceAdapter;
    /**
     * Assigned once in mOnCreate. loadData reads this field, so the assignment has to come before
     * the loadData call.
     */
    private String isbn;

    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, BookSourceActivity.class);
        Bundle bundle = new Bundle();
        // This literal key must match the one read in mOnCreate. Unlike BookSelectSchoolActivity,
        // no shared constant ties the two together.
        bundle.putString("isbn", isbn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // Defaults to "" when the extra is absent, and that empty value is still sent to the
        // server.
        isbn = getStringExtras("isbn", "");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookSourceAdapter = new BookSourceAdapter();
        binding.recyclerView.setAdapter(bookSourceAdapter);
        bookSourceAdapter.setEmptyView(R.layout.view_empty_view);
        // Rows become clickable only after the listener is attached. It looks items up by adapter
        // position, so it always reads the list most recently set by loadData.
        bookSourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            SourceBean.DataBean dataBean = bookSourceAdapter.getItem(position);
            // The third argument is the item's storage URI, the address the web page loads. Its
            // title becomes the page title.
            WebPageActivity.startActivity(context, dataBean.getCw_title(), dataBean.getStorage_uri(), false);
        });
        loadData();
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().supportingResources(userId, roleType, isbn)
                .compose(RxScheduler.Obs_io_main()).to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<SourceBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseObjectBean<SourceBean> sourceBeanBaseObjectBean) {
                // A code of 200 means success. Other codes are dropped without feedback.
                if (sourceBeanBaseObjectBean.getError() == 200) {
                    // The first getData unwraps BaseObjectBean and the second pulls the DataBean
                    // list out of SourceBean. setNewInstance then swaps in that list wholesale.
                    List<SourceBean.DataBean> list = sourceBeanBaseObjectBean.getData().getData();
                    bookSourceAdapter.setNewInstance(list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed request only shows a toast, leaving the empty view in place.
                Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected String activityName() {
        return "配套资源页面";
    }
}
