/*
 * Shows one course's textbook order with its audit state, and lets the teacher change book counts,
 * delete books, manage classes and resubmit when that state allows it. mOnCreate reads the launch
 * bundle, builds two adapters over one shared list and then fetches the order info. On success,
 * setOrderInfo applies the state through setStakeBg, which sets isReadonly. Only then does
 * getOrderRes fill the list and notify whichever adapter is visible. Requests sent through
 * RequestBookSelectionApi report back to onRequestSuccess by request code: 56 edits a count, 57
 * deletes a book and reloads, 58 submits. onRestart reloads the list.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.OrderStakeResReadonlyAdapter;
import com.fenvonix.student.adapter.bookselect.TextbookSelectionCourseDetailsResAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.OrderInfoBean;
import com.drarero.model.SubmitBookResultBean;
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean;
import com.fenvonix.student.databinding.ActivityOrderAuditStateBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAuditStateActivity extends BaseBindingActivity<ActivityOrderAuditStateBinding> implements TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener, INetResult {
    private static final String PARAM_BUNDLE = "paramBundle";
    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    private static final String COURSE_STATUS = "course_status";
    private TextbookSelectionCourseDetailsResAdapter editAdapter;
    private OrderStakeResReadonlyAdapter resReadonlyAdapter;
    /**
     * Both adapters wrap this one list instance, so it is cleared and refilled in place. Assigning
     * a new list here would detach it from the adapters.
     */
    private List<TextbookSelectionCourseDetailsBean.ListEntity> strings;
    /**
     * Only setStakeBg sets this. For a status that matches no case there, such as the default 0,
     * it stays false and the editable list is the one refreshed.
     */
    private boolean isReadonly = false;
    private RequestBookSelectionApi requestBookSelectionApi;
    private String courseTeacherId = "";
    /**
     * The layout and background come from this status passed at launch, not from the status
     * fetched from the server.
     */
    private int courseStatus;
    private OrderInfoBean infoBean;

    public static void startAct(Context mContext, String courseTeacherId, int courseStatus) {
        Intent intent = new Intent(mContext, OrderAuditStateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putInt(COURSE_STATUS, courseStatus);
        // The bundle goes in twice: nested under PARAM_BUNDLE and flattened as top-level extras.
        // getBundle reads only the nested copy.
        intent.putExtra(PARAM_BUNDLE, bundle);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Passing the activity as the INetResult means every result from this API object arrives
        // in onRequestSuccess or onRequestError, keyed by request code.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        getBundle();
        initTopBar();
        initAdapter();
        initClick();
        // This runs last because the fetch needs courseTeacherId from getBundle. Its success path
        // also ends in getOrderRes, which notifies the adapters built in initAdapter.
        getOrderInfo();
    }

    private void getBundle() {
        Bundle bundle = getIntent().getBundleExtra(PARAM_BUNDLE);
        if (bundle != null) {
            // Without the nested bundle, courseTeacherId stays "" and courseStatus stays 0.
            courseTeacherId = bundle.getString(COURSE_TEACHER_ID, "");
            courseStatus = bundle.getInt(COURSE_STATUS, 0);
            Log.e(TAG, "getBundle: " + courseStatus);
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initAdapter() {
        strings = new ArrayList<>();
        editAdapter = new TextbookSelectionCourseDetailsResAdapter(strings);
        editAdapter.setOnItemViewClickListener(this);
        // The two ids registered here are the ones the child click listener below tells apart:
        // manage opens classes, delete asks for confirmation.
        editAdapter.addChildClickViewIds(R.id.tvResManage, R.id.tvResDelete);
        editAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tvResManage == view.getId()) {
                onManagerClass(position);
            } else if (R.id.tvResDelete == view.getId()) {
                onDelBook(position);
            }
        });
        binding.textbookRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.textbookRecycle.setAdapter(editAdapter);

        // This adapter shares the list with editAdapter. setStakeBg decides which RecyclerView is
        // shown.
        resReadonlyAdapter = new OrderStakeResReadonlyAdapter(strings);
        binding.readOnlyRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.readOnlyRecycle.setAdapter(resReadonlyAdapter);

    }

    private void initClick() {
        binding.tvSubmit.setOnClickListener(v -> {
            // Request code 58 routes the result to onRequestSuccess. The trailing 0 is the first
            // attempt; the 405 confirmation there resends with 1.
            requestBookSelectionApi.submitBook(58, userId, schoolId, "1", courseTeacherId, 0, 0);
        });
        binding.tvSelectTextbook.setOnClickListener(v -> {
            // After the selection screen closes, onRestart reloads the list, so new books show up
            // here.
            SelectTextbookActivity.startAct(context, courseTeacherId);
        });
    }

    private void getOrderInfo() {
        RetrofitManager.getInstance().getSelection()
                .getOrderInfo(userId, "11", schoolId, courseTeacherId)
                .compose(RxScheduler.<BaseObjectBean<OrderInfoBean>>Obs_io_main())
                .to(this.<BaseObjectBean<OrderInfoBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderInfoBean> baseObjectBean) {
                        // A response code of 200 means success. Any other code only shows the
                        // server message, so setOrderInfo and the list fetch never run.
                        if (baseObjectBean.getError() == 200) {
                            infoBean = baseObjectBean.getData();
                            setOrderInfo();
                        } else {
                            toast(baseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("获取订单信息失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setOrderInfo() {
        //状态
        setStakeBg(courseStatus);
        binding.tvOrderState.setText(infoBean.getStatus_name());
        //课程名称
        binding.tvCourseName.setText(infoBean.getCourse_name() != null ? infoBean.getCourse_name() : "");
        //操作时间
        binding.tvOperationTime.setText(infoBean.getAddtime() != null ? infoBean.getAddtime() : "");
        //指定操作人
        binding.tvTeacher.setText(infoBean.getAppoint_name() != null ? infoBean.getAppoint_name() : "");
        //操作人
        binding.tvOperationPerson.setText(infoBean.getOperation_name() != null ? infoBean.getOperation_name() : "");
        //已选资源
        getOrderRes();
    }

    private void setStakeBg(int type){
        // Status 4 picks the second background and shows the reason row filled from the order
        // remark. For example, status 4 gives the state_2 background with a visible reason, while
        // status 5 gives state_1 with the reason hidden.
        if (type == 4) {
            binding.stakeLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2));
        } else {
            binding.stakeLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1));
        }
        if (type==4){
            binding.reasonLayout.setVisibility(View.VISIBLE);
            binding.tvReason.setText(infoBean.getRemark());
        }else {
            binding.reasonLayout.setVisibility(View.GONE);
        }
        // Statuses 2 and 4 show the submit and select buttons and the editable list. Statuses 3
        // and 5 to 8 hide both buttons and show the readonly list. Any other value leaves
        // visibility as laid out and isReadonly unchanged.
        switch (type) {
            case 2:
            case 4:
                //可编辑
                binding.tvSubmit.setVisibility(View.VISIBLE);
                binding.tvSelectTextbook.setVisibility(View.VISIBLE);
                isReadonly = false;
                binding.textbookRecycle.setVisibility(View.VISIBLE);
                binding.readOnlyRecycle.setVisibility(View.GONE);
                break;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                binding.tvSubmit.setVisibility(View.GONE);
                binding.tvSelectTextbook.setVisibility(View.GONE);
                isReadonly = true;
                binding.textbookRecycle.setVisibility(View.GONE);
                binding.readOnlyRecycle.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getOrderRes(){
        // The request parameters are the school, the teacher (userId), the role, the
        // course-teacher id and a fixed integer token of 11.
        Map<String, Object> map = new HashMap<>();
        map.put("school_id", schoolId);
        map.put("teacher_id", userId);
        map.put("role_type", roleType);
        map.put("course_teacher_id", courseTeacherId);
        map.put("token", 11);
        RetrofitManager.getInstance().getSelection().getCourseDetails(map)
                .compose(RxScheduler.<BaseObjectBean<TextbookSelectionCourseDetailsBean>>Obs_io_main())
                .to(this.<BaseObjectBean<TextbookSelectionCourseDetailsBean>>bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TextbookSelectionCourseDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<TextbookSelectionCourseDetailsBean> textbookSelectionCourseDetailsBeanBaseObjectBean) {
                        if (textbookSelectionCourseDetailsBeanBaseObjectBean.getError() == 200) {
                            // The list is cleared before the null check. A null list then leaves
                            // the data empty, and the visible adapter is still notified.
                            strings.clear();
                            // The edit limits are applied only in editable mode. Focus is enabled
                            // when is_teacher_book is 2 or 3, the maximum count comes from
                            // is_teacher_book_num, and the manage-class button shows when
                            // is_teacher_updateclass is 2.
                            if (!isReadonly) {
                                editAdapter.setHasFocus(textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getIs_teacher_book() == 2 || textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getIs_teacher_book() == 3);
                                editAdapter.setMaxNumber(textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getIs_teacher_book_num());
                                editAdapter.setIcShowManagerClass(textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getIs_teacher_updateclass() == 2);
                            }
                            if (textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getList() != null) {
                                strings.addAll(textbookSelectionCourseDetailsBeanBaseObjectBean.getData().getList());
                            }
                            // Only the visible adapter is notified. The hidden one shares the list
                            // but is not refreshed.
                            if (isReadonly) {
                                resReadonlyAdapter.notifyDataSetChanged();
                            } else {
                                editAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("获取已选教材详情失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // RxJava calls onComplete only after a normal finish, so the empty-state
                        // check is skipped when the request fails. A non-200 response still
                        // reaches here and checks whatever the list held before.
                        hasData();
                    }
                });
    }

    private void hasData() {
        // A list emptied by a successful reload with a null or empty list shows the no-data
        // layout.
        if (strings.size() == 0) {
            binding.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the textbook or class screens refetches only the list. The order info
        // is not refetched, so isReadonly keeps the mode from the first load.
        getOrderRes();
    }

    private void onManagerClass(int position) {
        TextbookSelectionCourseDetailsBean.ListEntity entity = editAdapter.getItem(position);
        // The course name is read from the TextView that setOrderInfo filled, so it is "" when the
        // server sent no name.
        boolean startType = editAdapter.getStartType(position);
        ManagerClassActivity.start(context, courseTeacherId, binding.tvCourseName.getText().toString(), startType, entity.getCourse_book_id(), entity.getReserve_max_sum(), entity.getBook_id());
    }

    private void onDelBook(int position) {
        final TextbookSelectionCourseDetailsBean.ListEntity entity = editAdapter.getItem(position);
        // The delete request is sent only from the dialog's right button. The left button just
        // closes the dialog.
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
        multipleChoiceDialog.setLeftColor(getResources().getColor(R.color.black))
                .setRightColor(getResources().getColor(R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除此教材吗？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The book and its type are taken from the item captured when the dialog
                        // opened. On success, code 57 makes onRequestSuccess toast and reload the
                        // list.
                        requestBookSelectionApi.deleteBook(57, userId, schoolId, "1", entity.getCourse_teacher_id(), entity.getBook_id(), entity.getType(), 0);
                    }
                }).show();
    }

    @Override
    public void changBookNum(int pos, int bookNum) {
        TextbookSelectionCourseDetailsBean.ListEntity entity = editAdapter.getItem(pos);
        requestBookSelectionApi.editCourseBookTeacherSum(56, userId, schoolId, "1", entity.getCourse_book_id(), bookNum);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 56) {
            Log.d("修改教师用书", "修改教师用书成功");
        } else if (requestCode == 57) {
            toast("删除成功");
            getOrderRes();
        } else if (requestCode == 58) {
            // The submit result is read back from the API object. 200 closes the screen. 405 shows
            // the server message and lets the teacher confirm a resubmission with the last flag
            // set to 1. Any other code gives no feedback here.
            SubmitBookResultBean submitBookResultBean = requestBookSelectionApi.getSubmitBookResultBean();
            if (submitBookResultBean.getError() == 200) {
                toast("提交成功");
                finish();
            } else if (submitBookResultBean.getError() == 405) {
                MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                multipleChoiceDialog.setLeftColor(getResources().getColor(R.color.black))
                        .setRightColor(getResources().getColor(R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(submitBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                requestBookSelectionApi.submitBook(58, userId, schoolId, "1", courseTeacherId, 0, 1);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestError(int requestCode, String errorInfo, int errorCode, String data) {
        // Every failed request, whatever its code, shows the error text as a toast.
        toast(errorInfo);
    }

    @Override
    protected String activityName() {
        // The Chinese label returned here names this screen for the base activity.
        return "教师选书已提交课程详情页面";
    }
}
