/*
 * Lets the user pick an e-book category from a two-level list and returns the choice to the caller
 * as an activity result. mOnCreate reads the previous selection from the intent, builds the left
 * group list and the right flow-layout child list, and then loads the classification. The child
 * adapter must exist before the parent click handler or the load callback touches it. A parent tap
 * swaps the child list and records suitObjId and newLeftSelectPosition. A child tap puts those
 * values, together with the child's id, title and index, into the result intent and finishes.
 */
package com.fenvonix.student.ui.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.teacher.adapter.ResourceChildAdapter;
import com.fenvonix.teacher.adapter.ResourceParentAdapter;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.EBookSortBean;
import com.drarero.model.CommonClassifyItemBean;
import com.fenvonix.teacher.data.bean.EBookClassifyChildItemBean;
import com.fenvonix.student.databinding.ActivityResourceClassifyBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ResourceClassifyActivity extends BaseBindingActivity<ActivityResourceClassifyBinding> {
    /**
     * Id of the group currently shown, sent back as suit_obj_id; it is set when the groups load
     * and on each parent tap.
     */
    private String suitObjId = "";
    private ResourceParentAdapter parentAdapter;
    private ResourceChildAdapter childAdapter;
    /**
     * 1 when the caller passed an earlier selection; decides whether old positions are restored
     * and whether tapping the same child again clears the choice.
     */
    private int hasSelect;
    /**
     * Positions of the current group and child; newLeftSelectPosition starts at 0, which matches
     * the first group shown by default.
     */
    private int newLeftSelectPosition = 0;
    private int newRightSelectPosition = 0;
    /**
     * Earlier selection passed in by the caller, or -1 when none was given.
     */
    private int oldLeftPosition = -1;
    private int oldRightPosition = -1;

    /**
     * 跳轉
     */
    public static void startActForResult(Context context, int oldLeftPosition, int oldRightPosition, int hasSelect, int requestCode) {
        // The context is cast to Activity below, so callers must pass an Activity or the cast
        // throws ClassCastException; the result reaches that activity's onActivityResult with
        // requestCode.
        Intent intent = new Intent(context, ResourceClassifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("oldLeftPosition", oldLeftPosition);
        bundle.putInt("oldRightPosition", oldRightPosition);
        bundle.putInt("hasSelect", hasSelect);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected String activityName() {
        return "课件分类页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // Falls back to the field's initial value 0, so a missing extra counts as no earlier
        // selection.
        hasSelect = getIntExtras("hasSelect", hasSelect);
        oldLeftPosition = getIntExtras("oldLeftPosition", -1);
        oldRightPosition = getIntExtras("oldRightPosition", -1);

        // Both adapters are created before the request starts because the load callback writes
        // into both of them.
        initParentRecycle();
        initChildRecycle();
        getSortData();
    }

    private void initParentRecycle() {
        parentAdapter = new ResourceParentAdapter();
        binding.sortParentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.sortParentRecycler.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Selecting a group resets the right list to that group's children, and suitObjId
            // follows the tapped group, so the result names the group the child came from.
            CommonClassifyItemBean parentObj = parentAdapter.getItem(position);
            newLeftSelectPosition = position;
            suitObjId = String.valueOf(parentObj.getId());
            parentAdapter.setSelectPosition(position);// 左侧更新
            childAdapter.setNewInstance(parentObj.getChildList());
            // 之前选中过
            if (hasSelect == 1) {
                if (oldLeftPosition == position) {
                    childAdapter.setSelectPosition(oldRightPosition);
                } else {
                    childAdapter.setSelectPosition(-1);
                }
            } else {
                // 没选中过，初始化
                childAdapter.setSelectPosition(-1);
            }
        });
    }

    private void initChildRecycle() {
        childAdapter = new ResourceChildAdapter();// 右侧更新
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Index within the child list of the group now selected, so it pairs with
            // newLeftSelectPosition.
            newRightSelectPosition = position;
            EBookClassifyChildItemBean childBean = childAdapter.getItem(position);
            String disciplineId = String.valueOf(childBean.getId());
            String disciplineTitle = childBean.getTitle();
            Intent intent = new Intent();
            if (hasSelect == 1) {// 之前选中过
                // Tapping the already-selected pair again clears it. If the screen opened with old
                // positions 2 and 3, tapping child 3 while group 2 is shown returns empty ids,
                // zero positions and has_select 0. The load sets newLeftSelectPosition to
                // oldLeftPosition, so this works without tapping the group first.
                if (oldLeftPosition == newLeftSelectPosition && oldRightPosition == newRightSelectPosition) {// 之前选中的跟当前选中的是同一个,则放弃
                    intent.putExtra("suit_obj_id", "");
                    intent.putExtra("discipline_id", "");
                    intent.putExtra("discipline_name", "");
                    intent.putExtra("left_select", 0);
                    intent.putExtra("right_select", 0);
                    intent.putExtra("has_select", 0);// 0:未选中,1:选中
                } else {// 更新选中
                    intent.putExtra("suit_obj_id", suitObjId);
                    intent.putExtra("discipline_id", disciplineId);
                    intent.putExtra("discipline_name", disciplineTitle);
                    intent.putExtra("left_select", newLeftSelectPosition);
                    intent.putExtra("right_select", newRightSelectPosition);
                    intent.putExtra("has_select", 1);// 0:未选中,1:选中
                }
            } else {// 未选中过
                // 保存左右坐标
                intent.putExtra("suit_obj_id", suitObjId);
                intent.putExtra("discipline_id", disciplineId);
                intent.putExtra("discipline_name", disciplineTitle);
                intent.putExtra("left_select", newLeftSelectPosition);
                intent.putExtra("right_select", newRightSelectPosition);
                intent.putExtra("has_select", 1);// 0:未选中,1:选中
            }
            // Every child tap closes the screen with result code 8889; the caller reads the extras
            // above, and has_select tells it whether a selection is kept.
            setResult(8889, intent);
            finish();
        });
        // 流式布局,标签效果
        binding.sortChildRecycler.setLayoutManager(new FlowLayoutManager());
        binding.sortChildRecycler.setAdapter(childAdapter);
    }

    /**
     * 课件分类
     */
    private void getSortData() {
        // The progress indicator is hidden again on each branch of onNext and in onError.
        showProgress(true);
        // Fetches the classification for the current userId and roleType; the answer reaches the
        // observer below.
        RetrofitManager.getInstance().getApi()
                .getEbookSort(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookSortBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookSortBean> bean) {
                        // Only error code 200 with a non-null payload counts as success; any other
                        // answer shows the failure toast.
                        if (bean.getError() == 200 && bean.getData() != null) {
                            // A null or empty group list leaves both lists unfilled and shows the
                            // no-categories toast.
                            if (bean.getData().getObj_list() != null && !bean.getData().getObj_list().isEmpty()) {
                                List<CommonClassifyItemBean> groupList = toClassifyItems(bean.getData().getObj_list());
                                parentAdapter.setNewInstance(groupList);// 左侧更新
                                // With an earlier selection, the same group and child are
                                // highlighted again and newLeftSelectPosition is reset to match.
                                // oldLeftPosition is used as a list index here, so it must fall
                                // within the loaded groups.
                                if (hasSelect == 1) {
                                    // 有选中位置
                                    newLeftSelectPosition = oldLeftPosition;
                                    parentAdapter.setSelectPosition(oldLeftPosition);
                                    suitObjId = String.valueOf(groupList.get(oldLeftPosition).getId());
                                    childAdapter.setNewInstance(groupList.get(oldLeftPosition).getChildList());// 右侧更新
                                    childAdapter.setSelectPosition(oldRightPosition);
                                } else {
                                    // 设置默认选中第一个
                                    parentAdapter.setSelectPosition(0);
                                    // Without an earlier selection the first group is shown, which
                                    // matches newLeftSelectPosition's initial 0.
                                    suitObjId = String.valueOf(groupList.get(0).getId());
                                    childAdapter.setNewInstance(groupList.get(0).getChildList());
                                }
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
                        // A failed request gets the same toast as a non-200 answer, and the error
                        // message is logged under TAG.
                        toast("获取电子教材分类失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The classification answer in the form the program's classification adapters show.
     */
    private static List<CommonClassifyItemBean> toClassifyItems(List<EBookSortBean.Obj_listEntity> groups) {
        // Keeps the server's order, so list positions match the group and child order that the
        // stored left and right positions refer to; a null sub_list becomes an empty child list
        // rather than null.
        List<CommonClassifyItemBean> items = new ArrayList<>();
        for (EBookSortBean.Obj_listEntity group : groups) {
            List<EBookClassifyChildItemBean> children = new ArrayList<>();
            if (group.getSub_list() != null) {
                for (EBookSortBean.Obj_listEntity.Sub_listEntity child : group.getSub_list()) {
                    children.add(new EBookClassifyChildItemBean(child.getId(), child.getTitle()));
                }
            }
            items.add(new CommonClassifyItemBean(group.getId(), group.getTitle(), children, false, false));
        }
        return items;
    }
}
