/*
 * Lets the user pick a major for one school from a searchable, paged list, then posts the chosen
 * entry on EventBus and closes. start packs the school id into a nested Bundle. mOnCreate unpacks
 * it, sets up search and the refresh layout, builds the adapter over majors and loads page 1.
 * refresh restarts from page 1 with an emptied list, loadMore fetches the page stored in page, and
 * both append what the server returns to majors. After each success, page names the next page to
 * ask for, and both request paths read and write it.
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
import com.fenvonix.student.bean.personal.SelectMajorBean;
import com.fenvonix.student.databinding.ActivitySelectMajorBinding;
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
 * 说明：选择专业页面
 */
public class SelectMajorActivity extends BaseBindingActivity<ActivitySelectMajorBinding> {

    /**
     * start stores the school id inside an inner Bundle under KEY_BUNDLE; getBundle reads it back
     * with the same two keys.
     */
    private static final String KEY_BUNDLE = "param";
    private static final String KEY_SCHOOL_ID = "schoolId";

    /**
     * Next page number to request: reset to 1 by refresh and incremented only by successful
     * responses.
     */
    private int page = 1;

    private List<SelectMajorBean.DataEntity> majors;
    private BaseQuickAdapter<SelectMajorBean.DataEntity, BaseViewHolder> majorAdapter;
    private String schoolId;

    @Override
    protected String activityName() {
        return "选择专业页面";
    }

    /**
     * Opens the major picker for schoolId; the caller receives the result only through EventBus,
     * not through an activity result.
     */
    public static void start(Context context, String schoolId) {
        Intent intent = new Intent(context, SelectMajorActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCHOOL_ID, schoolId);
        intent.putExtra(KEY_BUNDLE, bundle);

        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Order matters: schoolId must be read before the first request, and majors and
        // majorAdapter must exist before refresh clears and notifies them.
        getBundle();
        initSearch();
        initRefreshLayout();
        initAdapter();
        refresh();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            // With no bundle, or no key in it, schoolId stays null and school_id is sent as null.
            schoolId = bundle.getString(KEY_SCHOOL_ID, null);
        }
    }

    private void initSearch() {
        binding.tvCancel.setOnClickListener(v -> {
            finish();
        });

        // Limits the search box to 10 characters, which bounds the major_name sent with each
        // request.
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-empty edit shows the clear button and triggers autoRefresh, which
                // reaches refresh through the listener set in initRefreshLayout.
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
            // setText("") fires onTextChanged with an empty string, which neither refreshes nor
            // shows the button; the only other effect here is hiding the button.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });
        // Consumes only the search key. The check trims spaces, but the query later sends the text
        // untrimmed, so a text of only spaces gets the toast instead of a search.
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.edSearch.getText().toString().trim().length() > 0) {
                    binding.refreshLayout.autoRefresh();
                } else {
                    toast("请输入你要查询的专业");
                }
                return true;
            }
            return false;
        });
    }

    /**
     * Pull-down calls refresh and pull-up calls loadMore; the callbacks below close whichever
     * animation is running.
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
     * majors backs the adapter, so refresh and loadMore change it in place and then call
     * notifyDataSetChanged.
     */
    private void initAdapter() {
        majors = new ArrayList<>();
        majorAdapter = new BaseQuickAdapter<SelectMajorBean.DataEntity, BaseViewHolder>(R.layout.item_code_table_text, majors) {
            @Override
            protected void convert(BaseViewHolder holder, SelectMajorBean.DataEntity dataEntity) {
                holder.setText(R.id.codeName, dataEntity.getGb_major_name());
            }
        };

        majorAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the tapped row straight from majors, posts it on the default EventBus for
            // whatever subscribes to that type, and finishes.
            EventBus.getDefault().post(majors.get(position));
            finish();
        });

        binding.majorRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.majorRecycle.setAdapter(majorAdapter);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Going back to page 1 with an empty list makes a changed search text start from a clean
        // result set.
        page = 1;
        majors.clear();
        majorAdapter.notifyDataSetChanged();

        // Up to five entries; major_name is included only when the box holds text, so an empty box
        // asks for every major of the school.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        if (binding.edSearch.getText().toString().length() > 0) {
            map.put("major_name", binding.edSearch.getText().toString());
        }
        map.put("curPage", page);

        Call<BaseObjectBean<SelectMajorBean>> majorList = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .getMajorList(map);

        NetWorkRequestManager.getInstance().fetchObjectData(context, majorList, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectMajorBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectMajorBean>> call) {
                // Runs finishRefresh only if the layout is refreshing, so a request started
                // directly from mOnCreate leaves the layout alone.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectMajorBean>> call, SelectMajorBean data) {
                // page now names the next page to fetch. For example, with total_page 2, the first
                // success leaves page 2, and 2 <= 2 is true, so more data can still be loaded.
                page++;

                // Finishes the header only if a pull-down or autoRefresh started this request; the
                // no-more-data variant also stops further pull-up loading once every page has
                // arrived.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    if (page <= data.getTotal_page()) {
                        binding.refreshLayout.finishRefresh(true);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }

                // Rows are appended, not replaced; the list is empty here because refresh cleared
                // it before sending.
                if (data.getData() != null) {
                    majors.addAll(data.getData());
                }
                majorAdapter.notifyDataSetChanged();
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectMajorBean>> call, String errMsg, int errCode) {
                // The refresh is marked as failed and the server's message is shown.
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh(false);
                }
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectMajorBean>> call, Throwable t) {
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
        // Sends the page left by the last success, with the same filters as refresh, so the next
        // page continues the current search.
        Map<String, Object> map = new HashMap<>(5);
        map.put("user_id", userId);
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        if (binding.edSearch.getText().toString().length() > 0) {
            map.put("major_name", binding.edSearch.getText().toString());
        }
        map.put("curPage", page);

        Call<BaseObjectBean<SelectMajorBean>> majorList = RetrofitManager.getInstance()
                .getRetrofit()
                .create(PersonalHomepageService.class)
                .getMajorList(map);

        NetWorkRequestManager.getInstance().fetchObjectData(context, majorList, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectMajorBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectMajorBean>> call) {
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectMajorBean>> call, SelectMajorBean data) {
                // Example with total_page 2: refresh leaves page 2. This load sends curPage 2 and
                // leaves 3, and because 3 > 2 the footer switches to no more data. A failure skips
                // this increment, so a retry asks for the same page.
                page++;

                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    if (page <= data.getTotal_page()) {
                        binding.refreshLayout.finishLoadMore(true);
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                if (data.getData() != null) {
                    majors.addAll(data.getData());
                }
                majorAdapter.notifyDataSetChanged();
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectMajorBean>> call, String errMsg, int errCode) {
                // Closes the footer as failed and shows the server's message; page stays as it
                // was.
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectMajorBean>> call, Throwable t) {
                // Network or parsing failures only end the footer animation and log the message;
                // nothing is shown to the user.
                if (binding.refreshLayout.getState() == RefreshState.Loading) {
                    binding.refreshLayout.finishLoadMore(false);
                }
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }
}
