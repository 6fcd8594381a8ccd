/*
 * Shows the course-detail screen for a teacher's unsubmitted textbook selection. It loads the
 * course header and its textbook rows through Retrofit and Rx, then fills the text views and a
 * RecyclerView adapter that shares the `strings` list. Row actions (manage classes, delete a book,
 * change the book count) and the submit button go through RequestBookSelectionApi. Its replies
 * come back to onRequestSuccess, keyed by request codes 56, 57 and 58. A submit answered with 405
 * asks the user to confirm, sets an ensure flag and submits again.
 */
package com.fenvonix.student.ui.activity.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.TextbookSelectionCourseDetailsResAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.drarero.model.SubmitBookResultBean;
import com.fenvonix.student.bean.bookselect.TextbookSelectionCourseDetailsBean;
import com.fenvonix.student.databinding.ActivityTextbookSelectionCourseDetailsBinding;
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

/**
 * 教师选书未提交课程详情页面
 */
public class CourseDetailsActivity extends BaseBindingActivity<ActivityTextbookSelectionCourseDetailsBinding> implements TextbookSelectionCourseDetailsResAdapter.OnItemViewClickListener, INetResult {

    /**
     * Key under which startAct nests the id bundle, so that getBundle can read it back.
     */
    private static final String PARAM_BUNDLE = "paramBundle";

    private TextbookSelectionCourseDetailsResAdapter adapter;
    /**
     * Backing list handed to the adapter; getCourserDetails clears and refills this same instance,
     * so it must not be replaced by a new list.
     */
    private List<TextbookSelectionCourseDetailsBean.ListEntity> strings;

    /**
     * Filled from the nested bundle by getBundle; it stays empty when the intent has no nested
     * bundle. It is used only when opening the select-textbook and manage-class screens.
     */
    private String course_teacher_id = "";

    private static final String COURSE_TEACHER_ID = "course_teacher_id";
    /**
     * Read from the top-level extras by initBundle; it is sent with the detail and submit
     * requests.
     */
    private String courseTeacherId;
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * Sent with every submit; each starts at 0 and becomes 1 after the user confirms a 405 prompt.
     * Nothing resets them, so later submits from this screen keep them at 1.
     */
    private int ensureSame = 0;
    private int ensureNot = 0;

    /**
     * The id is stored twice, as a nested bundle and as top-level extras, so that both getBundle
     * and initBundle find it.
     */
    public static void startAct(Context context, String id) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, id);
        intent.putExtra(PARAM_BUNDLE, bundle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * The order matters: the API object must exist before any click handler runs, and initAdapter
     * must create `strings` and `adapter` before getCourserDetails, whose callback uses both.
     */
    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        getBundle();
        requestBookSelectionApi = new RequestBookSelectionApi(this,this);
        initBundle();
        initTopBar();
        initAdapter();
        getCourserDetails();
        initClick();
    }

    private void initBundle() {
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID,"");
    }

    private void initClick() {
        binding.submitBookBtn.setOnClickListener(v -> {
            // Code 58 is what onRequestSuccess matches to handle the submit result; the current
            // ensure flags go along with it.
            requestBookSelectionApi.submitBook(58,userId,schoolId,"1",courseTeacherId,ensureSame,ensureNot);

        });

        binding.tvSelectTextbook.setOnClickListener(v -> {
            SelectTextbookActivity.startAct(context, course_teacher_id);
        });
    }

    private void getBundle() {
        Bundle bundleExtra = getIntent().getBundleExtra(PARAM_BUNDLE);
        if (bundleExtra != null) {
            course_teacher_id = bundleExtra.getString(COURSE_TEACHER_ID, "");
        }
    }

    private void initTopBar()
    {
        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());
    }

    private void initAdapter() {
        strings = new ArrayList<>();
        adapter = new TextbookSelectionCourseDetailsResAdapter(strings);
        // Registers both row buttons so the child-click listener below receives them, with the row
        // position as the adapter index.
        adapter.addChildClickViewIds(R.id.tvResManage, R.id.tvResDelete);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (R.id.tvResManage == view.getId()) {
                // 管理班级
                onManagerClass(position);
            } else if (R.id.tvResDelete == view.getId()) {
                // 删除教材
                onDelBook(position);
            }
        });
        adapter.setOnItemViewClickListener(this);
        binding.resRecycle.setLayoutManager(new LinearLayoutManager(context));
        binding.resRecycle.setAdapter(adapter);
    }

    private void getCourserDetails() {
        // Query for the detail request; token is sent as the fixed value 11.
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
                        // Only error code 200 changes the screen; any other code leaves the list
                        // as it was, and onComplete then only updates the empty-state layout.
                        if (bean.getError() == 200) {
                            if (bean.getData().getCourse_content() != null) {
                                setCourseContent(bean.getData().getCourse_content());
                            }
                            // The list is cleared before the null check on getList, so a reply
                            // without a list leaves `strings` empty.
                            strings.clear();
                            adapter.setHasFocus(true);
                            // is_teacher_book_num becomes the adapter's maximum, and the
                            // manage-class action is shown only when is_teacher_updateclass equals
                            // 2.
                            adapter.setMaxNumber(bean.getData().getIs_teacher_book_num());
                            adapter.setIcShowManagerClass(bean.getData().getIs_teacher_updateclass() == 2);
                            if (bean.getData().getList() != null) {
                                strings.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In Rx, onComplete does not follow onError, so hasData is not called on
                        // failure and the empty-state layout keeps its previous visibility.
                        Log.e(TAG, "onError: " + e.getMessage());
                        toast("获取课程详情失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the reply has been applied, so the visibility check sees the
                        // refilled list.
                        hasData();
                    }
                });
    }

    /**
     * Each field is written only when non-empty, so an empty value keeps whatever the view already
     * shows.
     */
    private void setCourseContent(TextbookSelectionCourseDetailsBean.Course_contentEntity data) {
        if (!TextUtils.isEmpty(data.getCourse_name()))
            binding.tvCourseName.setText(data.getCourse_name());
        if (!TextUtils.isEmpty(data.getBegin_college()))
            binding.tvBeginCollege.setText(data.getBegin_college());
        if (!TextUtils.isEmpty(data.getTeacher_name()))
            binding.tvClassTeacher.setText(data.getTeacher_name());
        if (!TextUtils.isEmpty(data.getClaim_person()))
            binding.tvBiologicalFather.setText(data.getClaim_person());
        if (!TextUtils.isEmpty(data.getClaim_time()))
            binding.tvClaimTime.setText(data.getClaim_time());
    }


    private void hasData()
    {
        if (strings.size() == 0)
            binding.noDataLayout.setVisibility(View.VISIBLE);
        else binding.noDataLayout.setVisibility(View.GONE);
    }




    /**
     * Reloads the details when the user returns from another screen, such as the select-textbook
     * or manage-class page.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getCourserDetails();
    }

    @Override
    protected String activityName() {
        return "教师选书未提交课程详情页面";
    }

    //管理班级
    private void onManagerClass(int pos) {
        // The course name is taken from the header view, so it is whatever getCourserDetails last
        // set there.
        TextbookSelectionCourseDetailsBean.ListEntity listEntity = adapter.getItem(pos);
        boolean startType = adapter.getStartType(pos);
        ManagerClassActivity.start(context, course_teacher_id
                , binding.tvCourseName.getText().toString()
                , startType, listEntity.getCourse_book_id()
                ,listEntity.getReserve_max_sum()
                ,listEntity.getBook_id());
    }

    //删除教材
    private void onDelBook(int pos) {
        TextbookSelectionCourseDetailsBean.ListEntity listEntity = adapter.getItem(pos);
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消").setRightText("删除")
                .setTitleText("确定删除此教材吗？")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // Code 57 is matched in onRequestSuccess, which shows a toast and reloads
                        // the list; the final argument is always 0 here.
                        requestBookSelectionApi.deleteBook(57,userId,schoolId,"1",listEntity.getCourse_teacher_id(),listEntity.getBook_id(),listEntity.getType(),0);
                    }
                }).show();
    }

    @Override
    public void changBookNum(int pos, int number) {
        TextbookSelectionCourseDetailsBean.ListEntity item = adapter.getItem(pos);
        // Code 56 only logs on success and does not reload the list, so the row keeps the number
        // the adapter already shows.
        requestBookSelectionApi.editCourseBookTeacherSum(56,userId,schoolId,"1",item.getCourse_book_id(),number);

    }

    /**
     * Failures reported this way produce no message or retry.
     */
    @Override
    public void onRequestFailed() {

    }

    @Override
    public void onRequestSuccess(int request) {
        // Each code matches the one passed with a request: 56 edits the count, 57 deletes, 58
        // submits.
        if (request == 56) {
            Log.d("修改教师用书", "修改教师用书成功");
        }else if (request == 57){
            toast("删除成功");
            getCourserDetails();
        }else if (request == 58){
            SubmitBookResultBean submitBookResultBean = requestBookSelectionApi.getSubmitBookResultBean();
            // 200 closes the screen and 405 opens a confirmation; any other submit result gets no
            // response here.
            if (submitBookResultBean.getError() == 200){
                toast("提交成功");
                finish();
            }else
            if (submitBookResultBean.getError() == 405) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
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
                                // For example, if the reply's ensure is "ensure_not" and both
                                // flags are 0, ensureNot becomes 1 and the resubmit sends
                                // ensureSame 0 and ensureNot 1; an unknown value resubmits with
                                // the flags unchanged.
                                if ("ensure_not".equals(submitBookResultBean.getEnsure())) {
                                    ensureNot = 1;
                                }else if ("ensure_same".equals(submitBookResultBean.getEnsure())) {
                                    ensureSame = 1;
                                }
                                requestBookSelectionApi.submitBook(58,userId,schoolId,"1",courseTeacherId,ensureSame,ensureNot);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onRequestError(int request, String msg, int error, String tag) {
        // The server's message is shown as it is; the request code, error number and tag are not
        // used.
        toast(msg);

    }
}
