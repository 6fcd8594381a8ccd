/*
 * Lists the supporting resources for one textbook and opens each one in an in-app web page. The
 * ISBN goes from startAct to mOnCreate under the literal key "isbn" and is kept in a field for
 * loadData. The list is filled once with the server's data on a 200 response. A request failure
 * only shows a toast and leaves the empty placeholder.
 */
package com.fenvonix.student.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.activity.WebPageActivity;
import com.fenvonix.student.adapter.quickbook.BookSourceAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.SourceBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityBookSourceBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 教材课件配套资源页面
 */
public class BookSourceActivity extends BaseBindingActivity<ActivityBookSourceBinding> {
    private BookSourceAdapter bookSourceAdapter;

    /**
     * Read once in mOnCreate before loadData runs. It defaults to empty when the extra is absent.
     */
    private String isbn;

    public BookSourceActivity() {
    }

    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, BookSourceActivity.class);
        Bundle extras = new Bundle();
        // This literal key must match the one read in mOnCreate.
        extras.putString("isbn", isbn);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        isbn = getStringExtras("isbn", "");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookSourceAdapter = new BookSourceAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(bookSourceAdapter);
        // Shown whenever the list is empty, including after a failed or non-200 load.
        bookSourceAdapter.setEmptyView(R.layout.view_empty_view);

        bookSourceAdapter.setOnItemClickListener((adapter, view, position) -> {
            SourceBean.DataBean item = bookSourceAdapter.getItem(position);
            // The item's title becomes the page title and its storage URI the address to load. The
            // final false is passed through unchanged.
            WebPageActivity.startActivity(context, item.getCw_title(), item.getStorage_uri(), false);
        });

        loadData();
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().supportingResources(userId, roleType, isbn)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SourceBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<SourceBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            SourceBean data = baseObjectBean.getData();
                            // The response wraps the list in a nested data field, and that inner
                            // list replaces the adapter contents.
                            List<SourceBean.DataBean> dataList = data.getData();
                            bookSourceAdapter.setNewInstance(dataList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the list as it was, which is normally the empty
                        // placeholder since this is the only load.
                        Toast.makeText(BookSourceActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
