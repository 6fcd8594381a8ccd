/*
 * Shows a searchable, paged list of faculties for one school and hands the picked entry back
 * through EventBus. The school id arrives in a nested Bundle built by start. mOnCreate reads the
 * id, wires the search box and the pull-to-refresh layout, builds the adapter over the faculty
 * list, then loads page 1. A non-empty search text or a pull-down calls refresh, which empties the
 * list and requests page 1; a pull-up calls loadMore, which requests the page held in page. Both
 * append results to the list the adapter shows. The fields page and refreshSeq are shared by the
 * two request paths and their callbacks.
 */
package com.fenvonix.student.ui.mine.authentication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.personal.SelectFacultyBean;
import com.fenvonix.student.databinding.ActivitySelectFacultyBinding;
import com.fenvonix.student.network.NetWorkRequestManager;
import com.fenvonix.student.network.PersonalHomepageService;
import com.fenvonix.student.network.RetrofitManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 说明：选择学院页面
 */
public class SelectFacultyActivity extends BaseBindingActivity<ActivitySelectFacultyBinding> {

    /**
     * The extras use two levels: the intent carries a Bundle under KEY_BUNDLE, and the school id
     * sits inside it under KEY_SCHOOL_ID, so start and getBundle must agree on both keys.
     */
    private static final String KEY_BUNDLE = "param";
    private static final String KEY_SCHOOL_ID = "schoolId";

    /**
     * Next page to request: set to 1 by refresh and raised by one on each successful response.
     */
    private int page = 1;
    /**
     * Raised by each refresh call; each refresh callback keeps its own copy to tell whether it
     * still belongs to the latest request.
     */
    private int refreshSeq;

    private List<SelectFacultyBean.DataEntity> facultys;
    private BaseQuickAdapter<SelectFacultyBean.DataEntity, BaseViewHolder> facultyAdapter;
    private String schoolId;

    @Override
    protected String activityName() {
        return "选择院系页面";
    }

    /**
     * Launches the page for the given school; a null schoolId is stored as it is and later put
     * into the request map as school_id.
     */
    public static void start(Context context, String schoolId) {
        Intent intent = new Intent(context, SelectFacultyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCHOOL_ID, schoolId);
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // getBundle must run before refresh so that school_id is set. initAdapter must also run
        // first, because refresh clears facultys and notifies facultyAdapter, and both are created
        // there. This first load calls refresh directly, not through autoRefresh, so the
        // callbacks' state checks decide whether there is a header to finish.
        getBundle();
        initSearch();
        initRefreshLayout();
        initAdapter();
        refresh();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            // If the bundle is missing, schoolId stays null; the null default also covers a bundle
            // without the key.
            schoolId = bundle.getString(KEY_SCHOOL_ID, null);
        }
    }

    private void initSearch() {
        binding.tvCancel.setOnClickListener(v -> {
            finish();
        });

        // Typed or pasted text beyond 10 characters is cut, which bounds the faculty_name sent
        // with each request.
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit, one per keystroke, shows the clear button and starts
                // autoRefresh, which reaches refresh through the listener set in
                // initRefreshLayout.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }

                if (s.length() > 0) {
                    binding.refreshLayout.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.ivClearText.setOnClickListener(v -> {
            // Clearing the text reloads the full list here, because onTextChanged only refreshes
            // on a non-empty string.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
            binding.refreshLayout.autoRefresh();
        });
        // Returns true only for the search action, so the keyboard treats it as handled; other
        // actions return false and get default handling. The trim check only decides whether to
        // search: " law" still sends the untrimmed text, while "  " only shows the toast.
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.getText().toString().trim().length() > 0) {
                    binding.refreshLayout.autoRefresh();
                } else {
                    toast("请输入要查找的院系");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * A pull-down runs refresh and a pull-up runs loadMore; each callback below finishes only the
     * animation that matches the layout's current state.
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadMore();
        });
    }

    /**
     * The adapter is built over facultys, the same list that refresh and loadMore clear and fill,
     * so each change is followed by notifyDataSetChanged.
     */
    private void initAdapter() {
        facultys = new ArrayList<>();
        facultyAdapter = new BaseQuickAdapter<SelectFacultyBean.DataEntity, BaseViewHolder>(R.layout.item_code_table_text, facultys) {
            @Override
            protected void convert(BaseViewHolder holder, SelectFacultyBean.DataEntity dataEntity) {
                holder.setText(R.id.codeName, dataEntity.getFaculty_name());
            }
        };

        facultyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Posts the tapped DataEntity itself to the default EventBus, so a subscriber for that
            // type receives the choice, then closes this page.
            EventBus.getDefault().post(facultyAdapter.getItem(position));
            finish();
        });

        binding.facultyRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.facultyRecycle.setAdapter(facultyAdapter);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resetting page and emptying the list first keeps rows from the previous query out of a
        // new search.
        page = 1;
        facultys.clear();
        facultyAdapter.notifyDataSetChanged();
        // Example: typing two letters calls refresh twice, giving seq 1 and then 2. If the reply
        // for seq 1 arrives after the second call, its success sees 1 != 2 and drops it.
        final int seq = ++refreshSeq;

        // A capacity of 5 matches the most keys ever put: user_id, role_type, school_id, the
        // optional faculty_name and curPage. userId and roleType are inherited; faculty_name is
        // added only when the search box is non-empty.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        if (binding.edSearch.getText().toString().length() > 0) {
            map.put("faculty_name", binding.edSearch.getText().toString());
        }
        map.put("curPage", page);

        Call<BaseObjectBean<SelectFacultyBean>> facultyList = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .getFacultyList(map);

        NetWorkRequestManager.getInstance().fetchObjectData(context, facultyList, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectFacultyBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectFacultyBean>> call) {
                // Finishes the header only while it is refreshing, so this does nothing for a
                // request the layout did not start.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectFacultyBean>> call, SelectFacultyBean data) {
                // A response from an earlier refresh is ignored.
                if (seq != refreshSeq) {
                    return;
                }
                // After each success, page holds the next page to request. For example, with
                // total_page 3, the first success leaves page 2, and 2 <= 3 keeps loading enabled.
                // Loading page 3 leaves page 4, and the footer switches to no more data.
                page++;

                // Once the last page has arrived, finishRefreshWithNoMoreData puts the footer into
                // its no-more-data state, so pull-up stops loading.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    if (page <= data.getTotal_page()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }

                // A null list in the body still lets the header finish above and redraws the
                // emptied list.
                if (data.getData() != null) {
                    facultys.addAll(data.getData());
                }
                facultyAdapter.notifyDataSetChanged();
            }

            // Server-reported errors are shown to the user as a toast; failures in fail below are
            // only logged.
            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectFacultyBean>> call, String errMsg, int errCode) {
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false);
                }
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectFacultyBean>> call, Throwable t) {
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false);
                }
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Sends the current search text and page, which is 2 after a refresh has loaded the first
        // page. Nothing is reset or cleared here; the method relies on refresh having set page.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        if (binding.edSearch.getText().toString().length() > 0) {
            map.put("faculty_name", binding.edSearch.getText().toString());
        }
        map.put("curPage", page);

        Call<BaseObjectBean<SelectFacultyBean>> facultyList = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .getFacultyList(map);

        NetWorkRequestManager.getInstance().fetchObjectData(context, facultyList, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectFacultyBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectFacultyBean>> call) {
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectFacultyBean>> call, SelectFacultyBean data) {
                // Trace with total_page 3: refresh leaves page 2. This call sends curPage 2 and
                // leaves 3, and since 3 <= 3 it finishes normally. The next call sends 3 and
                // leaves 4, which switches the footer to no more data.
                page++;

                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    if (page <= data.getTotal_page()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                if (data.getData() != null) {
                    facultys.addAll(data.getData());
                }
                facultyAdapter.notifyDataSetChanged();
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectFacultyBean>> call, String errMsg, int errCode) {
                // Marks the load as failed and shows the server message; page is unchanged, so the
                // next pull-up asks for the same page again.
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectFacultyBean>> call, Throwable t) {
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }
}
