/*
 * Drives a student's textbook selection screen: it checks the selection switch, checks the
 * student's certification, loads course classes with their books, lets the student tick books, and
 * submits the choice as an order. Server replies come back through onRequestSuccess and
 * onRequestError, keyed by request codes 79 (switch), 80 (list), 81 (submit) and 151, and each
 * step starts the next one. Selection state is kept in the adapter's beans as select_status
 * values: 0 unselected, 1 selected and 2 bought or not selectable. After every change,
 * checkAllSelectStatus rebuilds the select-all icon and the order button text from those beans.
 * The rating gate and the school's all-or-nothing rule (stuDispType 1) are checked before any
 * selection change.
 */
package com.fenvonix.student.ui.bookselect;

import android.app.Dialog;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.StudentSelectAdapter;
import com.fenvonix.student.adapter.bookselect.UnNeedAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.student.StudentSelectBean;
import com.fenvonix.teacher.config.KVManager;
import com.drarero.model.UserInfoBean;
import com.drarero.model.CxResponseBean;
import io.reactivex.rxjava3.core.Observable;
import com.fenvonix.student.databinding.FragmentStudentTextbookSelectionBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.TextbookSelectionService;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.network.student.StudentBookSelectionApi;
import com.fenvonix.student.ui.book.paper.OnlyShowBookDetailActivity;
import com.fenvonix.teacher.ui.login.LoginActivity;
import com.fenvonix.teacher.ui.mine.authentication.UserUnSGSSearchActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSIngActivity;
import com.fenvonix.student.ui.mine.authentication.student.StudentSGSSuccessActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.ui.student.evaluation.AllEvaluationActivity;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NotAllowReturnBookTipDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.drarero.base.utils.SpanUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the network callback for StudentBookSelectionApi and as the click listener for the group
 * and child check buttons of the expandable list.
 */
public class StudentTextbookSelectionFragment extends BaseBindingFragment<FragmentStudentTextbookSelectionBinding> implements INetResult, StudentSelectAdapter.OnItemClick {

    /**
     * Created in initView with this fragment as the result callback. It also holds the last switch
     * bean and selection bean that the handlers read back.
     */
    private StudentBookSelectionApi studentBookSelectionApi;
    /**
     * Owns the group/book list that every selection method reads and changes in place.
     */
    private StudentSelectAdapter studentSelectAdapter;
    /**
     * Fills the footer's RecyclerView with the unneed_list from the selection reply.
     */
    private UnNeedAdapter unneedAdapter;


    /**
     * Footer added once to the expandable list. It holds the unneeded-course list and a "暂无" label
     * that is shown when that list is empty.
     */
    View footView;
    TextView footCourseName;

    /**
     * Mirrors the select-all icon. It is rewritten by checkAllSelectStatus, so the check-all tap
     * toggles from the state last computed from the data.
     */
    private boolean isAllCheck = false;
    /**
     * True when the loaded selection bean has status 1. While it is true, every selection or
     * submit tap shows the rating prompt instead.
     */
    private boolean isShowRatingDialog = false;

    /**
     * 为 1 时只可全选或全部取消
     */
    private int stuDispType;

    @Override
    protected void initView() {
        // The API is created before initRefresh, because the refresh listener and later taps both
        // call into it.
        studentBookSelectionApi = new StudentBookSelectionApi(context, this);
        initRefresh();
        initExpandableListView();
        initViewClick();
    }

    private void initViewClick() {
        // Adds the "教材订单" entry to the top bar. It opens the order list directly, without checking
        // the rating gate.
        binding.topBar.addRightTextView(R.id.top_bar_right_ok, "教材订单").setOnClickListener((View view) -> {
            Intent intent = new Intent(context, StudentOrder2Activity.class);
            startActivity(intent);
        });
        binding.llCheckAll.setOnClickListener((View view) -> {
            if (isShowRatingDialog) {
                showRatingDialog();
                return;
            }
            // The flag is flipped before selectAll runs. If the last recompute set it to true
            // (everything selected or bought), this tap deselects.
            selectAll(isAllCheck = !isAllCheck);
        });
        binding.loginBtn.setOnClickListener((View view) -> {
            Intent intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
        });
        // The order button is disabled while a submit is in flight, so this listener cannot start
        // a second order until a reply re-enables it.
        binding.tvCheckSelectCount.setOnClickListener((View view) -> {
            if (isShowRatingDialog) {
                showRatingDialog();
                return;
            }
            // Reads the bean cached from the last list load (request 80). The agreement flag comes
            // from that load, not from a fresh request.
            StudentSelectBean studentSelectBean = studentBookSelectionApi.getStudentSelectBean();
//            不允许退书时先展示协议提示
            if (studentSelectBean.getNotAllowReturnBookFlag() == 1) {
                showNotAllowReturnBookTipDialog(studentSelectBean);
            } else {
                showSubmitTextBookSecondaryConfirmationDialog();
            }
        });
    }

    @Override
    protected FragmentStudentTextbookSelectionBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStudentTextbookSelectionBinding.inflate(inflater, container, false);
    }


    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the book list. It skips the switch and certification checks
        // that onHiddenChanged performs.
        binding.refreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> getTextBookList());
    }


    private void initExpandableListView() {
        // The footer is inflated with the list as parent but not attached, and is added below
        // through addFooterView.
        footView = getLayoutInflater().inflate(R.layout.view_expandlistview_foot, binding.expandedMenu, false);
        RecyclerView unNeedRecycler = footView.findViewById(R.id.un_need_recycler);
        unNeedRecycler.setLayoutManager(new LinearLayoutManager(context));
        unneedAdapter = new UnNeedAdapter();
        unNeedRecycler.setAdapter(unneedAdapter);
        footCourseName = footView.findViewById(R.id.foot_course_name);
        // The footer is added before setAdapter.
        binding.expandedMenu.addFooterView(footView);
        // Returning true consumes group taps, so groups never collapse. They are expanded by code
        // after each load.
        binding.expandedMenu.setOnGroupClickListener((ExpandableListView parent, View v, int groupPosition, long id) -> true);
        studentSelectAdapter = new StudentSelectAdapter(context, new ArrayList<>());
        binding.expandedMenu.setAdapter(studentSelectAdapter);
        // Routes the adapter's check-button taps to groupCheckBtnClick and childCheckBtnClick.
        studentSelectAdapter.setOnItemClick(StudentTextbookSelectionFragment.this);
    }

    /**
     * Shown only when notAllowReturnBookFlag is 1. Confirming it dismisses this dialog and moves
     * on to the normal submit confirmation, so both dialogs must be passed before submitting.
     */
    private void showNotAllowReturnBookTipDialog(StudentSelectBean studentSelectBean) {
        NotAllowReturnBookTipDialog dialog = new NotAllowReturnBookTipDialog(context, studentSelectBean.getAgreementTitle(), studentSelectBean.getAgreementLink());
        dialog.setOnConfirmClickListener(() -> {
            dialog.dismiss();
            showSubmitTextBookSecondaryConfirmationDialog();
        });
        dialog.show();
    }

    /**
     * 显示提示生成订单窗口
     */
    private void showSubmitTextBookSecondaryConfirmationDialog() {
        StudentSelectBean studentSelectBean = studentBookSelectionApi.getStudentSelectBean();
        // The stored "studentPrepay" flag picks between the two dialogs. The prepay one appends
        // the bean's end-time text in red and labels the action as creating an order to pay.
        boolean prepay = KVManager.INSTANCE.getBoolean("studentPrepay", false);
        if (prepay) {
            // In the prepay branch, the confirmation dialog is built only when the end-time text
            // is non-empty.
            if (!TextUtils.isEmpty(studentSelectBean.getPrepay_end_time_text())) {
                SpannableStringBuilder spanStrBuilder = SpanUtil.INSTANCE.create()
                        .addSection("请确认是否提交订单？")
                        .addForeColorSection(studentSelectBean.getPrepay_end_time_text(), ContextCompat.getColor(context, R.color.red))
                        .getSpanStrBuilder();

                new MultipleChoiceDialog(context)
                        .setHeaderText("确认提交")
                        .setTitleText(spanStrBuilder)
                        .setLeftText("取消")
                        .setRightText("生成订单去支付")
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // Dismissing comes first, then submitTextBook sends request 81.
                                submitTextBook();
                            }
                        })
                        .show();
            }
        } else {

            new MultipleChoiceDialog(context)
                    .setHeaderText("确认提交")
                    .setTitleText("请确认是否提交订单？")
                    .setLeftText("取消")
                    .setRightText("提交")
                    .setLeftColor(ContextCompat.getColor(context, R.color.black))
                    .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                        @Override
                        public void onLeftClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(Dialog dialog) {
                            dialog.dismiss();
                            submitTextBook();
                        }
                    })
                    .show();
        }
    }

    /**
     * Disables the order button first. It is enabled again in onRequestSuccess for code 81, in
     * onRequestError for any code, and in onRequestFailed.
     */
    private void submitTextBook() {
        setCreateOrderDisable();
        // getSubmitInfo also returns select_book_count. Only the three id lists are passed on
        // here.
        Map<String, String> uploadInfo = getSubmitInfo();
        String courseClassIds = uploadInfo.get("course_class_ids");
        String unCourseClassIds = uploadInfo.get("un_course_class_ids");
        String unneedTeacherIds = uploadInfo.get("unneed_teacher_ids");
        // Request code 81 ties the reply to the order-created branch of onRequestSuccess.
        studentBookSelectionApi.submitTextBook(81, schoolId, userId, 1, courseClassIds, unCourseClassIds, unneedTeacherIds);
    }

    /**
     * Grey background with dimmed text marks the button as disabled. setCreateOrderEnable restores
     * blue with white text.
     */
    private void setCreateOrderDisable() {
        binding.tvCheckSelectCount.setEnabled(false);
        binding.tvCheckSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp));
        binding.tvCheckSelectCount.setTextColor(ContextCompat.getColor(context, R.color.black_66));
    }

    private void setCreateOrderEnable() {
        binding.tvCheckSelectCount.setEnabled(true);
        binding.tvCheckSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp));
        binding.tvCheckSelectCount.setTextColor(ContextCompat.getColor(context, R.color.white));
    }


    /**
     * Public entry so code outside this fragment can reload the list without touching the switch
     * check.
     */
    public void getBookList() {
        getTextBookList();
    }

    private void getTextBookList() {
        // The class id stored under "userClassId" defaults to 0 when absent. getAppUserInfo writes
        // 0 before reloading.
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        // Request code 80 sends the reply to the list-rendering branch.
        studentBookSelectionApi.getTextbookList(80, schoolId, userId, roleType, classId, 1);
    }


    private void checkStudentSwitch() {
//        检查学生选书的开关
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        // Request code 79. Its reply decides whether the certification check and list load happen
        // at all.
        studentBookSelectionApi.checkStudentSwitch(79, schoolId, userId, roleType, classId);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 79) {
            // Only student_switch 2 continues, to checkStudentInfo and then the list. Any other
            // value shows the not-started layout and loads nothing.
            if (studentBookSelectionApi.getStudentSwitchBean().getStudent_switch() == 2) {
//                开始
                checkStudentInfo();
                binding.noStartLayout.setVisibility(View.GONE);
            } else {
//                未开始
                binding.noStartLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 80) {
            // Ends any pull-to-refresh and hides the certification layout that a 206 may have
            // shown earlier.
            binding.refreshLayout.finishRefresh();
            binding.llCertified.setVisibility(View.GONE);
            StudentSelectBean studentSelectBean = studentBookSelectionApi.getStudentSelectBean();
//            检查评价
            isShowRatingDialog = studentSelectBean.getStatus() == 1;
            if (isShowRatingDialog) {
                showRatingDialog();
            }
            // For these four is_student_prepay values, the error layout is shown and the list is
            // left unchanged.
            if (studentSelectBean.getIs_student_prepay() == 2 ||
                    studentSelectBean.getIs_student_prepay() == 5 ||
                    studentSelectBean.getIs_student_prepay() == 6 ||
                    studentSelectBean.getIs_student_prepay() == 8) {
                binding.dataLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.setVisibility(View.GONE);
//            展示可选信息
                binding.dataLayout.setVisibility(View.VISIBLE);
//            显示批次
                binding.batchName.setText(studentSelectBean.getBatch_name());
//            选书时间
                binding.tvSelectTime.setText(studentSelectBean.getSelect_time());
//            课程班信息
                List<StudentSelectBean.ListBean> list = studentSelectBean.getList();
                // Stored for the click handlers. A value of 1 switches them to select-all or
                // deselect-all prompts.
                stuDispType = studentSelectBean.getStu_disp_type();

                // Normalises server data before display. Bought books (student_buy 1) become
                // status 2, and other books keep whatever select_status the bean carried.
                for (StudentSelectBean.ListBean listBean : list) {
                    List<StudentSelectBean.ListBean.BookListBean> bookList = listBean.getBook_list();
                    int boughtCount = 0;
                    for (StudentSelectBean.ListBean.BookListBean bookListBean : bookList) {
                        if (bookListBean.getStudent_buy() == 1) {
                            bookListBean.setSelect_status(2);
                            boughtCount++;
                        }
                    }
//                    本门课程
                    if (bookList.size() > 0) {
                        // For example, 3 books with 3 bought gives group status 2; with 2 bought
                        // it gives 0. An empty book list is also treated as status 2.
                        if (bookList.size() == boughtCount) {
//              说明全买了
                            listBean.setSelect_status(2);
                        } else {
                            listBean.setSelect_status(0);
                        }
                    } else {
//                    说明这门课程是没有数据的
                        listBean.setSelect_status(2);
                    }
                }
                studentSelectAdapter.setNewData(list);
                // The detail page opens on child tap only when is_student_bookname is 2. The
                // listener is registered only in that case.
                if (studentSelectBean.getIs_student_bookname() == 2) {
                    binding.expandedMenu.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> {
//                跳转查看教材详情
                        StudentSelectBean.ListBean.BookListBean bookListBean = studentSelectAdapter.getChild(groupPosition, childPosition);
                        OnlyShowBookDetailActivity.start(context, bookListBean.getIsbn());
                        return true;
                    });
                }

                // Groups are expanded by code, because the group click listener above blocks user
                // expansion.
                for (int i = 0; i < list.size(); i++) {
                    binding.expandedMenu.expandGroup(i);
                }

                List<StudentSelectBean.UnNeedListBean> unNeedListBeans = studentSelectBean.getUnneed_list();
                // The footer stays visible in both branches below. Only the "暂无" label depends on
                // whether unneeded courses exist.
                unneedAdapter.setNewInstance(unNeedListBeans);
                if (unNeedListBeans.size() > 0) {
                    footView.setVisibility(View.VISIBLE);
                    footCourseName.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                    footCourseName.setVisibility(View.VISIBLE);
                    footCourseName.setText("暂无");
                }

//                更新一些选中的信息
                checkAllSelectStatus();
            }
        } else if (requestCode == 81) {
//            生成订单成功
            setCreateOrderEnable();
            // After a successful order, the list is reloaded so newly bought books show as status
            // 2, and the order page is opened.
            getTextBookList();
            Intent intent = new Intent(context, StudentOrder2Activity.class);
            startActivity(intent);
        } else if (requestCode == 151) {
//          获取用户详情
            checkStudentSwitch();
        }
    }

    @Override
    public void onRequestError(int requestCode, String errorInfo, int errorCode, String errorType) {
        // Any error re-enables the order button. Errors from requests 79 and 80 do the same.
        setCreateOrderEnable();
        if (errorCode == 206) {
           // View changes are posted to the main thread, whatever thread delivered the error.
           requireActivity().runOnUiThread(()->{
               // Refresh is finished only if one is running, so errors from non-refresh requests
               // leave the header alone.
               if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                   binding.refreshLayout.finishRefresh();
               }
               // Code 206 replaces every content layout with the certification layout. The
               // dialog's "去修改" action routes by certification state through onSGSClick.
               binding.llCertified.setVisibility(View.VISIBLE);
               binding.errorLayout.setVisibility(View.GONE);
               binding.noStartLayout.setVisibility(View.GONE);
               binding.dataLayout.setVisibility(View.GONE);
               new TipKnowDialog(context, "提示", errorInfo, "去修改", true, dialog -> {
                   dialog.dismiss();
                   onSGSClick();
               }).show();
           });
        } else if (errorCode == 405) {
            requireActivity().runOnUiThread(()->{
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
                // Code 405 shows the message, and confirming it fetches the user info, which
                // resets the stored class id and reloads the list.
                new TipKnowDialog(context, "提示", errorInfo, "确定", true, dialog -> {
                    dialog.dismiss();
                    getAppUserInfo();
                }).show();
            });
        } else {
            requireActivity().runOnUiThread(()->{
                // Other codes only show the server message as a toast.
                toast(errorInfo);
                if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * 获取个人信息
     */
    private void getAppUserInfo() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("user_id", userId);
        maps.put("role_type", 2);
        maps.put("school_id", schoolId);
        maps.put("token", "aa");
        maps.put("student_id", userId);
        // The Retrofit call runs synchronously inside fromCallable. In RxJava 3 a null body
        // surfaces as a NullPointerException in onError rather than onNext.
        Observable.fromCallable(() -> RetrofitClient.getInStance().getService().getAppUserInfo(maps).execute().body())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<CxResponseBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CxResponseBean<UserInfoBean> baseObjectBean) {
                        // Only error 200 counts. The stored class id is set back to 0 before the
                        // list is requested, so getTextBookList sends class 0. Other codes are
                        // ignored; a failed request is reported with a toast.
                        if (baseObjectBean.getCode() == 200) {
                            KVManager.INSTANCE.getDefaultKv().putInt("userClassId", 0);
                            getTextBookList();

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onSGSClick() {
        // The stored "SGSType" picks the page: 0 goes to the search page, 2 to the failure page, 4
        // to the success page, and any other value to the in-progress page.
        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
        Intent intent;
//        未认证
        if (sgsType == 0) {
            intent = new Intent(context, UserUnSGSSearchActivity.class);
        } else if (sgsType == 2) {
            intent = new Intent(context, StudentSGSFailActivity.class);
        } else if (sgsType == 4) {
            intent = new Intent(context, StudentSGSSuccessActivity.class);
        } else {
            intent = new Intent(context, StudentSGSIngActivity.class);
        }
        startActivity(intent);
    }

    @Override
    public void onRequestFailed() {
        // A failed request with no error info re-enables the order button only.
        setCreateOrderEnable();
    }

    @Override
    public void groupCheckBtnClick(int groupPosition) {
        // The rating gate comes first, so no status changes while an evaluation is pending.
        if (isShowRatingDialog) {
            showRatingDialog();
            return;
        }
        StudentSelectBean.ListBean group = studentSelectAdapter.getGroup(groupPosition);
        int selectStatus = group.getSelect_status();
        // In the all-or-nothing mode, tapping an unselected group asks to select everything and
        // tapping a selected group asks to deselect everything. The group's own status is not
        // changed here.
        if (stuDispType == 1) {
            if (selectStatus == 0) {
                // 未选中
                MultipleChoiceDialog dialog = getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择");
                dialog.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // selectAll refreshes the adapter and the summary itself. The notify below
                        // runs at once, before the dialog is answered.
                        selectAll(true);
                    }
                });
                dialog.show();
            } else if (selectStatus == 1) {
                // 选中了 取消
                MultipleChoiceDialog dialog = getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择");
                dialog.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        selectAll(false);
                    }
                });
                dialog.show();
            } else if (selectStatus == 2) {
//                已经购买
                group.setSelect_status(2);
            }
        } else {
            if (selectStatus == 0) {
                // 未选中
                group.setSelect_status(1);
                List<StudentSelectBean.ListBean.BookListBean> bookList = group.getBook_list();
                for (StudentSelectBean.ListBean.BookListBean listBean : bookList) {
                    if (listBean.getStudent_buy() == 1) {
                        listBean.setSelect_status(2);
                    } else {
                        listBean.setSelect_status(1);
                    }
                }
            } else if (selectStatus == 1) {
                // 选中了 取消
                group.setSelect_status(0);
                List<StudentSelectBean.ListBean.BookListBean> bookList = group.getBook_list();
                for (StudentSelectBean.ListBean.BookListBean listBean : bookList) {
                    if (listBean.getStudent_buy() == 1) {
                        listBean.setSelect_status(2);
                    } else {
                        listBean.setSelect_status(0);
                    }
                }
            } else if (selectStatus == 2) {
//                已经购买
                group.setSelect_status(2);
            }
        }

        // Both modes end here, so the list and the select-all summary are redrawn after every
        // group tap.
        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    @Override
    public void childCheckBtnClick(int groupPosition, int childPosition) {
        if (isShowRatingDialog) {
            showRatingDialog();
            return;
        }
        StudentSelectBean.ListBean group = studentSelectAdapter.getGroup(groupPosition);
        StudentSelectBean.ListBean.BookListBean child = studentSelectAdapter.getChild(groupPosition, childPosition);
        int selectStatus = child.getSelect_status();
        // Same all-or-nothing prompts as for groups. A single book cannot be toggled on its own
        // when stuDispType is 1.
        if (stuDispType == 1) {
            if (selectStatus == 0) {
                // 未选中
                MultipleChoiceDialog dialog = getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择");
                dialog.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        selectAll(true);
                    }
                });
                dialog.show();
            } else if (selectStatus == 1) {
                // 选中了 取消
                MultipleChoiceDialog dialog = getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择");
                dialog.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        selectAll(false);
                    }
                });
                dialog.show();
            } else if (selectStatus == 2) {
//                已经购买
                child.setSelect_status(2);
            }
        } else {
            if (selectStatus == 0) {
                // 未选中
                child.setSelect_status(1);
            } else if (selectStatus == 1) {
                // 选中了 取消
                child.setSelect_status(0);
            } else if (selectStatus == 2) {
//                已经购买
                child.setSelect_status(2);
            }

            // The group status is derived again from its books. Only statuses 1 and 2 are counted;
            // 0 is left out.
            List<StudentSelectBean.ListBean.BookListBean> bookList = group.getBook_list();
            int selectedCount = 0;
            int boughtCount = 0;
            for (StudentSelectBean.ListBean.BookListBean childs : bookList) {
                if (childs.getSelect_status() == 1) {
                    selectedCount++;
                }
                if (childs.getSelect_status() == 2) {
                    boughtCount++;
                }
            }

            // With 3 books: all 3 bought gives 2; all 3 selected gives 1; 1 bought and 2 selected
            // adds up to 3 and gives 1; 1 bought, 1 selected and 1 unselected gives 0.
            if (boughtCount > 0 && boughtCount == bookList.size()) {
//              说明全买了
                group.setSelect_status(2);
            } else if (selectedCount > 0 && selectedCount == bookList.size()) {
//              说明全选中了
                group.setSelect_status(1);
            } else if ((boughtCount > 0 && selectedCount > 0) && (boughtCount + selectedCount == bookList.size())) {
                group.setSelect_status(1);
            } else {
                group.setSelect_status(0);
            }
        }


        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    /**
     * Reads only the adapter's beans, and is called at the end of every change so the icon,
     * isAllCheck and the button text never lag behind the data.
     */
    private void checkAllSelectStatus() {
        List<StudentSelectBean.ListBean> courseClass = studentSelectAdapter.getData();
//        选中的课程班
        int checkClassCount = 0;
//        已购买的课程班
        int oldBuyCount = 0;
//        选中的教材
        int checkBookCount = 0;
        for (StudentSelectBean.ListBean listBean : courseClass) {
            if (listBean.getSelect_status() == 1) {
                checkClassCount++;
            }
            if (listBean.getSelect_status() == 2) {
                oldBuyCount++;
            }
            List<StudentSelectBean.ListBean.BookListBean> bookList = listBean.getBook_list();
            for (StudentSelectBean.ListBean.BookListBean books : bookList) {
                if (books.getSelect_status() == 1) {
                    checkBookCount++;
                }
            }
        }

        // With 4 groups: 4 selected, or 4 bought, or 2 selected plus 2 bought all count as all
        // checked. 3 selected plus 1 unselected does not. An all-bought list uses the enabled icon
        // instead of the selected one.
        if (checkClassCount > 0 && checkClassCount == courseClass.size()) {
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_select);
            isAllCheck = true;
        } else if (oldBuyCount > 0 && oldBuyCount == courseClass.size()) {
//         全是已购买的
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_enable);
            isAllCheck = true;
        } else if (checkClassCount > 0 && oldBuyCount > 0 && checkClassCount + oldBuyCount == courseClass.size()) {
//              选中和已经购买的都有
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_select);
            isAllCheck = true;
        } else {
            isAllCheck = false;
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_normal);
        }

        // Only books with status 1 are counted, so bought books never add to the number on the
        // order button.
        if (checkBookCount > 0) {
            binding.tvCheckSelectCount.setText(String.format("生成订单(%d)", checkBookCount));
        } else {
            binding.tvCheckSelectCount.setText("生成订单");
        }
    }

    /**
     * Shared builder for the all-or-nothing prompts. Each caller attaches its own listener before
     * show.
     */
    private MultipleChoiceDialog getMultipleChoiceDialog(String contentText) {
        return new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText(contentText);
    }

    private void showRatingDialog() {
        // Confirming dismisses the prompt and opens the evaluation page. The gate flag stays set
        // until a later list load clears it.
        TipKnowDialog tipKnowDialog = new TipKnowDialog(context, "请先评价教材", "所在学校规定:需要对上学期教材评价后,才能选择本学期教材", "去评价", true, dialog -> {
            dialog.dismiss();
//              去评价教材页面
            Intent intent = new Intent(context, AllEvaluationActivity.class);
            startActivity(intent);
        });
        tipKnowDialog.show();
    }

    /**
     * 全选或者取消全选
     * isAll true 全选 false 取消
     */
    public void selectAll(boolean isAll) {
//        获取数据
        List<StudentSelectBean.ListBean> groupList = studentSelectAdapter.getData();
        // Every group is rebuilt from its books' student_buy flags, not from the current
        // select_status. Bought books always end at 2 whichever way the toggle goes.
        if (isAll) {
//全选
            for (StudentSelectBean.ListBean gruopListBean : groupList) {
                List<StudentSelectBean.ListBean.BookListBean> bookListBeans = gruopListBean.getBook_list();
                int bookListBeanCount = 0;
                for (StudentSelectBean.ListBean.BookListBean bookList : bookListBeans) {
//                    先判断购买状态
                    if (bookList.getStudent_buy() == 1) {
                        bookListBeanCount++;
//                        购买状态重新保存一下
                        bookList.setSelect_status(2);
                    } else {
                        bookList.setSelect_status(1);
                    }
                }
//                判断全选和已经购买状态
                if (bookListBeanCount > 0 && bookListBeanCount == bookListBeans.size()) {
//                全部是已购买的
                    gruopListBean.setSelect_status(2);
                } else {
//                    没有教材的课程按已购买处理
                    if (bookListBeans.size() == 0) {
                        gruopListBean.setSelect_status(2);
                    } else {
                        gruopListBean.setSelect_status(1);
                    }
                }

            }
        } else {
//            取消全选
            for (StudentSelectBean.ListBean gruopListBean : groupList) {
                List<StudentSelectBean.ListBean.BookListBean> bookListBeans = gruopListBean.getBook_list();
                int bookListBeanCount = 0;
                for (StudentSelectBean.ListBean.BookListBean bookList : bookListBeans) {
                    if (bookList.getStudent_buy() == 1) {
                        bookListBeanCount++;
//                        购买状态重新保存一下
                        bookList.setSelect_status(2);
                    } else {
                        bookList.setSelect_status(0);
                    }
                }
//                判断全选和已经购买状态
                if (bookListBeanCount > 0 && bookListBeanCount == bookListBeans.size()) {
//                全部是已购买的
                    gruopListBean.setSelect_status(2);
                } else {
//                    没有教材的课程按已购买处理
                    if (bookListBeans.size() == 0) {
                        gruopListBean.setSelect_status(2);
                    } else {
                        gruopListBean.setSelect_status(0);
                    }
                }
            }

        }
//        处理UI
        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    /**
     * Turns the current selection into the comma-separated id strings sent with request 81. Each
     * book is placed in the selected list or the unselected list by its course_class_id.
     */
    private Map<String, String> getSubmitInfo() {
//        获取数据
        Map<String, String> params = new HashMap<>(10);
        List<StudentSelectBean.ListBean> groupList = studentSelectAdapter.getData();
//        保存数据
        StringBuilder selectClassIds = new StringBuilder();
        StringBuilder unSelectClassIds = new StringBuilder();
        StringBuilder unNeedTeacherIds = new StringBuilder();
        int totalSize = 0;
        for (StudentSelectBean.ListBean gruopListBean : groupList) {
            List<StudentSelectBean.ListBean.BookListBean> bookListBeans = gruopListBean.getBook_list();
//                        不需要的老师
            if (bookListBeans.size() == 0) {
                unNeedTeacherIds.append(gruopListBean.getCourse_teacher_id()).append(",");
            }

            for (StudentSelectBean.ListBean.BookListBean bookList : bookListBeans) {
                // Bought books (2) are sent with the selected ones (1). For example, ids 11
                // bought, 12 selected and 13 unselected give "11,12" and "13", with a count of 2.
                if (bookList.getSelect_status() == 2 || bookList.getSelect_status() == 1) {
//                        已购买或者是选中的
                    selectClassIds.append(bookList.getCourse_class_id()).append(",");
                    totalSize++;
                } else {
//                        不需要的课程班
                    unSelectClassIds.append(bookList.getCourse_class_id()).append(",");
                }
            }
        }
        String selectClassIdsStr = selectClassIds.toString();
        String unSelectClassIdsStr = unSelectClassIds.toString();
        String unNeedTeacherIdsStr = unNeedTeacherIds.toString();

        // Each builder ends with a comma, which is cut off here. An empty builder stays as an
        // empty string.
        if (selectClassIdsStr.length() > 0) {
            selectClassIdsStr = selectClassIdsStr.substring(0, selectClassIdsStr.length() - 1);
        }
        if (unSelectClassIdsStr.length() > 0) {
            unSelectClassIdsStr = unSelectClassIdsStr.substring(0, unSelectClassIdsStr.length() - 1);
        }
        if (unNeedTeacherIdsStr.length() > 0) {
            unNeedTeacherIdsStr = unNeedTeacherIdsStr.substring(0, unNeedTeacherIdsStr.length() - 1);
        }

        params.put("course_class_ids", selectClassIdsStr);
        params.put("un_course_class_ids", unSelectClassIdsStr);
        params.put("unneed_teacher_ids", unNeedTeacherIdsStr);
        params.put("select_book_count", totalSize + "");
        return params;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The reload runs each time the fragment is shown again. A logged-out user gets the login
        // layout and no requests.
        if (!hidden) {
            if (isLogin()) {
//              已经登录直接查询最新就行
                if (binding.noLoginLayout.getVisibility() != View.GONE) {
                    binding.noLoginLayout.setVisibility(View.GONE);
                }
                // A visible, logged-in fragment always starts from the switch check, which leads
                // to the certification check and then the list.
                checkStudentSwitch();
            } else {
                binding.noLoginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 检查学生信息，未通过时提示去修改认证信息
     */
    private void checkStudentInfo() {
        // Asks whether the student's details match. A 206 reply shows the certification layout and
        // dialog, as onRequestError does, but calls it directly since the reply arrives through
        // Rx.
        RetrofitManager.getInstance().getNew3wApiRetrofit()
                .create(TextbookSelectionService.class)
                .getStudentInfoUnanimous(userId, schoolId, "1")
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean noBodyBean) {
                        if (noBodyBean.getError() == 206) {
                            binding.llCertified.setVisibility(View.VISIBLE);
                            binding.errorLayout.setVisibility(View.GONE);
                            binding.noStartLayout.setVisibility(View.GONE);
                            binding.dataLayout.setVisibility(View.GONE);
                            new TipKnowDialog(context, "提示", noBodyBean.getErrMsg(), "去修改", true, dialog -> {
                                dialog.dismiss();
                                onSGSClick();
                            }).show();
                        } else {
                            // Any other reply code, and any network failure below, still goes on
                            // to load the book list.
                            getTextBookList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getTextBookList();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
