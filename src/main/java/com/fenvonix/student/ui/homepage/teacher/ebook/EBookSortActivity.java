/*
 * Shows a two-pane category browser: a vertical list of parent categories fetched from the server,
 * and a flow-wrapped list of the selected parent's child categories. mOnCreate builds the top bar
 * and both lists before requesting data, because the response handler and the parent click
 * listener both write into parentList and childAdapter. Selecting a parent swaps the child
 * adapter's data to that parent's child list. Tapping a child opens its item list, passing the
 * child's id and title.
 */
package com.fenvonix.student.ui.homepage.teacher.ebook;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.teacher.adapter.homepage.EBookSortChildAdapter;
import com.fenvonix.teacher.adapter.homepage.EBookSortParentAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.teacher.bean.enums.SearchTypeEnum;
import com.drarero.model.CommonClassifyItemBean;
import com.drarero.model.PhpInterfaceTempEntity;
import com.fenvonix.teacher.config.CxStatisticsUtils;
import com.fenvonix.student.databinding.ActivityEbookSortBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.homepage.SearchV2Activity;
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean;
import com.fenvonix.teacher.ui.ebook.EBookItemListActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EBookSortActivity extends BaseBindingActivity<ActivityEbookSortBinding> {

    /**
     * Page identifier passed to the statistics call when the screen is entered.
     */
    private static final String PAGE_CODE = "c6c354c08a314cd5ac1a1a93d2951e51";

    /**
     * Backing list shared with parentAdapter; getSortData fills it in place, so the adapter shows
     * new entries after notifyDataSetChanged without being handed a new list.
     */
    private List<CommonClassifyItemBean> parentList;
    private EBookSortParentAdapter parentAdapter;
    private EBookSortChildAdapter childAdapter;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        initTopBar();
        initParentRecycle();
        initChildRecycle();
        getSortData();
        CxStatisticsUtils.INSTANCE.sendEnterViewData(PAGE_CODE);
    }

    @Override
    protected String activityName() {
        return "电子教材页面";
    }

    private void initTopBar() {
        binding.topBar.setTitle("电子教材");
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // The search button opens the search screen restricted to the electronic-book search type.
        binding.topBar.addRightImageButton(R.mipmap.ic_search, R.id.top_bar_right_more2)
                .setOnClickListener(v -> SearchV2Activity.startSearchResultActivity(context, SearchTypeEnum.ELECTRONIC_BOOK.getTypeId()));
    }

    private void initParentRecycle() {
        parentList = new ArrayList<>();
        parentAdapter = new EBookSortParentAdapter();
        // The adapter is bound to parentList itself, so later clear and addAll calls on parentList
        // change what it displays.
        parentAdapter.setNewInstance(parentList);
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Marks the tapped parent, shows its children, then clears the flag on every other
            // entry so exactly one parent stays selected; a single full refresh then redraws all
            // flags.
            parentList.get(position).setSelect(true);
            childAdapter.setNewInstance(parentList.get(position).getChildList());
            for (int i = 0; i < parentList.size(); i++) {
                if (i != position) {
                    parentList.get(i).setSelect(false);
                }
            }
            parentAdapter.notifyDataSetChanged();
        });
        binding.sortParentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.sortParentRecycler.setAdapter(parentAdapter);

    }

    private void initChildRecycle() {
        childAdapter = new EBookSortChildAdapter();
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The child list here is the one installed by the latest parent tap, or by the
            // first-entry preselection after loading.
            EBookClassifyChildItemBean item = childAdapter.getItem(position);
            EBookItemListActivity.Companion.start(context, item.getId(), item.getTitle());
        });
        binding.sortChildRecycler.setLayoutManager(new FlowLayoutManager());
        binding.sortChildRecycler.setAdapter(childAdapter);
    }

    private void getSortData() {
        // The spinner is hidden in both onNext and onError, so every response path ends it.
        showProgress(true);
        RetrofitManager.getInstance()
                .getApi()
                .getEbookClassifyList(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<PhpInterfaceTempEntity<CommonClassifyItemBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<PhpInterfaceTempEntity<CommonClassifyItemBean>> bean) {
                        // Error code 200 marks success; any other code, or a null outer data
                        // object, falls through to the failure toast.
                        if (bean.getError() == 200 && bean.getData() != null) {
                            if (bean.getData().getData() != null) {
                                parentList.clear();
                                parentList.addAll(bean.getData().getData());
                                // With an empty list nothing is selected and the child pane keeps
                                // its previous contents; otherwise the first parent is
                                // preselected, e.g. three categories arrive and the children of
                                // index 0 are shown.
                                if (parentList.size() > 0) {
                                    parentList.get(0).setSelect(true);
                                    childAdapter.setNewInstance(parentList.get(0).getChildList());
                                }
                                parentAdapter.notifyDataSetChanged();
                            } else {
                                toast("暂无电子教材分类,请联系管理员");
                            }

                        } else {
                            toast("获取电子教材分类失败,请稍后重试");
                        }
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取电子教材分类失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
