/*
 * Shows a paged, searchable list of schools fetched through the teacher Retrofit service, and
 * hands the tapped school back over EventBus before closing. Startup wires the search box, the
 * pull-to-refresh layout and the list adapter, then loads the first page. refresh and loadMore
 * build the same query map and share the page counter and the schools list. refresh resets the
 * counter to 1 and empties the list, while loadMore asks for whatever page the counter holds. Each
 * successful response advances the counter and appends its rows, so the counter names the next
 * page to fetch.
 */
package com.fenvonix.student.ui.mine.authentication;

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
import com.fenvonix.student.bean.personal.SelectSchoolBean;
import com.fenvonix.student.databinding.ActivitySelectSchoolBinding;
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

public class SelectSchoolActivity extends BaseBindingActivity<ActivitySelectSchoolBinding> {

    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh, and is raised by one after
     * each successful response from either refresh or loadMore.
     */
    private int page = 1;
    /**
     * Backing list of the adapter. The adapter is built over this same list object, so it is only
     * cleared and appended in place, each time followed by notifyDataSetChanged.
     */
    private List<SelectSchoolBean.ListEntity.DataEntity> schools;
    private BaseQuickAdapter<SelectSchoolBean.ListEntity.DataEntity,BaseViewHolder> schoolAdapter;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        // initAdapter must run before refresh, because refresh clears schools and notifies
        // schoolAdapter, and both are created there.
        initSearch();
        initRefreshLayout();
        initAdapter();
        refresh();

    }

    /**
     * 搜索
     */
    private void initSearch(){
        //取消按钮
        binding.tvCancel.setOnClickListener(view -> finish());

        //设置输入框内容长度
        binding.edSearch.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        //监听输入框变化
        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text shows the clear icon and starts a search. autoRefresh drives
                // the layout into its refresh, which calls refresh() and reads the current box
                // text.
                if (s.length() > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }

                if(s.length() > 0){
                    binding.refreshLayout.autoRefresh();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //删除输入框内容
        binding.ivClearText.setOnClickListener(view -> {
            // Setting empty text runs onTextChanged with length 0, so clearing the box starts no
            // request.
            binding.edSearch.setText("");
            binding.ivClearText.setVisibility(View.GONE);
        });
        //软键盘搜索按钮设置
        binding.edSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The trim makes a box holding only spaces count as empty and get the toast.
                // Non-blank text is still sent untrimmed by refresh.
                if(binding.edSearch.getText().toString().trim().length() > 0){
                    binding.refreshLayout.autoRefresh();
                }else {
                    toast("请输入你要查询的院校");
                }
                // Returning true marks the search action as consumed. Other editor actions return
                // false and keep their default handling.
                return true;
            }
            return false;
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));

        // Pulling down calls refresh and pulling up calls loadMore. Both reuse the search text
        // present at that moment.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    /**
     * 初始化适配器
     */
    private void initAdapter(){
        schools = new ArrayList<>();
        schoolAdapter = new BaseQuickAdapter<SelectSchoolBean.ListEntity.DataEntity, BaseViewHolder>(R.layout.item_code_table_text,schools) {
            @Override
            protected void convert(BaseViewHolder holder, SelectSchoolBean.ListEntity.DataEntity dataEntity) {
                holder.setText(R.id.codeName,dataEntity.getSchool_name());
            }
        };
        // position indexes schools directly, because the adapter was built over that list.
        // Receivers of the event get the whole DataEntity, not just its name.
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBus.getDefault().post(schools.get(position));
            finish();
        });
        binding.schoolRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.schoolRecycle.setAdapter(schoolAdapter);
    }

    private void refresh(){
        // Resetting before the request empties the visible list at once, and the request asks for
        // page 1.
        page = 1;
        schools.clear();
        schoolAdapter.notifyDataSetChanged();
        Map<String,Object> map = new HashMap<>(5);
        map.put("user_id",userId);
        map.put("role_type",roleType);
        // The search key is added only when the box has text. Without it the request carries no
        // filter.
        if(binding.edSearch.getText().toString().length() > 0){
            map.put("search",binding.edSearch.getText().toString());
        }
        map.put("page",page);

        Call<BaseObjectBean<SelectSchoolBean>> call = RetrofitManager.getInstance().getTeacherRetrofit().create(PersonalHomepageService.class)
                .getTeacherSchoolList(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectSchoolBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectSchoolBean>> call) {
                // Each finish call is guarded by the Refreshing state. When refresh() is called
                // directly, as in mOnCreate, the layout may not be refreshing and these calls are
                // skipped.
                if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                    binding.refreshLayout.finishRefresh();
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectSchoolBean>> call, SelectSchoolBean data) {
                // Example: after page 1 loads, page becomes 2. With last_page 3, 2 <= 3, so the
                // refresh ends normally and loading more stays possible. With last_page 1, 2 > 1,
                // so the footer is switched to no more data.
                page = page+1;
                if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                    if(page <= data.getList().getLast_page()){
                        binding.refreshLayout.finishRefresh(true);
                    }else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // A null data list adds nothing, but the adapter is still notified, and the page
                // counter has already moved on.
                if(data.getList().getData() != null){
                    schools.addAll(data.getList().getData());
                }
                schoolAdapter.notifyDataSetChanged();
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectSchoolBean>> call, String errMsg, int errCode) {
                if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                    binding.refreshLayout.finishRefresh(false);
                }
                // Server-side errors show their message to the user, while network failures in
                // fail are only logged.
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectSchoolBean>> call, Throwable t) {
                if(binding.refreshLayout.getState() == RefreshState.Refreshing){
                    binding.refreshLayout.finishRefresh(false);
                }
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    private void loadMore(){
        Map<String,Object> map = new HashMap<>(5);
        map.put("user_id",userId);
        map.put("role_type",roleType);
        if(binding.edSearch.getText().toString().length() > 0){
            map.put("search",binding.edSearch.getText().toString());
        }
        // page still holds the value left by the last success. A failed load does not change it,
        // so the next pull asks for the same page again.
        map.put("page",page);

        Call<BaseObjectBean<SelectSchoolBean>> call = RetrofitManager.getInstance().getTeacherRetrofit().create(PersonalHomepageService.class)
                .getTeacherSchoolList(map);
        NetWorkRequestManager.getInstance().fetchObjectData(context, call, new NetWorkRequestManager.NetWorkRequestObjectListener<SelectSchoolBean>() {
            @Override
            public void failNotSuccessCodeAndNoBody(Call<BaseObjectBean<SelectSchoolBean>> call) {
                if(binding.refreshLayout.getState() == RefreshState.Loading){
                    binding.refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void success(Call<BaseObjectBean<SelectSchoolBean>> call, SelectSchoolBean data) {
                page = page+1;
                // Same page test as in refresh, but guarded by the Loading state and ending the
                // footer load instead of the header refresh.
                if(binding.refreshLayout.getState() == RefreshState.Loading){
                    if(page <= data.getList().getLast_page()){
                        binding.refreshLayout.finishLoadMore(true);
                    }else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                if(data.getList().getData() != null){
                    // Rows are appended after those already shown, so pages stack in the order
                    // they arrive.
                    schools.addAll(data.getList().getData());
                }
                schoolAdapter.notifyDataSetChanged();
            }

            @Override
            public void failWithMsg(Call<BaseObjectBean<SelectSchoolBean>> call, String errMsg, int errCode) {
                if(binding.refreshLayout.getState() == RefreshState.Loading){
                    binding.refreshLayout.finishLoadMore(false);
                }
                toast(errMsg);
            }

            @Override
            public void fail(Call<BaseObjectBean<SelectSchoolBean>> call, Throwable t) {
                if(binding.refreshLayout.getState() == RefreshState.Loading){
                    binding.refreshLayout.finishLoadMore(false);
                }
                Log.e(TAG, "fail: " + t.getMessage());
            }
        });
    }

    @Override
    protected String activityName() {
        return "选择学校页面";
    }
}
