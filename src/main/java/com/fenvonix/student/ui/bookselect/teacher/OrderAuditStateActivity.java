/*
 * Shows one submitted course's textbook order, and lets the teacher edit, delete, re-campus and
 * resubmit its books when the launch status allows it. On create it reads the course id and status
 * from the intent and wires both lists. It then chains two requests: the order header load, whose
 * success fills the header and starts the book list load. The launch status, not a server field,
 * sets isReadonly, which later decides which list receives the books and which list is checked for
 * emptiness. Edits, deletes and submits go through RequestBookSelectionApi with the numeric flags
 * 56, 57 and 58, and onRequestSuccess branches on those same flags.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.OrderStakeResReadonlyAdapter;
import com.fenvonix.teacher.adapter.TextbookSelectionCourseDetailsResAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.bookselect.OrderInfoBean;
import com.drarero.model.SubmitBookResultBean;
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean;
import com.fenvonix.teacher.data.TeacherBookSelectModel;
import com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassActivity;
import com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookActivity;
import com.fenvonix.student.databinding.ActivityOrderAuditStateBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.widget.dialog.BottomListDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Besides rendering, it keeps the picker state that the campus dialog and the save callback share:
 * the tapped row, the chosen campus index and the campus list both of them index into.
 */
public class OrderAuditStateActivity extends BaseBindingActivity<ActivityOrderAuditStateBinding> implements TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener, INetResult {

    /**
     * startAct nests the parameter bundle under this key, and getBundle reads only that nested
     * copy.
     */
    private static final String PARAM_BUNDLE = "paramBundle";
    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    private static final String COURSE_STATUS = "course_status";


    /**
     * Only setStakeBg writes this. The book list response and hasData read it, so the header must
     * be handled before the list arrives.
     */
    private boolean isReadonly = false;//true: read-only list is shown; false: editable list is shown

    /**
     * Stays empty if the nested bundle is missing, and is still sent as course_teacher_id in every
     * request.
     */
    private String courseTeacherId = "";
    /**
     * Taken from the launch intent. It defaults to 0 when absent, and 0 matches no case in
     * setStakeBg.
     */
    private int courseStatus;

    private TextbookSelectionCourseDetailsResAdapter editAdapter;
    private OrderStakeResReadonlyAdapter resReadonlyAdapter;

    /**
     * Row index of the last tapped campus button. -1 means none, and it is reset to -1 after a
     * successful local update.
     */
    private int changeBookDeliveryPos = -1;
    /**
     * Filled only when the server requires campus selection and sends a list. Picker positions and
     * selectCampusPos are indexes into this same list.
     */
    private List<TextbookSelectionCourseDetailsBean.SchoolCampusEntity> campusList = new ArrayList<>();
    /**
     * Index into campusList of the campus picked in the dialog, or -1 when nothing is pending.
     */
    private int selectCampusPos = -1;
    /**
     * Recomputed on each editable list load, as true only when the server flag equals 2. The
     * submit check uses it.
     */
    private boolean needSelectSchoolCampusFlag = false;
    /**
     * Set only when the order header loads with error 200. setStakeBg reads its remark for status
     * 4.
     */
    private OrderInfoBean infoBean;

    /**
     * Built at the start of mOnCreate, before any click listener that uses it is attached.
     */
    private RequestBookSelectionApi requestBookSelectionApi;

    /**
     * Puts the course id and status both into a nested bundle under PARAM_BUNDLE and directly into
     * the extras. The stake argument becomes courseStatus.
     */
    public static void startAct(Context mContext, String teacherCourseId, int stake) {
        Intent intent = new Intent(mContext, OrderAuditStateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, teacherCourseId);
        bundle.putInt(COURSE_STATUS, stake);
        intent.putExtra(PARAM_BUNDLE, bundle);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // This activity is passed as both constructor arguments. It implements INetResult, whose
        // callbacks below branch on the request flags.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        // Order matters: the course id must be read before any request uses it, and the adapters
        // must exist before getOrderInfo's response writes into them.
        getBundle();
        initTopBar();
        initAdapter();
        initClick();
        getOrderInfo();
    }

    private void getBundle() {
        // If the nested bundle is absent, the defaults are kept: an empty id and status 0.
        Bundle bundle = getIntent().getBundleExtra(PARAM_BUNDLE);
        if (bundle != null) {
            courseTeacherId = bundle.getString(COURSE_TEACHER_ID, "");
            courseStatus = bundle.getInt(COURSE_STATUS, 0);
            Log.e(TAG, "getBundle: " + courseStatus);
        }
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> {
            finish();
        });
    }

    private void initAdapter() {
        editAdapter = new TextbookSelectionCourseDetailsResAdapter();
        editAdapter.setOnItemViewClickListener(this);
        // Only these three child views produce the child clicks handled below.
        editAdapter.addChildClickViewIds(R.id.tvResManage, R.id.tvResDelete, R.id.tvSelectSchoolCampus);
        editAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tvResManage == view.getId()) {
                onManagerClass(position);
            } else if (R.id.tvResDelete == view.getId()) {
                onDelBook(position);
            } else if (R.id.tvSelectSchoolCampus == view.getId()) {
                // The row position is stored before the picker opens so the save response can find
                // and update that row later.
                changeBookDeliveryPos = position;
                onSelectBookPostCampus(position);
            }
        });
        binding.textbookRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.textbookRecycle.setAdapter(editAdapter);

        resReadonlyAdapter = new OrderStakeResReadonlyAdapter();
        binding.readOnlyRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.readOnlyRecycle.setAdapter(resReadonlyAdapter);

    }

    private void initClick() {
        binding.tvSubmit.setOnClickListener(v -> {
            TeacherBookSelectModel bookEntity = null;
            //when campus selection is required, a book with teacher copies but no campus chosen blocks the submit
            for (TeacherBookSelectModel entity : editAdapter.getData()) {
                // Example: with the flag true, a book with teacherSum 2 and campusId 0 blocks the
                // submit. A book with teacherSum 0 and campusId 0 passes. With the flag false,
                // nothing is checked.
                if (needSelectSchoolCampusFlag && entity.getTeacherSum() > 0 && entity.getCampusId() == 0) {
                    bookEntity = entity;
                    break;
                }
            }
            if (bookEntity != null) {
                // A blocking book stops the submit here. Where a campus is required, no request is
                // sent until every book with teacher copies has a non-zero campus id.
                TipKnowDialog dialog = new TipKnowDialog(context, "\u63d0\u793a",
                        "\u8be5\u5b66\u6821\u6821\u533a\u4e3a\u5fc5\u9009\u9879,\u8bf7\u9009\u62e9\u6821\u533a");
                dialog.show();
                return;
            }

            // The last argument is 0 here. The flag 58 handler resends with 1 after the user
            // confirms a 405 result.
            requestBookSelectionApi.submitBook(58, userId, schoolId, "1", courseTeacherId, 0, 0);
        });

        binding.tvSelectTextbook.setOnClickListener(v -> {
            // After returning from this screen, onRestart reloads the book list.
            SelectTextbookActivity.startAct(context, courseTeacherId);
        });
    }


    /**
     * Loads the order header. Success goes on to setOrderInfo, which in turn starts getOrderRes,
     * so the two requests run one after the other, never in parallel.
     */
    private void getOrderInfo() {
        RetrofitManager.getInstance().getSelection()
                .getOrderInfo(userId, "11", schoolId, courseTeacherId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<OrderInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseObjectBean<OrderInfoBean> bean) {
                        // Only an error value of 200 counts as success. Failures show the server
                        // message, and onError a generic one. Either way setOrderInfo never runs,
                        // so the book list is not loaded on first open.
                        if (bean.getError() == 200) {
                            infoBean = bean.getData();
                            setOrderInfo();
                        } else {
                            toast(bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("\u83b7\u53d6\u8ba2\u5355\u4fe1\u606f\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setOrderInfo() {
        // This must run before getOrderRes because it sets isReadonly, and that decides which
        // adapter the book list fills.
        setStakeBg(courseStatus);

        binding.tvOrderState.setText(infoBean.getStatus_name());
        // Null header fields are shown as empty text.
        binding.tvCourseName.setText(infoBean.getCourse_name() != null ? infoBean.getCourse_name() : "");
        binding.tvOperationTime.setText(infoBean.getAddtime() != null ? infoBean.getAddtime() : "");
        binding.tvTeacher.setText(infoBean.getAppoint_name() != null ? infoBean.getAppoint_name() : "");
        binding.tvOperationPerson.setText(infoBean.getOperation_name() != null ? infoBean.getOperation_name() : "");

        getOrderRes();
    }

    /**
     * Uses the status passed at launch, so the layout does not follow a status change made on the
     * server while the page is open.
     */
    private void setStakeBg(int courseStatus) {
        // Only status 4 shows the reason block with the remark. Status 4 is also editable, per the
        // switch below.
        if (courseStatus == 4) {
            binding.stakeLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_2));
            binding.reasonLayout.setVisibility(View.VISIBLE);
            binding.tvReason.setText(infoBean.getRemark());
        } else {
            binding.stakeLayout.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_order_audit_state_1));
            binding.reasonLayout.setVisibility(View.GONE);
        }
        // Values outside 2 to 8 match no case, so the visibilities and isReadonly keep their
        // current values. For status 0, isReadonly stays false and the editable list gets the
        // data.
        switch (courseStatus) {
            case 2:
            case 4://editable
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
            case 8://read-only
                binding.tvSubmit.setVisibility(View.GONE);
                binding.tvSelectTextbook.setVisibility(View.GONE);
                isReadonly = true;
                binding.textbookRecycle.setVisibility(View.GONE);
                binding.readOnlyRecycle.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Called after the header loads, after a successful delete (flag 58 is not involved) and on
     * every onRestart.
     */
    private void getOrderRes() {
        Map<String, Object> params = new HashMap<>();
        params.put("school_id", schoolId);
        params.put("teacher_id", userId);
        params.put("role_type", roleType);
        params.put("course_teacher_id", courseTeacherId);
        params.put("token", 11);
        RetrofitManager.getInstance().getSelection()
                .getCourseDetails(params)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<TextbookSelectionCourseDetailsBean>>() {
                               @Override
                               public void onSubscribe(Disposable d) {

                               }

                               @Override
                               public void onNext(BaseObjectBean<TextbookSelectionCourseDetailsBean> bean) {
                                   if (bean.getError() == 200) {
                                       // These limits apply only to the editable adapter: focus is
                                       // enabled when the teacher book flag is 2 or 3, and the
                                       // class manager entry is shown when its flag is 2.
                                       if (!isReadonly) {
                                           editAdapter.setHasFocus(bean.getData().getTeacherBookFlag() == 2
                                                   || bean.getData().getTeacherBookFlag() == 3);
                                           editAdapter.setMaxNumber(bean.getData().getTeacherUseBookMaxCount());
                                           editAdapter.setIcShowManagerClass(
                                                   bean.getData().getTeacherManagerClassFlag() == 2);
                                       }

                                       // A null list leaves the current rows as they are. hasData
                                       // still runs from onComplete.
                                       if (bean.getData().getList() != null) {
                                           if (isReadonly) {
                                               resReadonlyAdapter.setNewInstance(bean.getData().getList());
                                           } else {
                                               editAdapter.setNewInstance(bean.getData().getList());

                                               // The adapter's campus flag and campusList change
                                               // only when selection is required and a campus list
                                               // is present. Otherwise they keep what an earlier
                                               // load set.
                                               needSelectSchoolCampusFlag = bean.getData().getNeedSelectSchoolCampusFlag() == 2;
                                               if (needSelectSchoolCampusFlag && bean.getData().getCampusList() != null) {
                                                   campusList.clear();
                                                   editAdapter.setNeedSelectSchoolCampus(needSelectSchoolCampusFlag);
                                                   campusList.addAll(bean.getData().getCampusList());
                                               }
                                           }
                                       }
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   Log.e(TAG, "onError: " + e.getMessage());
                                   toast("\u83b7\u53d6\u5df2\u9009\u6559\u6750\u8be6\u60c5\u5931\u8d25,\u8bf7\u7a0d\u540e\u91cd\u8bd5");
                               }

                               @Override
                               public void onComplete() {
                                   // hasData runs only on completion. After onError, the empty
                                   // view keeps its previous visibility.
                                   hasData();
                               }
                           }
                );
    }

    /**
     * Shows the empty view when the adapter chosen by isReadonly holds no rows.
     */
    private void hasData() {
        if (isReadonly) {
            if (resReadonlyAdapter.getData().isEmpty()) {
                binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
            }
        } else {
            if (editAdapter.getData().isEmpty()) {
                binding.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                binding.noDataLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Lets the teacher pick the campus the book is delivered to.
     */
    private void onSelectBookPostCampus(int position) {
        // With no campuses, only a tip is shown and the picker never opens.
        if (campusList.isEmpty()) {
            new TipKnowDialog(context, "\u63d0\u793a",
                    "\u5f53\u524d\u5b66\u6821\u5f00\u542f\u4e86\u6559\u6750\u90ae\u5bc4\u6821\u533a\u9009\u62e9\u529f\u80fd,\u4f46\u672a\u83b7\u53d6\u5230\u60a8\u6240\u5728\u5b66\u6821\u7684\u6821\u533a,\u8bf7\u8054\u7cfb\u7cfb\u7edf\u7ba1\u7406\u5458",
                    "\u77e5\u9053\u4e86").show();
            return;
        }
        // The row is captured now, so the dialog callback uses this book's id and type.
        TeacherBookSelectModel item = editAdapter.getItem(position);
        new BottomListDialog.Builder<TextbookSelectionCourseDetailsBean.SchoolCampusEntity>(context)
                .addList(campusList)
                .setOnItemClickListener((dialog, view, pos) -> {
                    dialog.dismiss();
                    // pos indexes campusList, the same list given to the dialog, so its id is the
                    // campus that was tapped.
                    changeTeacherBookPostCampus(item.getBookId(),
                            item.getItemType(),
                            campusList.get(pos).getId());
                    selectCampusPos = pos;
                })
                .setOnDismissListener(DialogInterface::dismiss)
                .setOutSideCancelable(true)
                .build()
                .show();
    }

    /**
     * deliveryGroupId is sent as campus_id. The response decides whether the row changes on
     * screen.
     */
    private void changeTeacherBookPostCampus(int bookId, int bookType, int deliveryGroupId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("book_id", bookId);
        paramsMap.put("school_id", schoolId);
        paramsMap.put("teacher_id", userId);
        paramsMap.put("role_type", roleType);
        paramsMap.put("campus_id", deliveryGroupId);
        paramsMap.put("type", bookType);
        paramsMap.put("course_teacher_id", courseTeacherId);
        paramsMap.put("token", 11);

        RetrofitManager.getInstance().getSelection().saveTeacherBookPostCampus(paramsMap)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonObject object) {
                        // This endpoint returns a raw JsonObject where a code of 1 means success,
                        // unlike the other requests here, which check error 200.
                        if (object.get("code").getAsInt() == 1) {
                            toast("\u4fee\u6539\u6210\u529f");
                            //update the changed item locally
                            try {
                                // Both indexes must be set. An exception in this local update is
                                // caught and printed, so the row can keep its old campus on screen
                                // even though the server reported success.
                                if (changeBookDeliveryPos >= 0 && selectCampusPos >= 0) {
                                    TeacherBookSelectModel bookEntity = editAdapter.getItem(changeBookDeliveryPos);
                                    bookEntity.setCampusName(campusList.get(selectCampusPos).getCampusName());
                                    bookEntity.setCampusId(campusList.get(selectCampusPos).getId());
                                    // Writing the item back through setData lets the adapter
                                    // redraw that row.
                                    editAdapter.setData(changeBookDeliveryPos, bookEntity);
                                    selectCampusPos = -1;
                                    changeBookDeliveryPos = -1;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            toast("\u4fee\u6539\u5931\u8d25," + object.get("msg").getAsString());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("\u4fee\u6539\u5931\u8d25," + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only the book list is reloaded. The header and courseStatus keep their values from the
        // first load.
        getOrderRes();
    }

    @Override
    protected String activityName() {
        return "\u6559\u5e08\u9009\u4e66\u5df2\u63d0\u4ea4\u8bfe\u7a0b\u8be6\u60c5\u9875\u9762";
    }

    /**
     * Takes the course name from the displayed header text, not from infoBean.
     */
    private void onManagerClass(int position) {
        TeacherBookSelectModel bookEntity = editAdapter.getItem(position);
        // The adapter's getStartType result for this row is passed on as isChapsBook.
        boolean isChapsBook = editAdapter.getStartType(position);
        ManagerClassActivity.start(context, courseTeacherId,
                binding.tvCourseName.getText().toString(),
                isChapsBook,
                bookEntity.getCourseBookId(),
                bookEntity.getReserveMaxSum(),
                bookEntity.getBookId());
    }

    /**
     * Only the right button sends the delete. The list is refreshed in onRequestSuccess under flag
     * 57.
     */
    private void onDelBook(int position) {
        TeacherBookSelectModel item = editAdapter.getItem(position);
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("\u53d6\u6d88").setRightText("\u5220\u9664").setTitleText("\u786e\u5b9a\u5220\u9664\u6b64\u6559\u6750\u5417\uff1f")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        requestBookSelectionApi
                                .deleteBook(57, userId, schoolId, "1",
                                        item.getCourseTeacherId(),
                                        item.getBookId(), item.getType(),
                                        0);
                    }
                }).show();

    }

    /**
     * The adapter calls this when a row's teacher copy count changes.
     */
    @Override
    public void changBookNum(int position, int number) {
        TeacherBookSelectModel item = editAdapter.getItem(position);

        // Example: item type 2 with number 0 shows a toast and sends nothing. Any other type with
        // 0 is sent as is.
        if (item.getItemType() == 2) {
            if (number == 0) {
                toast("\u6559\u5e08\u7528\u4e66\u4e0d\u80fd\u4e3a0");
                return;
            }
        }

        // Nothing is updated locally here. On success, flag 56 only writes a log entry.
        requestBookSelectionApi.editCourseBookTeacherSum(56, userId, schoolId, "1", item.getCourseBookId(), number);
    }


    @Override
    public void onRequestSuccess(int flag) {
        if (flag == 56) {
            Log.d("\u4fee\u6539\u6559\u5e08\u7528\u4e66", "\u4fee\u6539\u6559\u5e08\u7528\u4e66\u6210\u529f");
        } else if (flag == 57) {
            toast("\u5220\u9664\u6210\u529f");
            getOrderRes();
        } else if (flag == 58) {
            // The submit outcome is read from the API object, not from the flag.
            SubmitBookResultBean submitBookResultBean = requestBookSelectionApi.getSubmitBookResultBean();
            // Error 200 closes the page. Error 405 shows the server message and resubmits with a
            // final argument of 1 if the user confirms. Other values show nothing.
            if (submitBookResultBean.getError() == 200) {
                toast("\u63d0\u4ea4\u6210\u529f");
                finish();
            } else if (submitBookResultBean.getError() == 405) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("\u53d6\u6d88").setRightText("\u786e\u5b9a")
                        .setTitleText(submitBookResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                requestBookSelectionApi
                                        .submitBook(58, userId, schoolId, "1",
                                                courseTeacherId, 0, 1);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRequestError(int flag, String msg, int code, String str) {
        toast(msg);
    }

    @Override
    public void onRequestFailed() {

    }
}
