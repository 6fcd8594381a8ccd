/*
 * Lets the user pick a course from a paged server list, filtered by faculty, room and keyword, and
 * hands its name back to the screen that opened it. The faculty list is fetched once at creation.
 * Choosing a faculty clears the room filter. The room list is fetched for the chosen faculty each
 * time its picker is opened. Every reload goes through loadCourse, which reads the shared fields
 * currentFacultyId, roomId, searchKey, page and isLoadMore, so each trigger sets those fields
 * before calling it. Confirming a course sets a result holding "courseName" and finishes.
 */
package com.fenvonix.student.activity.courser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.SelectCourseAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.course.SelectCourseBean;
import com.fenvonix.student.bean.bookselect.SelectFacultyBean;
import com.fenvonix.student.bean.bookselect.SelectRoomBean;
import com.fenvonix.student.databinding.ActivitySelectCourseBinding;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.util.CommonUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 课程空间 选择教务课程页面
 */
public class SelectCourseActivity extends BaseBindingActivity<ActivitySelectCourseBinding> {

    private SelectCourseAdapter selectCourseAdapter;

    /**
     * True only for a pull-up load; the response callbacks use it to choose between finishing the
     * footer and the header, and to roll page back when the request fails.
     */
    private boolean isLoadMore;
    private final List<SelectFacultyBean> facultyBeans = new ArrayList<>();
    private final List<SelectRoomBean> roomBeans = new ArrayList<>();
    /**
     * Zero means no faculty has been chosen yet; the room picker refuses to open while it is zero,
     * and the zero is still sent to the server by loadCourse.
     */
    private int currentFacultyId;
    /**
     * Reset to 0 whenever a new faculty is chosen, so a room from the previous faculty is never
     * sent together with the new faculty.
     */
    private int roomId;
    /**
     * Overwritten on every search action, even when the trimmed text is empty, so a later refresh
     * or filter change then searches without a keyword.
     */
    private String searchKey = "";
    /**
     * One-based page; a response for page 1 replaces the adapter's items, and any other page is
     * appended.
     */
    private int page = 1;
    private OptionsPickerView<SelectFacultyBean> pickerFaculty;
    private OptionsPickerView<SelectRoomBean> pickerRoom;

    /**
     * The caller must match this code in its result handler; SELECT_COURSE_RESULT_CODE is returned
     * only when a course is confirmed.
     */
    public static final int SELECT_COURSE_REQUEST_CODE = 565;
    public static final int SELECT_COURSE_RESULT_CODE = 665;

    /**
     * The context is cast to Activity so the result can come back to it; passing any other kind of
     * Context throws ClassCastException.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SelectCourseActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, SELECT_COURSE_REQUEST_CODE);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar
                .addLeftBackImgButton()
                .setOnClickListener(view -> finish());
        // The adapter must exist before loadCourse runs, because its response handler writes into
        // selectCourseAdapter.
        initRecycler();

        // Both pickers are built here, before any click listener below can call show() on them.
        initFaculty();
        initRoom();

        loadCourse();

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKey = binding.searchEdit.getText().toString().trim();
                // An empty keyword only shows a toast and does not reload; the keyboard is hidden
                // in both branches.
                if (searchKey.isEmpty()) {
                    toast("请输入搜索内容");
                } else {
                    isLoadMore = false;
                    page = 1;
                    loadCourse();
                }
                CommonUtil.hideSoftKeyboard(this);
                // Returning true consumes the search action; any other IME action returns false
                // and falls through to default handling.
                return true;
            }
            return false;
        });

        binding.pickerFacultyLayout.setOnClickListener(view -> {
            CommonUtil.hideSoftKeyboard(this);
            pickerFaculty.show();
        });
        binding.pickerRoomLayout.setOnClickListener(view -> {
            CommonUtil.hideSoftKeyboard(this);
            if (currentFacultyId == 0) {
                toast("请选择学院");
                return;
            }
            // Fetched on every open so that the rooms always belong to the faculty chosen at that
            // moment.
            getOpenRoomList();
        });
    }

    /**
     * 根据用户指定的院系获取所有开放教研室
     */
    private void getOpenRoomList() {
        RetrofitClient.getInStance().getService()
                .getOpenRoom(userId, roleType, schoolId, currentFacultyId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<SelectRoomBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<SelectRoomBean>> bean) {
                        // Only an error field of 200 counts as success; any other code leaves the
                        // room picker unchanged and unshown.
                        if (bean.getError() == 200) {
                            // Cleared first so that rooms from a previously chosen faculty are not
                            // kept.
                            roomBeans.clear();
                            List<SelectRoomBean> data = bean.getData();
                            roomBeans.addAll(data);
                            pickerRoom.setPicker(roomBeans);
                            // The picker opens only after the data arrives, so a failed request
                            // shows the toast below instead.
                            pickerRoom.show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("获取教研室失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化页面RecyclerView
     */
    private void initRecycler() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(context));

        selectCourseAdapter = new SelectCourseAdapter(new ArrayList<>());

        // Only taps on these two child views reach the listener below.
        selectCourseAdapter.addChildClickViewIds(R.id.course_class_show, R.id.course_select_btn);
        selectCourseAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (R.id.course_select_btn == view.getId()) {
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确认")
                        .setTitleText("确定要选择此课程吗？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                // The caller reads the chosen course under the "courseName" key.
                                intent.putExtra("courseName", selectCourseAdapter.getItem(position).getCourse_name());
                                setResult(SELECT_COURSE_RESULT_CODE, intent);
                                finish();
                            }
                        }).show();
            } else if (R.id.course_class_show == view.getId()) {
                SelectCourseBean.DataBean item = selectCourseAdapter.getItem(position);
                // Opens the class list for this row, keyed by its course_teacher_id.
                ClassListActivity.startActivity(context, item.getCourse_teacher_id());
            }
        });

        binding.courseRecycler.setAdapter(selectCourseAdapter);
        selectCourseAdapter.setEmptyView(R.layout.view_empty_view);

        // Pull-down starts again from page 1 and clears isLoadMore, so the response replaces the
        // list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            loadCourse();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            // The page is advanced before the request; onError steps it back if the request fails.
            page++;
            loadCourse();
        });
    }

    /**
     * 初始化教研室OptionPicker
     */
    private void initRoom() {
        // options1 indexes roomBeans, which is the same list passed to setPicker, so indices line
        // up. The size check stops a confirm on an empty list from calling get(0).
        pickerRoom = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    if (roomBeans.size() > 0) {
                        SelectRoomBean bean = roomBeans.get(options1);
                        roomId = bean.getRoom_id();
                        binding.selectRoomName.setText(bean.getRoom_name());
                        isLoadMore = false;
                        page = 1;
                        loadCourse();
                    }
                })
                .setTitleText("选择教研室")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
    }

    /**
     * 获取教务课程列表数据
     */
    private void loadCourse() {
        RetrofitClient.getInStance().getService()
                .getSearchCourseList(userId, roleType, schoolId, currentFacultyId, roomId, searchKey, page)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<SelectCourseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<SelectCourseBean> bean) {
                        // On any code other than 200, the list is left as it was.
                        if (bean.getError() == 200) {
                            SelectCourseBean data = bean.getData();
                            List<SelectCourseBean.DataBean> courseList = data.getData();
                            // Page 1 comes from a refresh, a search or a filter change, so the old
                            // rows are replaced rather than kept.
                            if (page == 1) {
                                selectCourseAdapter.setNewInstance(courseList);
                            } else {
                                selectCourseAdapter.addData(courseList);
                            }

                            if (isLoadMore) {
                                // Load-more is switched off when the current page equals the last
                                // one or when last_page is 0. For example, current 3 of last 3
                                // disables it, and current 1 of last 3 keeps it on.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishLoadMore();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            } else {
                                // The same end-of-data rule applies after a refresh, so a one-page
                                // result hides the load-more footer.
                                if (data.getCurrent_page() == data.getLast_page() || data.getLast_page() == 0) {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(false);
                                } else {
                                    binding.refreshLayout.finishRefresh();
                                    binding.refreshLayout.setEnableLoadMore(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore) {
                            // Undoes the increment made before the request. For example, a failed
                            // load of page 3 sets page back to 2, and the next pull-up asks for
                            // page 3 again.
                            page--;
                            binding.refreshLayout.finishLoadMore();
                        } else {
                            binding.refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化院系选择的OptionPicker
     */
    private void initFaculty() {
        // Picking a faculty clears the room id and the room label, then reloads from page 1 with
        // the new faculty.
        pickerFaculty = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    if (facultyBeans.size() > 0) {
                        SelectFacultyBean bean = facultyBeans.get(options1);
                        currentFacultyId = bean.getFaculty_id();
                        roomId = 0;
                        binding.selectRoomName.setText("");
                        binding.selectFacultyName.setText(bean.getFaculty_name());
                        isLoadMore = false;
                        page = 1;
                        loadCourse();
                    }
                })
                .setTitleText("选择学院")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();

        // Fetched once. Results are appended to facultyBeans without clearing it. Errors are
        // ignored, so on failure the picker stays empty, and the size check makes a confirm do
        // nothing.
        RetrofitClient.getInStance().getService()
                .getOpenFacultyList(userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<SelectFacultyBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<List<SelectFacultyBean>> bean) {
                        if (bean.getError() == 200) {
                            List<SelectFacultyBean> data = bean.getData();
                            facultyBeans.addAll(data);
                            pickerFaculty.setPicker(facultyBeans);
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

    @Override
    protected String activityName() {
        return "课程空间选择教务课程页面";
    }
}
