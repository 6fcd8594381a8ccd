/*
 * Lists the schools that have selected a given textbook, identified by the ISBN passed in through
 * startAct. mOnCreate sets up back navigation and a vertical list with an empty placeholder, then
 * calls loadData once; there is no refresh or paging. loadData reads the ISBN extra, requests the
 * school list, and replaces the adapter contents on a 200 response. On failure it removes the
 * placeholder and shows a toast.
 */
package com.fenvonix.student.activity.quickbook;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.quickbook.BookSelectAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.quickbook.BookUseBean;
import com.fenvonix.student.databinding.ActivityBookSelectSchoolBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 教材被选用学校列表
 */
public class BookSelectSchoolActivity extends BaseBindingActivity<ActivityBookSelectSchoolBinding> {
    /**
     * Extra key shared by startAct and loadData.
     */
    public static final String ISBN = "isbn";
    private BookSelectAdapter bookSelectAdapter;

    public BookSelectSchoolActivity() {
    }

    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, BookSelectSchoolActivity.class);
        Bundle extras = new Bundle();
        extras.putString(ISBN, isbn);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.schoolRecycle.setLayoutManager(new LinearLayoutManager(context));
        bookSelectAdapter = new BookSelectAdapter(new ArrayList<>());
        binding.schoolRecycle.setAdapter(bookSelectAdapter);
        // The placeholder is attached before loading, so an empty result shows it without further
        // steps.
        bookSelectAdapter.setEmptyView(R.layout.view_empty_view);
        loadData();
    }

    private void loadData() {
        // A missing extra gives an empty ISBN, which is still sent to the server.
        String isbn = getStringExtras(ISBN, "");
        RetrofitClient.getInStance().getService().getUsedSchoolList(userId, isbn)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<BookUseBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<BookUseBean>> baseObjectBean) {
                        // Other codes leave the list empty with the placeholder visible.
                        if (baseObjectBean.getError() == 200) {
                            List<BookUseBean> data = baseObjectBean.getData();
                            bookSelectAdapter.setNewInstance(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Removing the placeholder keeps a failed load from looking like an empty
                        // result; only the toast reports it.
                        bookSelectAdapter.removeEmptyView();
                        Toast.makeText(BookSelectSchoolActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "教材被选用学校列表页面";
    }
}
