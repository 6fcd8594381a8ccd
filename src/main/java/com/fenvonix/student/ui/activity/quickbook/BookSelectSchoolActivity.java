/*
 * Shows the schools that use a given textbook. startAct puts the ISBN into the launching intent,
 * and mOnCreate sets up the back button and a vertical list with an empty-state layout. loadData
 * then requests the schools for the current user and that ISBN. The request runs through the
 * shared RxScheduler transformer and bindAutoDispose, and a successful response fills the adapter.
 */
package com.fenvonix.student.ui.activity.quickbook;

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

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 教材被选用学校的列表
 */
public class BookSelectSchoolActivity extends BaseBindingActivity<ActivityBookSelectSchoolBinding> {

    /**
     * Extra key shared by startAct, which writes it, and loadData, which reads it, so the two
     * cannot drift apart.
     */
    public static final String ISBN = "isbn";
    private BookSelectAdapter bookSelectAdapter;

    public static void startAct(Context context, String isbn) {
        Intent intent = new Intent(context, BookSelectSchoolActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(ISBN, isbn);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.schoolRecycle.setLayoutManager(new LinearLayoutManager(context));
        // A single adapter instance is created here and kept in a field so the response callback
        // can later replace its contents.
        bookSelectAdapter = new BookSelectAdapter();
        binding.schoolRecycle.setAdapter(bookSelectAdapter);
        // The empty layout is registered before loadData runs, so a list that comes back empty
        // shows it rather than a blank screen.
        bookSelectAdapter.setEmptyView(R.layout.view_empty_view);
        loadData();
    }

    private void loadData() {
        // A missing extra falls back to "", and the request is still sent with that empty ISBN.
        String isbn = getStringExtras(ISBN, "");
        RetrofitClient.getInStance().getService().getUsedSchoolList(userId, isbn).compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose()).subscribe(new Observer<BaseObjectBean<List<BookUseBean>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseObjectBean<List<BookUseBean>> listBaseObjectBean) {
                // Only an error code of 200 counts as success. Any other code is ignored without a
                // message, and the list keeps whatever it showed before.
                if (listBaseObjectBean.getError() == 200) {
                    List<BookUseBean> list = listBaseObjectBean.getData();
                    // setNewInstance replaces the whole list with the returned one rather than
                    // appending to it.
                    bookSelectAdapter.setNewInstance(list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Network or parsing failures only show a toast. The adapter is left untouched, so
                // the empty view stays if nothing had loaded.
                Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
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
