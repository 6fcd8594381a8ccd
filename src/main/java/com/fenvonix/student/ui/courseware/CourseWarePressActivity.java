/*
 * Lets the user pick publishers from a server list and returns the chosen ids to the caller.
 * `startAct` opens it for a result with request code 8888 and passes a comma-separated id string.
 * Once the list loads, ids found in that string mark their items as selected, and tapping a row
 * toggles its selection. The confirm button builds a new comma-separated string of the selected
 * ids plus their count and returns them with result code 8888. If the list never loaded, confirm
 * just closes without setting a result.
 */
package com.fenvonix.student.ui.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.courseware.CourseWarePressAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.CourseWarePressBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.databinding.ActivityCourseWarePressActivityBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class CourseWarePressActivity extends BaseBindingActivity<ActivityCourseWarePressActivityBinding> {

    public static final String PRESS_IDS = "press_ids";

    private String selectedPressIds;
    private CourseWarePressAdapter courseWarePressAdapter;
    /**
     * Set only after a successful list load; until then, confirm closes without returning
     * anything.
     */
    private boolean loaded;

    /**
     * The context must be an Activity because it is cast in order to start for a result.
     */
    public static void startAct(Context context, String pressIds) {
        Intent intent = new Intent(context, CourseWarePressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(PRESS_IDS, pressIds);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, 8888);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // An empty default means no publisher starts out selected.
        selectedPressIds = getStringExtras(PRESS_IDS, "");

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        binding.topBar.addRightTextView(R.id.top_bar_right_commit, "确定").setOnClickListener(v -> onOkClick());

        initRecycler();
        loadData();
    }

    private void initRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        courseWarePressAdapter = new CourseWarePressAdapter();
        binding.recyclerView.setAdapter(courseWarePressAdapter);
        courseWarePressAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseWarePressBean.DataBean item = courseWarePressAdapter.getItem(position);
            // Flips the item's flag and redraws only that row.
            item.setIs_selected(!item.isIs_selected());
            courseWarePressAdapter.notifyItemChanged(position);
        });
    }

    private void onOkClick() {
        if (!loaded) {
            finish();
            return;
        }
        List<CourseWarePressBean.DataBean> data = courseWarePressAdapter.getData();
        int count = 0;
        StringBuilder stringBuilder = new StringBuilder();
        for (CourseWarePressBean.DataBean bean : data) {
            if (bean.isIs_selected()) {
                count++;
                stringBuilder.append(bean.getPress_id()).append(",");
            }
        }
        String substring = stringBuilder.toString();
        // Drops the trailing comma; for example, selected ids 3 and 7 build "3,7," and return
        // "3,7". With nothing selected, the string is empty and the count is 0.
        if (substring.length() > 0) {
            substring = substring.substring(0, substring.length() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("count", count);
        intent.putExtra("press_ids", substring);
        // The result code matches the request code used in `startAct`.
        setResult(8888, intent);
        finish();
    }

    private void loadData() {
        RetrofitClient.getInStance().getService().courseWareSpecialPressList("6")
                .compose(RxScheduler.Obs_io_main())
                .to(this.bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CourseWarePressBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<CourseWarePressBean> bean) {
                        if (bean.getError() == 200) {
                            List<CourseWarePressBean.DataBean> data = bean.getData().getData();
                            // Each preselected token must be a plain integer for
                            // `Integer.parseInt`. Every loaded item is checked against every
                            // token, and ids that match no loaded item are simply ignored.
                            if (!selectedPressIds.isEmpty()) {
                                String[] split = selectedPressIds.split(",");
                                for (CourseWarePressBean.DataBean dataBean : data) {
                                    for (String si : split) {
                                        if (dataBean.getPress_id() == Integer.parseInt(si)) {
                                            dataBean.setIs_selected(true);
                                        }
                                    }
                                }
                            }
                            courseWarePressAdapter.setNewInstance(data);
                            loaded = true;
                        } else {
                            // A non-200 code leaves `loaded` false, so confirm will close without
                            // returning a result.
                            Toast.makeText(context, "出版社列表加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(context, "出版社列表加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected String activityName() {
        return "申请课件选择出版社页面";
    }
}
