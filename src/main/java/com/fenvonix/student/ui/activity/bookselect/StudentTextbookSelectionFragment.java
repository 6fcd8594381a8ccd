/*
 * Drives the student textbook-selection screen: it loads the student's course groups and their
 * books, keeps a three-state selection per book and per group, and submits the choice as an order.
 * When the fragment becomes visible and the user is logged in, it checks the selection switch
 * (request 79), then the student's identity info, then loads the list (request 80). Results come
 * back through the INetResult callbacks, keyed by request code. Every selection action first
 * checks whether a rating of last term's books is required, and submitting (request 81) disables
 * the confirm button until a result or failure re-enables it.
 */
package com.fenvonix.student.ui.activity.bookselect;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvonix.student.bean.bookselect.student.StudentSubmitOrderBean;
import com.fenvonix.student.config.KVManager;
import com.drarero.model.UserInfoBean;
import com.fenvonix.student.databinding.FragmentStudentTextbookSelectionBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.network.TextbookSelectionService;
import com.fenvonix.student.network.api.RetrofitClient;
import com.fenvonix.student.network.student.StudentBookSelectionApi;
import com.fenvonix.student.ui.activity.login.LoginActivity;
import com.fenvonix.student.ui.activity.mine.authentication.UserUnSGSSearchActivity;
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentSGSFailActivity;
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentSGSIngActivity;
import com.fenvonix.student.ui.activity.mine.authentication.student.StudentSGSSuccessActivity;
import com.fenvonix.student.ui.activity.mine.student.StudentOrder2Activity;
import com.fenvonix.student.ui.activity.student.evaluation.AllEvaluationActivity;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NotAllowReturnBookTipDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the network result sink for StudentBookSelectionApi and the click handler for
 * StudentSelectAdapter. The adapter's data list is the single source of selection state, so the
 * handlers below mutate its beans in place and then refresh the adapter.
 */
public class StudentTextbookSelectionFragment extends BaseBindingFragment<FragmentStudentTextbookSelectionBinding> implements INetResult, StudentSelectAdapter.OnItemClick {

    private StudentSelectAdapter studentSelectAdapter;
    private StudentBookSelectionApi studentBookSelectionApi;

    /**
     * Mirrors the check-all icon. The check-all button flips it, and checkAllSelectStatus
     * overwrites it after every change by recomputing it from the group states.
     */
    private boolean isAllCheck = false;
    private UnNeedAdapter unneedAdapter;
    View footView;
    TextView footCourseName;

    /**
     * Copied from the list response on each load. A value of 1 switches the click handlers into
     * fixed mode, where books can only be chosen or cleared as a whole.
     */
    private int stuDispType;
    /**
     * Set from the list response (status 1). While true, the check-all, confirm, group and child
     * clicks show the rating prompt and return without changing anything.
     */
    private boolean isShowRatingDialog = false;
    /**
     * Becomes true once the non-returnable-books dialog has been shown, and nothing in this class
     * sets it back. A later successful submit then opens the order screen directly instead of
     * asking.
     */
    private boolean isShowUnReturnBookDialog = false;

    /**
     * Creates the API object first, because the refresh listener and click handlers all route
     * through it.
     */
    @Override
    protected void initView() {
        /*
         * 初始化接口
         */
        studentBookSelectionApi = new StudentBookSelectionApi(context, this);

        initRefresh();
        initExpandableListView();
        // Toggles the cached isAllCheck and applies it to every group. selectAll then recomputes
        // isAllCheck from the data, so the cached flag cannot drift from what is shown.
        binding.checkAllLayout.setOnClickListener(view -> {
            if (isShowRatingDialog) {
                showRatingDialog();
                return;
            }
            isAllCheck = !isAllCheck;
            selectAll(isAllCheck);
        });
        binding.loginBtn.setOnClickListener(view -> startActivity(new Intent(context, LoginActivity.class)));

        // The confirm button submits the current selection. The submit runs only after this
        // response's non-returnable flag is checked, so that flag must come from a list that has
        // already been loaded.
        binding.checkSelectCount.setOnClickListener(view -> {
            if (isShowRatingDialog) {
                showRatingDialog();
                return;
            }

            StudentSelectBean studentSelectBean = studentBookSelectionApi.getStudentSelectBean();
            // A flag of 1 means the student must accept the non-returnable terms dialog first. The
            // submit then happens inside the dialog's confirm callback instead of right away.
            if (studentSelectBean.getNotAllowReturnBookFlag() == 1) {
                NotAllowReturnBookTipDialog dialog = new NotAllowReturnBookTipDialog(context, studentSelectBean.getAgreementTitle(), studentSelectBean.getAgreementLink());
                dialog.setOnConfirmClickListener(() -> {
                    // Disables and greys the button before submitting so repeated taps cannot send
                    // duplicate orders. onRequestSuccess (81), onRequestError and onRequestFailed
                    // restore it.
                    binding.checkSelectCount.setEnabled(false);
                    binding.checkSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp));
                    binding.checkSelectCount.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                    dialog.dismiss();

                    Map<String, String> submitMap = getSubmitInfo();
                    String course_class_ids = submitMap.get("course_class_ids");
                    String un_course_class_ids = submitMap.get("un_course_class_ids");
                    String unneed_teacher_ids = submitMap.get("unneed_teacher_ids");
                    // The request code 81 is what routes the submit result to the matching branch
                    // in onRequestSuccess.
                    studentBookSelectionApi.submitTextBook(81, schoolId, userId, 1, course_class_ids, un_course_class_ids, unneed_teacher_ids);
                });
                dialog.show();

                // Set as soon as the dialog is shown, before the user confirms, which is what lets
                // the later submit result skip the order prompt.
                isShowUnReturnBookDialog = true;
            } else {
                // Same submit sequence as the dialog path, run straight away when no terms
                // agreement is needed.
                binding.checkSelectCount.setEnabled(false);
                binding.checkSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_gray_8dp));
                binding.checkSelectCount.setTextColor(ContextCompat.getColor(context, R.color.black_66));
                Map<String, String> submitMap = getSubmitInfo();
                String course_class_ids = submitMap.get("course_class_ids");
                String un_course_class_ids = submitMap.get("un_course_class_ids");
                String unneed_teacher_ids = submitMap.get("unneed_teacher_ids");
                studentBookSelectionApi.submitTextBook(81, schoolId, userId, 1, course_class_ids, un_course_class_ids, unneed_teacher_ids);
            }
        });
    }

    @Override
    protected FragmentStudentTextbookSelectionBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStudentTextbookSelectionBinding.inflate(inflater, container, false);
    }

    //初始化列表
    private void initExpandableListView() {
        // Inflated without a parent, so the footer's root layout params are not applied. It holds
        // the unneeded-courses list and a placeholder text view.
        footView = getLayoutInflater().inflate(R.layout.view_expandlistview_foot, null);
        RecyclerView unNeedRecycler = footView.findViewById(R.id.un_need_recycler);
        unNeedRecycler.setLayoutManager(new LinearLayoutManager(context));
        unneedAdapter = new UnNeedAdapter();
        unNeedRecycler.setAdapter(unneedAdapter);
        footCourseName = footView.findViewById(R.id.foot_course_name);
        // The footer is added before setAdapter, the order that older ListView versions require
        // for header and footer views.
        binding.expandedMenu.addFooterView(footView);
        studentSelectAdapter = new StudentSelectAdapter(context, new ArrayList<>());
        binding.expandedMenu.setAdapter(studentSelectAdapter);
        // Returning true consumes every group click, so groups cannot be collapsed. Together with
        // expandGroup after each load, all books stay visible.
        binding.expandedMenu.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        studentSelectAdapter.setOnItemClick(this);
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh reloads only the book list (80), not the switch or identity checks.
        // Load-more is turned off because the list arrives in a single response.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getTextBookList());
    }

    /*
     * 对外开放的获取数据接口
     */
    public void getBookList() {
        // Public entry point so a hosting screen can trigger a reload. It goes straight to the
        // list request and skips the switch check.
        getTextBookList();
    }

    private void getTextBookList() {
        // The class id is read from key-value storage and defaults to 0 when it is absent.
        // getAppUserInfo resets it to 0 before reloading.
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        studentBookSelectionApi.getTextbookList(80, schoolId, userId, roleType, classId, 1);
    }

    private void checkStudentSwitch() {
        int classId = KVManager.INSTANCE.getInt("userClassId", 0);
        studentBookSelectionApi.checkStudentSwitch(79, schoolId, userId, roleType, classId);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Dispatches on request code: 79 is the switch check, 80 the list load, 81 the submit, and
        // 151 leads back to the switch check.
        if (requestCode == 79) {
            int studentSwitch = studentBookSelectionApi.getStudentSwitchBean().getStudent_switch();
            // Only switch value 2 opens selection. Any other value shows the not-started layout,
            // and the identity check and list load are not run.
            if (studentSwitch == 2) {
                checkStudentInfo();
                binding.noStartLayout.setVisibility(View.GONE);
            } else {
                binding.noStartLayout.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 80) {
            binding.refreshLayout.finishRefresh();
            binding.llCertified.setVisibility(View.GONE);
            StudentSelectBean studentSelectBean = studentBookSelectionApi.getStudentSelectBean();
            // Recomputed on every load, so the rating lock clears once the server stops returning
            // status 1.
            isShowRatingDialog = studentSelectBean.getStatus() == 1;
            if (isShowRatingDialog) {
                showRatingDialog();
            }
            // For these four prepay values the data layout is hidden and the error layout shown,
            // and no selection state is built.
            if (studentSelectBean.getIs_student_prepay() == 2 || studentSelectBean.getIs_student_prepay() == 5 || studentSelectBean.getIs_student_prepay() == 6 || studentSelectBean.getIs_student_prepay() == 8) {
                binding.dataLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            } else {
                binding.errorLayout.setVisibility(View.GONE);
                binding.dataLayout.setVisibility(View.VISIBLE);
                binding.batchName.setText(studentSelectBean.getBatch_name());
                binding.tvSelectTime.setText(studentSelectBean.getSelect_time());
                List<StudentSelectBean.ListBean> dataList = studentSelectBean.getList();
                stuDispType = studentSelectBean.getStu_disp_type();
                // Rebuilds group states from the server data. Bought books become 2 (ordered), and
                // a group becomes 2 only when every book is bought or it has no books; otherwise
                // it is 0. For example, 3 books with 2 bought gives a group state of 0, with the
                // two bought books locked at 2.
                for (StudentSelectBean.ListBean data : dataList) {
                    List<StudentSelectBean.ListBean.BookListBean> bookList = data.getBook_list();
                    int selectCount = 0;
                    for (StudentSelectBean.ListBean.BookListBean dataChild : bookList) {
                        if (dataChild.getStudent_buy() == 1) {
                            dataChild.setSelect_status(2);
                            selectCount++;
                        }
                    }
                    // An empty book list counts as fully ordered, so empty groups never block the
                    // check-all state.
                    if (bookList.size() > 0) {
                        if (bookList.size() == selectCount) {
                            data.setSelect_status(2);
                        } else {
                            data.setSelect_status(0);
                        }
                    } else {
                        data.setSelect_status(2);
                    }
                }
                // The adapter receives the same list objects, so later in-place edits to the beans
                // are what it renders.
                studentSelectAdapter.setNewData(dataList);
                // Expands each group once the new data is set. Expanding before setNewData would
                // act on the old group count.
                for (int i = 0; i < dataList.size(); i++) {
                    binding.expandedMenu.expandGroup(i);
                }

                List<StudentSelectBean.UnNeedListBean> unneedListBeans = studentSelectBean.getUnneed_list();
                unneedAdapter.setNewInstance(unneedListBeans);
                // The footer shows the list of unneeded courses. When that list is empty, footView
                // shows a placeholder text instead.
                if (unneedListBeans.size() > 0) {
                    footView.setVisibility(View.VISIBLE);
                    footCourseName.setVisibility(View.GONE);
                } else {
                    footView.setVisibility(View.VISIBLE);
                    footCourseName.setVisibility(View.VISIBLE);
                    footCourseName.setText("暂无");
                }
                // Syncs the check-all icon and the confirm count with the freshly built states.
                checkAllSelectStatus();
            }
        } else if (requestCode == 81) {
            // 提交
            binding.checkSelectCount.setEnabled(true);
            // Restores the enabled look that the confirm handler greyed out before submitting.
            binding.checkSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp));
            binding.checkSelectCount.setTextColor(ContextCompat.getColor(context, R.color.white));
            // The submit result is read before the list reload is started, and its
            // order_abort_time decides the prepay prompt below.
            StudentSubmitOrderBean submitOrderBean = studentBookSelectionApi.getSubmitOrderBean();
            // 再次走查询
            getTextBookList();
            // With the prepay flag set, a non-empty abort time shows a payment tip that opens the
            // order screen. If the abort time is empty, no dialog is shown and no navigation
            // happens.
            if (KVManager.INSTANCE.getBoolean("studentPrepay", false)) {
                if (!TextUtils.isEmpty(submitOrderBean.getOrder_abort_time())) {
                    TipKnowDialog tipKnowDialog = new TipKnowDialog(context, "支付提示", submitOrderBean.getOrder_abort_time(), "确定", true, dialog -> {
                        dialog.dismiss();
                        //确定后跳转到订单界面
                        startActivity(new Intent(context, StudentOrder2Activity.class));
                    });
                    tipKnowDialog.show();
                }
            } else {
                //已同意不可退教材条款的直接进入订单，不再询问
                if (isShowUnReturnBookDialog) {
                    startActivity(new Intent(context, StudentOrder2Activity.class));
                } else {
                    getMultipleChoiceDialog("提交成功，是否进入我的订单？")
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    startActivity(new Intent(context, StudentOrder2Activity.class));
                                }
                            })
                            .show();
                }
            }
        } else if (requestCode == 151) {
            // Re-runs the switch check, which in turn chains into the identity check and the list
            // load.
            checkStudentSwitch();
        }

    }

    @Override
    public void onRequestError(int requestCode, String info, int error, String data) {
        // Re-enabled for every failing request, not only the submit, so the button is never left
        // disabled after an error.
        binding.checkSelectCount.setEnabled(true);
        binding.checkSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp));
        binding.checkSelectCount.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Error 206 hides every content layout except the certification block and offers a button
        // that routes to the identity screen matching the stored certification state.
        if (error == 206) {
            // Posted to the main thread so the view and dialog work is safe even if the callback
            // arrives on another thread.
            requireActivity().runOnUiThread(() -> {
                binding.llCertified.setVisibility(View.VISIBLE);
                binding.errorLayout.setVisibility(View.GONE);
                binding.noStartLayout.setVisibility(View.GONE);
                binding.dataLayout.setVisibility(View.GONE);
                new TipKnowDialog(context, "提示", info, "去修改", true, dialog -> {
                    dialog.dismiss();
                    onSGSClick();
                }).show();
            });
        } else if (error == 405) {
            // On error 405, confirming the dialog refetches the user info, which resets the stored
            // class id and reloads the list.
            requireActivity().runOnUiThread(() -> {
                new TipKnowDialog(context, "提示", info, "确定", true, dialog -> {
                    dialog.dismiss();
                    // 重新获取用户信息并重置班级
                    getAppUserInfo();

                }).show();
            });

        } else {
            // Any other error shows a toast and ends a pull-to-refresh if one is running, so the
            // header does not keep spinning.
            requireActivity().runOnUiThread(() -> {
                toast(info);
                if (binding.refreshLayout.getState() == RefreshState.Refreshing){
                    binding.refreshLayout.finishRefresh();
                }
            });
        }
    }

    /**
     * Fetches user info through the shared Retrofit client. Only an error value of 200 counts as
     * success. On success it writes class id 0 and reloads, so getTextBookList then sends class 0.
     * Stream errors are ignored, and the subscription is tied to the fragment's lifecycle through
     * bindAutoDispose.
     */
    private void getAppUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("role_type", 2);
        map.put("school_id", schoolId);
        map.put("token", "aa");
        map.put("student_id", userId);
        RetrofitClient.getInStance().getService()
                .getAppUserInfo(map)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<UserInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<UserInfoBean> baseObjectBean) {
                        if (baseObjectBean.getError() == 200) {
                            KVManager.INSTANCE.getDefaultKv().putInt("userClassId", 0);
                            getTextBookList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onSGSClick() {
        Intent intent;
        // Chooses the identity screen from the stored SGSType: 0 opens the search screen, 2 the
        // fail screen, 4 the success screen, and any other value, including unknown ones, the
        // in-progress screen.
        int sgsType = KVManager.INSTANCE.getInt("SGSType", 0);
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
        // Called when a request fails outright. It stops a running refresh and restores the
        // confirm button, but leaves the layouts as they were.
        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh();
        }
        binding.checkSelectCount.setEnabled(true);
        binding.checkSelectCount.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_corner_blue_8dp));
        binding.checkSelectCount.setTextColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    public void groupCheckBtnClick(int groupPosition) {
        // Blocks group toggling while a rating is still required.
        if (isShowRatingDialog) {
            showRatingDialog();
            return;
        }
        StudentSelectBean.ListBean group = studentSelectAdapter.getGroup(groupPosition);
        int select_status = group.getSelect_status();
        // In fixed mode a group tap never changes a single group. It asks for confirmation and
        // then acts on the whole list.
        if (stuDispType == 1) {
            // A group state of 0 leads, after confirmation, to selecting everything.
            if (select_status == 0) {
                getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                selectAll(true);
                            }
                        })
                        .show();
            } else if (select_status == 1) {
                // The same prompt text is shown, but confirming here clears every unbought book,
                // because this group is already selected.
                getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                selectAll(false);
                            }
                        })
                        .show();
            } else if (select_status == 2) {
                group.setSelect_status(2);
            }
        } else {
            // Flips the group between 0 and 1. A group at 2 (fully ordered) stays at 2.
            if (select_status == 0) {
                group.setSelect_status(1);
            } else if (select_status == 1) {
                group.setSelect_status(0);
            } else if (select_status == 2) {
                group.setSelect_status(2);
            }

            // Children follow the group's previous state: from 0 every unbought book becomes 1,
            // and from 1 it becomes 0. Bought books always stay 2. A group that was at 2 leaves
            // its children untouched.
            List<StudentSelectBean.ListBean.BookListBean> bookList = group.getBook_list();
            for (StudentSelectBean.ListBean.BookListBean dataChild : bookList) {
                if (select_status == 0) {
                    if (dataChild.getStudent_buy() == 1) {
                        dataChild.setSelect_status(2);
                    } else {
                        dataChild.setSelect_status(1);
                    }
                } else if (select_status == 1) {
                    if (dataChild.getStudent_buy() == 1) {
                        dataChild.setSelect_status(2);
                    } else {
                        dataChild.setSelect_status(0);
                    }
                }
            }
        }
        // Runs right away in both modes. In fixed mode the real change happens later, inside the
        // dialog callback through selectAll.
        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    @Override
    public void childCheckBtnClick(int groupPosition, int childPosition) {
        if (isShowRatingDialog) {
            showRatingDialog();
            return;
        }
        // The group and child come from the adapter's live list, so changes made here are what it
        // renders.
        StudentSelectBean.ListBean group = studentSelectAdapter.getGroup(groupPosition);
        StudentSelectBean.ListBean.BookListBean dataChild = studentSelectAdapter.getChild(groupPosition, childPosition);
        // 0没选，1已选，2已订购
        int select_status = dataChild.getSelect_status();
        // Fixed-mode child taps follow the group logic: states 0 and 1 prompt to select or clear
        // the whole list, and an ordered book stays at 2.
        if (stuDispType == 1) {
            //固定选书，点击后只能全部选择或全部不选
            if (select_status == 0) {
                getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                selectAll(true);
                            }
                        })
                        .show();
            } else if (select_status == 1) {
                getMultipleChoiceDialog("因学校已对订购教材做限制只可全选，是否全部选择")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                selectAll(false);
                            }
                        })
                        .show();
            } else if (select_status == 2) {
                dataChild.setSelect_status(2);
            }
        } else {
            // Toggles one book between 0 and 1. Ordered books (2) cannot be changed.
            if (select_status == 0) {
                dataChild.setSelect_status(1);
            } else if (select_status == 1) {
                dataChild.setSelect_status(0);
            } else if (select_status == 2) {
                dataChild.setSelect_status(2);
            }

            // Recomputes the group state from its books. For example, with 3 books where one is
            // ordered and two are chosen, allCount is 1 and halfCount is 2. Their sum equals the
            // size, so the group becomes 1.
            List<StudentSelectBean.ListBean.BookListBean> bookList = group.getBook_list();
            int halfCount = 0;
            int allCount = 0;
            for (StudentSelectBean.ListBean.BookListBean b : bookList) {
                if (b.getSelect_status() == 1) {
                    halfCount++;
                }
                if (b.getSelect_status() == 2) {
                    allCount++;
                }
            }

            // All books ordered makes the group 2, and all chosen makes it 1. An empty group falls
            // through to 0 here, because each branch requires a count above zero.
            if (allCount > 0 && allCount == bookList.size()) {
                group.setSelect_status(2);
            } else if (halfCount > 0 && halfCount == bookList.size()) {
                group.setSelect_status(1);
            } else if (allCount > 0 && halfCount > 0 && allCount + halfCount == bookList.size()) {
                //已选和已订购混合时，分组也算已选
                group.setSelect_status(1);
            } else {
                group.setSelect_status(0);
            }
        }

        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    //检查整个列表的选择状态
    private void checkAllSelectStatus() {
        //判断下面所有分组的状态,据此切换全选按钮的图标,并统计已选教材数
        List<StudentSelectBean.ListBean> dataList = studentSelectAdapter.getData();
        // allCount and halfCount count groups, while totalSelectCount counts chosen books (state
        // 1) only. Ordered books do not add to the number on the confirm button.
        int allCount = 0;
        int halfCount = 0;
        int totalSelectCount = 0;
        for (StudentSelectBean.ListBean parent : dataList) {
            if (parent.getSelect_status() == 1) {
                halfCount++;
            }
            if (parent.getSelect_status() == 2) {
                allCount++;
            }

            List<StudentSelectBean.ListBean.BookListBean> bookList = parent.getBook_list();
            for (StudentSelectBean.ListBean.BookListBean child : bookList) {
                if (child.getSelect_status() == 1) {
                    //计算总选课数目
                    totalSelectCount++;
                }
            }
        }

        // The icon is checked when every group is chosen, or when groups are a mix of chosen and
        // ordered. It shows the enable image when every group is ordered, and the normal image
        // otherwise. isAllCheck follows the same test, so an empty list leaves it false.
        if (halfCount > 0 && halfCount == dataList.size()) {
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_select);
            isAllCheck = true;
        } else if (allCount > 0 && allCount == dataList.size()) {
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_enable);
            isAllCheck = true;
        } else if (halfCount > 0 && allCount > 0 && halfCount + allCount == dataList.size()) {
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_select);
            isAllCheck = true;
        } else {
            isAllCheck = false;
            binding.courseAllSelectImg.setImageResource(R.mipmap.ic_radio_normal);
        }

        // For example, 2 chosen books plus 1 ordered book displays 确定(2), and zero chosen books
        // shows plain 确定.
        if(totalSelectCount > 0){
            binding.checkSelectCount.setText(String.format("确定(%d)",totalSelectCount));
        }else {
            binding.checkSelectCount.setText("确定");
        }
    }

    /**
     * Builds the shared two-button confirm dialog. Callers attach their own listener before
     * calling show.
     */
    private MultipleChoiceDialog getMultipleChoiceDialog(String tip) {
        return new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText(tip);
    }

    private void showRatingDialog() {
        // Shown instead of any selection change while isShowRatingDialog is true. Its button opens
        // the evaluation screen, and state here is updated only on the next list load.
        TipKnowDialog dialog = new TipKnowDialog(context, "请先评价教材", "所在学校规定:需要对上学期教材评价后,才能选择本学期教材", "去评价", true, dialog1 -> {
            dialog1.dismiss();
            //跳转学生端的评教页面
            startActivity(new Intent(context, AllEvaluationActivity.class));
        });
        dialog.show();
    }


    /**
     * 0没选，1已选，2已订购
     *
     * @param check 全选/全不选
     */
    public void selectAll(boolean check) {
        // Applies a state to every book in every group. Bought books always become 2, and the
        // others become 1 when check is true or 0 when it is false.
        List<StudentSelectBean.ListBean> dataList = studentSelectAdapter.getData();
        if (check) {
            for (StudentSelectBean.ListBean parent : dataList) {
                List<StudentSelectBean.ListBean.BookListBean> bookList = parent.getBook_list();
                int selectCount = 0;
                for (StudentSelectBean.ListBean.BookListBean child : bookList) {
                    if (child.getStudent_buy() == 1) {
                        selectCount++;
                        child.setSelect_status(2);
                    } else {
                        child.setSelect_status(1);
                    }
                }
                // A group becomes 2 only when all its books are bought. Otherwise it takes the
                // target state. For example, with check true and 2 of 3 books bought, the group
                // becomes 1.
                if (selectCount > 0 && selectCount == bookList.size()) {
                    parent.setSelect_status(2);
                } else {
                    // An empty group is marked 2, the same rule the list load uses, so it counts
                    // as complete in checkAllSelectStatus.
                    if (bookList.size() == 0) {
                        parent.setSelect_status(2);
                    } else {
                        parent.setSelect_status(1);
                    }
                }
            }
        } else {
            // The clear branch keeps bought books at 2, so deselecting can never remove an
            // existing order.
            for (StudentSelectBean.ListBean parent : dataList) {
                List<StudentSelectBean.ListBean.BookListBean> bookList = parent.getBook_list();
                int selectCount = 0;
                for (StudentSelectBean.ListBean.BookListBean child : bookList) {
                    if (child.getStudent_buy() == 1) {
                        selectCount++;
                        child.setSelect_status(2);
                    } else {
                        child.setSelect_status(0);
                    }
                }
                if (selectCount > 0 && selectCount == bookList.size()) {
                    parent.setSelect_status(2);
                } else {
                    if (bookList.size() == 0) {
                        //  如果教材数量是0,那么就是2
                        parent.setSelect_status(2);
                    } else {
                        parent.setSelect_status(0);
                    }
                }
            }
        }
        studentSelectAdapter.notifyDataSetChanged();
        checkAllSelectStatus();
    }

    /**
     * Builds the comma-separated id lists that the submit request sends, reading the adapter's
     * current states.
     */
    private Map<String, String> getSubmitInfo() {
        Map<String, String> submitInfoMap = new HashMap<>(10);
        List<StudentSelectBean.ListBean> dataList = studentSelectAdapter.getData();

        StringBuilder courseClassIdsStr = new StringBuilder();
        StringBuilder unCourseClassIdsStr = new StringBuilder();
        StringBuilder unneedTeacherIdsStr = new StringBuilder();
        int selectCount = 0;
        // 上传数据只关心已选和已订购
        for (StudentSelectBean.ListBean variantData : dataList) {
            List<StudentSelectBean.ListBean.BookListBean> bookList = variantData.getBook_list();
            // A group without books adds its course teacher id to the unneeded-teacher list
            // instead of adding any class ids.
            if (bookList.size() == 0) {
                unneedTeacherIdsStr.append(variantData.getCourse_teacher_id()).append(",");
            }

            for (StudentSelectBean.ListBean.BookListBean child : bookList) {
                // Both chosen (1) and ordered (2) books go into course_class_ids, and everything
                // else goes into un_course_class_ids. For example, ids 11 (state 1), 12 (state 2)
                // and 13 (state 0) give "11,12" and "13".
                if (child.getSelect_status() == 2 || child.getSelect_status() == 1) {
                    courseClassIdsStr.append(child.getCourse_class_id()).append(",");
                    selectCount++;
                } else {
                    unCourseClassIdsStr.append(child.getCourse_class_id()).append(",");
                }
            }
        }

        String courseClassIdsStrFinal = courseClassIdsStr.toString();
        String unCourseClassIdsStrFinal = unCourseClassIdsStr.toString();
        String unneedTeacherIdsStrFinal = unneedTeacherIdsStr.toString();
        // Each builder appends a comma after every id, so the last character is cut off. An empty
        // list stays an empty string instead of failing.
        if (courseClassIdsStrFinal.length() > 0) {
            courseClassIdsStrFinal = courseClassIdsStrFinal.substring(0, courseClassIdsStrFinal.length() - 1);
        }

        if (unCourseClassIdsStrFinal.length() > 0) {
            unCourseClassIdsStrFinal = unCourseClassIdsStrFinal.substring(0, unCourseClassIdsStrFinal.length() - 1);
        }

        if (unneedTeacherIdsStrFinal.length() > 0) {
            unneedTeacherIdsStrFinal = unneedTeacherIdsStrFinal.substring(0, unneedTeacherIdsStrFinal.length() - 1);
        }
        submitInfoMap.put("course_class_ids", courseClassIdsStrFinal);
        submitInfoMap.put("un_course_class_ids", unCourseClassIdsStrFinal);
        submitInfoMap.put("unneed_teacher_ids", unneedTeacherIdsStrFinal);
        // Counts chosen and ordered books together, unlike the confirm label, which counts chosen
        // books only.
        submitInfoMap.put("select_book_count", selectCount + "");
        return submitInfoMap;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment is shown again. A logged-in user starts the whole load chain
        // again, and otherwise the login layout covers the screen.
        if (!hidden) {
            if (isLogin()) {
                if (binding.noLoginLayout.getVisibility() != View.GONE) {
                    binding.noLoginLayout.setVisibility(View.GONE);
                }
                // 检测学生选书信息
                checkStudentSwitch();
            } else {
                binding.noLoginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void checkStudentInfo() {
        // Checks the student's identity info before loading. A 206 in the body shows the
        // certification block and a dialog, and any other result loads the list. The subscription
        // is lifecycle-bound through bindAutoDispose.
        RetrofitManager.getInstance().getStudentRetrofit()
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
                        // This is the same 206 handling that onRequestError applies, here reached
                        // through the response body rather than an error callback.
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
                            getTextBookList();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed identity check does not block the screen. It falls through to
                        // loading the list anyway.
                        getTextBookList();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
