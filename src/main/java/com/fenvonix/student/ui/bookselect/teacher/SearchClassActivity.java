/*
 * Lets a teacher filter classes by faculty, major, grade and keyword, tick some of them, and then
 * either add them to a course on the server or hand them back to the screen that opened this one.
 * Each picker is filled from a fresh Retrofit call on every tap. A confirmed pick updates the
 * shared filter fields and reloads the list through RequestBookSelectionApi with request code 41,
 * whose result arrives in onRequestSuccess. Selection lives on the list items themselves, while
 * allIsSelected and the count label are kept in step by checkSelectedCount and selectAllClass. On
 * submit, startType "2" sends the joined class ids with request code 55; any other startType posts
 * the selected items on EventBus and closes.
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.SearchClassAdapter;
import com.fenvonix.teacher.adapter.help.RecycleViewDivider;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AddClassResultBean;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.CommonListBean;
import com.drarero.model.TextBookSelectClassItemBean;
import com.fenvonix.student.bean.bookselect.FacultyBean;
import com.fenvonix.student.bean.bookselect.MajorBean;
import com.fenvonix.student.bean.eventbus.SelectClassData;
import com.fenvonix.student.databinding.ActivitySearchClassBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.teacher.network.api.RetrofitClient;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 教师选书搜索班级页面
 */
public class SearchClassActivity extends BaseBindingActivity<ActivitySearchClassBinding> implements INetResult {

    /**
     * Keys shared by startAct, which writes them, and mOnCreate, which reads them back with "" as
     * the default.
     */
    public static final String COURSE_TEACHER_ID = "course_teacher_id";
    public static final String COURSE_BOOK_ID = "course_book_id";
    public static final String START_TYPE = "startType";

    private RequestBookSelectionApi requestBookSelectionApi;

    //当前选择的学院id
    private int currentFacultyId;
    //当前选择的专业id
    private int majorId;
    //当前学院的选择器
    private OptionsPickerView<FacultyBean> pickerFaculty;
    /**
     * Major picker; its options depend on currentFacultyId, so it is only opened after a faculty
     * has been chosen.
     */
    private OptionsPickerView<MajorBean> pickerMajor;
    private OptionsPickerView<String> pickerGrade;
    /**
     * Backing lists for the three pickers, cleared and refilled on each fetch; picker callbacks
     * index into them with options1.
     */
    private final List<FacultyBean> facultyBeans = new ArrayList<>();
    private final List<MajorBean> majorBeans = new ArrayList<>();
    private final List<String> gradeBeans = new ArrayList<>();

    /**
     * Grade and keyword filters stay empty until the user picks or searches, and are sent
     * unchanged in every loadClass call.
     */
    private String grade = "";
    private String keyword = "";
    private String courseTeacherId;
    private String courseBookId;
    /**
     * Only the value "2" switches checkSubmit to the server submit path.
     */
    private String startType;
    private SearchClassAdapter searchClassAdapter;
    //按钮是否已经全部点击
    private boolean allIsSelected = false;
    //选中的班级ids
    private String classIds;

    /**
     * Stores all three values as string extras; any that are missing later read back as "" in
     * mOnCreate.
     */
    public static void startAct(Context context, String courseTeacherId, String courseBookId, String startType) {
        Intent intent = new Intent(context, SearchClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putString(COURSE_BOOK_ID, courseBookId);
        bundle.putString(START_TYPE, startType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String activityName() {
        return "教师选书添加班级页面";
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        // Passing this as the INetResult routes the results of both request codes, 41 and 55, to
        // onRequestSuccess and onRequestError.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");
        courseBookId = getStringExtras(COURSE_BOOK_ID, "");
        startType = getStringExtras(START_TYPE, "");

        // The adapter must exist before the select-all and submit listeners run. No class load
        // happens here, so the list shows the empty view until a search or a pick.
        initRecycler();

        // Pickers must be built before any fetch response arrives, because each onNext calls
        // setPicker on them.
        initPicker();

        //键盘事件
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed; returning false lets the keyboard handle other
            // actions normally.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword persists and is combined with the current faculty, major and grade
                // in the same request.
                keyword = binding.searchEdit.getText().toString().trim();
                loadClass();
                CommonUtil.hideSoftKeyboard(this);
                return true;
            }
            return false;
        });

        // Each tap refetches the faculty list; the picker appears only once the response arrives.
        binding.pickerFacultyLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            getFaculty();
        });
        binding.pickerGradeLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            getGradeList();
        });
        binding.pickerMajorLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            // currentFacultyId is 0 until the faculty picker sets it, so 0 here means no faculty
            // has been chosen yet.
            if (currentFacultyId == 0) {
                toast("请选择学院");
                return;
            }
            getMajorList();
        });

        binding.selectAllClass.setOnClickListener(view -> {
            // Without this guard, a tap on an empty list would flip allIsSelected and show the
            // selected icon with a count of 0.
            if (searchClassAdapter.getData().size() > 0) {
                selectAllClass();
            }
        });

        binding.submit.setOnClickListener(v -> checkSubmit());
    }

    /**
     * 获取学院信息
     */
    private void getFaculty() {
        // userId, roleType and schoolId come from the base activity. A response whose error code
        // is not 200 is silently ignored, and a network error is only logged, so the picker simply
        // does not open.
        RetrofitClient.getInStance().getService().getFaculty(userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<List<FacultyBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<List<FacultyBean>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            // Clearing before addAll keeps repeated taps from stacking duplicate
                            // entries in the picker.
                            facultyBeans.clear();
                            List<FacultyBean> data = listBaseObjectBean.getData();
                            facultyBeans.addAll(data);
                            pickerFaculty.setPicker(facultyBeans);
                            pickerFaculty.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取专业信息
     */
    private void getMajorList() {
        // Sends currentFacultyId so that only majors of the chosen faculty are returned.
        RetrofitClient.getInStance().getService().getMajor(userId, roleType, schoolId, currentFacultyId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CommonListBean<MajorBean>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<CommonListBean<MajorBean>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            majorBeans.clear();
                            // Unlike the faculty response, the major list is wrapped in a
                            // CommonListBean.
                            List<MajorBean> list = listBaseObjectBean.getData().getList();
                            majorBeans.addAll(list);
                            pickerMajor.setPicker(majorBeans);
                            pickerMajor.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取年级列表
     */
    private void getGradeList() {
        // Follows the same fetch, refill and show pattern as getFaculty, but the picker items are
        // plain grade strings.
        RetrofitClient.getInStance().getService().getGrade(userId, roleType, schoolId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<CommonListBean<String>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseObjectBean<CommonListBean<String>> listBaseObjectBean) {
                        if (listBaseObjectBean.getError() == 200) {
                            gradeBeans.clear();
                            List<String> list = listBaseObjectBean.getData().getList();
                            gradeBeans.addAll(list);
                            pickerGrade.setPicker(gradeBeans);
                            pickerGrade.show();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 初始化recycle
     */
    private void initRecycler() {
        binding.classRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The 1dp divider height is converted to pixels for the current screen density.
        binding.classRecycler.addItemDecoration(new RecycleViewDivider(context, DisplayUtil.dp2px(context, 1)));
        searchClassAdapter = new SearchClassAdapter();
        binding.classRecycler.setAdapter(searchClassAdapter);
        // Shown whenever the adapter holds no items, including before the first load.
        searchClassAdapter.setEmptyView(R.layout.view_empty_view);
        // Tapping a row toggles its selection. setData replaces the item at that position so only
        // that row redraws, and the recount keeps allIsSelected in sync. For example, if all 3
        // rows are ticked by hand, the flag becomes true and the next select-all tap clears every
        // row.
        searchClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextBookSelectClassItemBean searchClassBean = searchClassAdapter.getItem(position);
            searchClassBean.setSelectStatus(!searchClassBean.getSelectStatus());
            searchClassAdapter.setData(position, searchClassBean);
            checkSelectedCount();
        });
    }

    /**
     * 初始化学院picker
     */
    private void initPicker() {
        // options1 is the chosen index into facultyBeans; the size check skips the callback when
        // the list is empty.
        pickerFaculty = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (facultyBeans.size() > 0) {
                FacultyBean facultyBean = facultyBeans.get(options1);
                currentFacultyId = facultyBean.getId();
                binding.selectFacultyName.setText(facultyBean.getFaculty_name());
                // Major and grade are reset because a major belongs to the previous faculty. The
                // list then reloads filtered by the new faculty alone, plus any keyword.
                majorId = 0;
                binding.selectMajorName.setText("选择专业");
                grade = "";
                binding.selectGradeName.setText("选择年级");
                loadClass();
            }
        })
                .setTitleText("选择学院")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
        // Only majorId changes here; faculty and grade are kept, and the list reloads with the
        // added major filter.
        pickerMajor = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (majorBeans.size() > 0) {
                MajorBean majorBean = majorBeans.get(options1);
                majorId = majorBean.getMajor_id();
                binding.selectMajorName.setText(majorBean.getMajor_name());
                loadClass();
            }
        }).
                setTitleText("选择专业")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
        // Only grade changes; the other filters stay as they are, and the list reloads.
        pickerGrade = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (gradeBeans.size() > 0) {
                String grad = gradeBeans.get(options1);
                grade = grad;
                binding.selectGradeName.setText(grade);
                loadClass();
            }
        }).
                setTitleText("选择年级")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
    }

    /**
     * 加载班级
     */
    private void loadClass() {
        // Request code 41 is matched in onRequestSuccess. Every filter is sent on each call, so
        // filters combine, and unset ones go out as 0 or "".
        requestBookSelectionApi.getSearchClassList(41,
                userId, schoolId, "1", currentFacultyId, majorId, grade, keyword);
    }

    /**
     * 点击确定
     */
    private void checkSubmit() {
        List<TextBookSelectClassItemBean> selectClassData = new ArrayList<>();
        List<TextBookSelectClassItemBean> data = searchClassAdapter.getData();
        // For startType "2", selected ids are joined with commas. For example, ids 12 and 15 build
        // "12," then "12,15,", which is trimmed to "12,15".
        if ("2".equals(startType)) {
            StringBuilder classIdsStr = new StringBuilder();
            for (TextBookSelectClassItemBean item : data) {
                if (item.getSelectStatus()) {
                    classIdsStr.append(item.getClassId()).append(",");
                    selectClassData.add(item);
                }
            }
            // Drops the trailing comma; with nothing selected classIds stays "". The field is kept
            // so that the 405 retry in onRequestSuccess can resend the same ids.
            classIds = classIdsStr.toString().length() > 0 ?
                    classIdsStr.substring(0, classIdsStr.toString().length() - 1) : "";
            if (selectClassData.size() > 0) {
                // Request code 55 with final argument "0"; the retry after the 405 dialog sends
                // "1" instead.
                requestBookSelectionApi.addClass(55, userId, roleType, schoolId,
                        "1", courseTeacherId, courseBookId, (classIds), "0");
            } else {
                toast("请选择班级");
            }
            // Returning here keeps the server path from also posting the EventBus event.
            return;
        }
        // On the non-server path the event is posted even when no class is selected, carrying an
        // empty list.
        for (TextBookSelectClassItemBean item : data) {
            if (item.getSelectStatus()) {
                selectClassData.add(item);
            }
        }

        //发送跟新数据
        EventBus.getDefault().post(new SelectClassData(selectClassData));
        finish();
    }

    /**
     * 已经选择的班级数量
     */
    private void checkSelectedCount() {
        // Recounts from the items rather than tracking increments, so the result is always
        // consistent with the adapter data.
        List<TextBookSelectClassItemBean> data = searchClassAdapter.getData();
        int selectCount = 0;
        for (TextBookSelectClassItemBean bean : data) {
            if (bean.getSelectStatus()) {
                selectCount++;
            }
        }
        // allIsSelected is true only when at least one item exists and every item is selected; an
        // empty list falls through to the else branch.
        if (selectCount > 0) {
            if (selectCount == data.size()) {
                allIsSelected = true;
                binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_selected);
            } else {
                allIsSelected = false;
                binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
            }
        } else {
            allIsSelected = false;
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
        }
        // Formatting with a fixed Locale keeps the count in ASCII digits whatever the device
        // locale is.
        String selectCountStr = String.format(Locale.CHINA, "%d", selectCount);
        binding.selectClassCount.setText(selectCountStr);
    }

    /**
     * 是否全部点击
     */
    private void selectAllClass() {
        // Toggles from the flag rather than from the item states. This works because
        // checkSelectedCount and onRequestSuccess keep the flag matching the list.
        allIsSelected = !allIsSelected;
        List<TextBookSelectClassItemBean> data = searchClassAdapter.getData();
        for (TextBookSelectClassItemBean bean : data) {
            bean.setSelectStatus(allIsSelected);
        }
        // Every row may change here, so the whole list is redrawn instead of single items.
        searchClassAdapter.notifyDataSetChanged();
        if (allIsSelected) {
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_selected);
            String selectCount = String.format(Locale.CHINA, "%d", data.size());
            binding.selectClassCount.setText(selectCount);
        } else {
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
            String selectCount = String.format(Locale.CHINA, "%d", 0);
            binding.selectClassCount.setText(selectCount);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Code 41 replaces the list and resets the select-all icon and count to zero, because the
        // earlier selection referred to the replaced items.
        if (requestCode == 41) {
            List<TextBookSelectClassItemBean> courseSearchClassBeans = requestBookSelectionApi.getCourseSearchClassBeans();
            searchClassAdapter.setNewInstance(courseSearchClassBeans);
            //恢复下状态
            allIsSelected = false;
            binding.selectAllClassImg.setImageResource(R.mipmap.ic_class_normal);
            String selectCount = String.format(Locale.CHINA, "%d", 0);
            binding.selectClassCount.setText(selectCount);
        } else if (requestCode == 55) {
            // Code 55: an error code of 200 closes the screen, while 405 asks for confirmation
            // using the server message as the title before resending.
            AddClassResultBean addClassResultBean = requestBookSelectionApi.getAddClassResultBean();
            if (addClassResultBean.getError() == 200) {
                toast("添加成功");
                finish();
            } else if (addClassResultBean.getError() == 405) {
                //弹出弹窗提示
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(addClassResultBean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                //再忽略一次效验
                                requestBookSelectionApi.addClass(55, userId, roleType, schoolId,
                                        "1", courseTeacherId, courseBookId, classIds, "1");
                            }
                        }).show();
            } else {
                // Any other error code only shows the server message and leaves the screen open
                // for another try.
                toast(addClassResultBean.getMessage());
            }
        }

    }

    @Override
    public void onRequestError(int requestCode, String message, int errorCode, String data) {
        // Both request codes end up here on error; the list and the selection are left unchanged.
        toast(message);
    }

    /**
     * A failed request gives no feedback to the user.
     */
    @Override
    public void onRequestFailed() {

    }
}
