/*
 * Shows a two-level category picker: parent categories on the left, and the chosen parent's
 * sub-entries in a flow layout on the right, loaded once from getEbookSort. Tapping a parent swaps
 * in its sub_list. Tapping a sub-entry puts the ids, the name and both positions into a result
 * intent and finishes. The caller's previous choice arrives as hasSelect plus two positions and is
 * highlighted on load. Tapping that same pair again returns a cleared result.
 */
package com.fenvonix.student.ui.activity.courseware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.adapter.courseware.ResourceChildAdapter;
import com.fenvonix.student.adapter.courseware.ResourceParentAdapter;
import com.fenvonix.student.adapter.help.FlowLayoutManager;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.homepage.EBookSortBean;
import com.fenvonix.student.databinding.ActivityResourceClassifyBinding;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 本类描述: 课件分类页面
 */
public class ResourceClassifyActivity extends BaseBindingActivity<ActivityResourceClassifyBinding> {

    private ResourceParentAdapter parentAdapter;
    private ResourceChildAdapter childAdapter;

    /**
     * A value of 1 means the caller passed a selection to restore; any other value is treated as
     * none.
     */
    private int hasSelect;
    /**
     * Id of the highlighted parent, returned as suit_obj_id; it stays empty until data loads or a
     * parent is tapped.
     */
    private String suitObjId = "";
    /**
     * The left position starts at 0 to match the first parent highlighted when nothing was
     * preselected.
     */
    private int newLeftSelectPosition = 0;
    private int newRightSelectPosition = 0;
    /**
     * These are the caller's positions, -1 when absent; they are compared with the new ones to
     * detect a repeat tap on the old choice.
     */
    private int oldLeftPosition = -1;
    private int oldRightPosition = -1;

    /**
     * The context must be an Activity because of the cast below. The caller only sees result code
     * 8889 when a sub-entry is tapped.
     */
    public static void startActForResult(Context context, int leftPosition, int rightPosition,int hasSelect, int requestCode) {
        Intent intent = new Intent(context, ResourceClassifyActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("oldLeftPosition", leftPosition);
        bundle.putInt("oldRightPosition", rightPosition);
        bundle.putInt("hasSelect", hasSelect);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Leaving through the back button finishes without setResult, so the caller gets no
        // selection extras.
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
        // Extras are read before loading because onNext and both click handlers branch on these
        // values; hasSelect stays 0 if absent.
        hasSelect = getIntExtras("hasSelect",hasSelect);
        oldLeftPosition = getIntExtras("oldLeftPosition",-1);
        oldRightPosition = getIntExtras("oldRightPosition",-1);
        // Both adapters must exist before getSortData, whose callback fills both, and before any
        // parent tap, which resets the child list.
        initParentRecycle();
        initChildRecycle();
        getSortData();
    }

    private void initParentRecycle(){
        parentAdapter = new ResourceParentAdapter();
        binding.sortParentRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.sortParentRecycler.setAdapter(parentAdapter);
        // Example with hasSelect 1 and old positions 2 and 3: tapping parent 2 restores child
        // highlight 3, while tapping parent 1 sets it to -1.
        parentAdapter.setOnItemClickListener((adapter, view, position) -> {
            EBookSortBean.Obj_listEntity entity = parentAdapter.getItem(position);
            newLeftSelectPosition = position;
            suitObjId = String.valueOf(entity.getId());
            parentAdapter.setSelectPosition(position);
            // This replaces the right list wholesale, so the child highlight is set again after
            // it.
            childAdapter.setNewInstance(entity.getSub_list());
            if (hasSelect==1){
                if (oldLeftPosition==newLeftSelectPosition){
                    childAdapter.setSelectPosition(oldRightPosition);
                }else {
                    childAdapter.setSelectPosition(-1);
                }
            }else {
                childAdapter.setSelectPosition(-1);
            }
        });
    }

    private void initChildRecycle(){
        childAdapter = new ResourceChildAdapter();
        // A tap here ends the screen; newLeftSelectPosition holds whichever parent is highlighted
        // at that moment.
        childAdapter.setOnItemClickListener((adapter, view, position) -> {
            newRightSelectPosition = position;
            EBookSortBean.Obj_listEntity.Sub_listEntity subListEntity = childAdapter.getItem(position);
            String disciplineId = String.valueOf(subListEntity.getId());
            String disciplineName = subListEntity.getTitle();
            Intent intent=new Intent();
            if (hasSelect==1){
                // Tapping the exact pair passed in acts as a deselect. With old (2,3), tapping
                // child 3 under parent 2 returns empty strings, zero positions and has_select 0.
                // Tapping child 4 returns left 2, right 4 and has_select 1.
                if (oldLeftPosition==newLeftSelectPosition && oldRightPosition==newRightSelectPosition){
                    intent.putExtra("suit_obj_id", "");
                    intent.putExtra("discipline_id", "");
                    intent.putExtra("discipline_name", "");
                    intent.putExtra("left_select", 0);
                    intent.putExtra("right_select", 0);
                    intent.putExtra("has_select", 0);
                }else {
                    intent.putExtra("suit_obj_id", suitObjId);
                    intent.putExtra("discipline_id", disciplineId);
                    intent.putExtra("discipline_name", disciplineName);
                    intent.putExtra("left_select", newLeftSelectPosition);
                    intent.putExtra("right_select", newRightSelectPosition);
                    intent.putExtra("has_select", 1);
                }
            }else {
                intent.putExtra("suit_obj_id", suitObjId);
                intent.putExtra("discipline_id", disciplineId);
                intent.putExtra("discipline_name", disciplineName);
                intent.putExtra("left_select", newLeftSelectPosition);
                intent.putExtra("right_select", newRightSelectPosition);
                intent.putExtra("has_select", 1);
            }
            // The result code is 8889, not RESULT_OK, so the caller must test for that value.
            setResult(8889, intent);
            finish();
        });
        binding.sortChildRecycler.setLayoutManager(new FlowLayoutManager());
        binding.sortChildRecycler.setAdapter(childAdapter);
    }

    /**
     * Loads the category tree for userId and roleType, with progress shown until onNext or onError
     * finishes.
     */
    private void getSortData() {
        showProgress(true);
        RetrofitManager.getInstance()
                .getApi()
                .getEbookSort(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<EBookSortBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<EBookSortBean> sortBean) {
                        // Only error 200 with non-null data counts as success. A null or empty
                        // obj_list shows the empty toast, and any other response shows the failure
                        // toast.
                        if (sortBean.getError() == 200 && sortBean.getData()!=null) {
                            if (sortBean.getData().getObj_list()!=null && !sortBean.getData().getObj_list().isEmpty()) {
                                List<EBookSortBean.Obj_listEntity> obj_list = sortBean.getData().getObj_list();
                                parentAdapter.setNewInstance(obj_list);
                                // Restoring the caller's choice requires oldLeftPosition to index
                                // obj_list. The child highlight is applied after its sub_list is
                                // installed.
                                if (hasSelect==1){
                                    newLeftSelectPosition = oldLeftPosition;
                                    parentAdapter.setSelectPosition(oldLeftPosition);
                                    suitObjId = String.valueOf(obj_list.get(oldLeftPosition).getId());
                                    childAdapter.setNewInstance(obj_list.get(oldLeftPosition).getSub_list());
                                    childAdapter.setSelectPosition(oldRightPosition);
                                }else {
                                    // Without a prior choice the first parent is shown;
                                    // newLeftSelectPosition is already 0 from its initializer.
                                    parentAdapter.setSelectPosition(0);
                                    suitObjId = String.valueOf(obj_list.get(0).getId());
                                    childAdapter.setNewInstance(obj_list.get(0).getSub_list());
                                }
                            } else {
                                toast("暂无电子教材分类,请联系管理员");
                            }
                        } else {
                            toast("获取电子教材分类失败,请稍后重试");
                        }
                        // Progress is hidden on every onNext path, including both toast branches.
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取电子教材分类失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                        // The error path must also hide progress, since onNext never runs after an
                        // error.
                        showProgress(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected String activityName() {
        return "课件分类页面";
    }
}
