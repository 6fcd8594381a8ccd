/*
 * Collects a new course from the user (name, semester, one or more teaching periods and textbooks)
 * and submits it to the course service. Two lists hold the editable state: frameList feeds the
 * period list and courseBookBeans feeds the textbook list. Dialogs and activity results edit
 * entries by position in these lists and then notify the matching adapter. The semester list is
 * loaded when the page opens. On submit, checkList validates the input, getParamMap builds the
 * request, and addCourse sends it; a 208 reply opens a merge dialog that resends the same
 * parameters with a merge choice added.
 */
package com.fenvonix.student.activity.courser;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.cxui.dialog.EditTextDialog;
import com.drarero.ui.pickerview.builder.OptionsPickerBuilder;
import com.drarero.ui.pickerview.view.OptionsPickerView;
import com.fenvonix.student.R;
import com.fenvonix.student.adapter.course.AddCourseSelectResAdapter;
import com.fenvonix.student.adapter.course.CourseTimeFrameAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.base.BaseArrayBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.course.CourseBookBean;
import com.fenvonix.student.bean.course.CourseChangeData;
import com.fenvonix.student.bean.course.CourseTimeFrameData;
import com.fenvonix.student.bean.course.SemesterBean;
import com.fenvonix.student.bean.course.WeekBean;
import com.fenvonix.student.databinding.ActivityAddCourseBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.util.JsonDataUtil;
import com.fenvonix.student.util.WeekUtils;
import com.fenvonix.student.widget.dialog.BottomListDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.SelectWeekDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加课程页面
 */
public class AddCourseActivity extends BaseBindingActivity<ActivityAddCourseBinding> implements CourseTimeFrameAdapter.OnItemViewClickListener {
    /**
     * Periods shown by the period list. The adapter is created over this list, and each handler
     * edits an entry here by its position before notifying the adapter. checkList turns every
     * entry into one element of the submitted schedule. It starts with one empty entry added by
     * addData.
     */
    private List<CourseTimeFrameData> frameList = new ArrayList<>();
    private CourseTimeFrameAdapter courseTimeFrameAdapter;
    private AddCourseSelectResAdapter resAdapter;
    /**
     * Textbooks picked on the textbook screen. A given book_id is held at most once, because
     * onActivityResult removes any match before appending. The list drives the empty view and the
     * comma-joined ISBN parameter.
     */
    private List<CourseBookBean> courseBookBeans = new ArrayList<>();
    /**
     * Set to true once a course name comes back from the 565 result. It makes week and time
     * required for every period in checkList, and it sends init_type 2 instead of 3.
     */
    private boolean isSelectCourse = false;
    /**
     * Filled by getSemesters and offered by selectSemester; a position in the bottom list is the
     * index into this list.
     */
    private List<SemesterBean> semesters = new ArrayList<>();
    /**
     * Id of the chosen semester. It stays 0 until the server marks a semester selected or the user
     * picks one, and checkList refuses to submit while it is 0 or less.
     */
    private int batchId;
    /**
     * The request code and the result code are both 666, and a textbook is accepted only when both
     * match.
     */
    public static final int SELECT_BOOK_REQUEST_CODE = 666;
    public static final int SELECT_BOOK_RESULT_CODE = 666;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // addData must run before initFrameRecycle so that the adapter is built over a list that
        // already holds one editable period.
        initTopBar();
        initView();
        addData();
        initFrameRecycle();
        initResRecycle();
        getSemesters();
    }

    private void initTopBar() {
        binding.topBar.addLeftBackImgButton().setOnClickListener(view -> finish());
    }

    /**
     * 仅 roleType 为 1 时显示选择课程入口
     */
    private void initView() {
        // Only roleType 1 gets the entry for choosing an existing course; other roles can only
        // type the name.
        if (roleType == 1) {
            binding.tvSelectCourse.setVisibility(View.VISIBLE);
        } else {
            binding.tvSelectCourse.setVisibility(View.GONE);
        }
        // Semester taps are handled by this listener, which is why the tvSemester branch in
        // addCourseClick does nothing.
        binding.tvSemester.setOnClickListener(v -> selectSemester());
    }

    private void addData() {
        CourseTimeFrameData courseTimeFrameData = new CourseTimeFrameData();
        // The class list is created up front so that later addAll and remove calls on it never
        // meet null.
        courseTimeFrameData.setClassDataList(new ArrayList<>());
        frameList.add(courseTimeFrameData);
    }

    /**
     * 初始化课程时段布局
     */
    private void initFrameRecycle() {
        courseTimeFrameAdapter = new CourseTimeFrameAdapter(frameList, roleType);
        courseTimeFrameAdapter.setOnItemViewClickListener(this);
        // A child view produces a click only if it is registered here, so a new clickable view in
        // the row must be added both here and to the branch below.
        courseTimeFrameAdapter.addChildClickViewIds(R.id.tvDelete,
                R.id.tvAddCourseStartEndWeek, R.id.tvAddCourseTime, R.id.tvAddCourseLocation,
                R.id.tvAddCourseTeacher, R.id.ivAddClass);
        courseTimeFrameAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvDelete) {
                // Because of this check, the submitted schedule always holds at least one period.
                if (courseTimeFrameAdapter.getItemCount() == 1) {
                    // 只有一个时间帧 => 无法删除
                    return;
                }
                onDeleteTimeFrameClick(position);
            } else if (view.getId() == R.id.tvAddCourseStartEndWeek) {
                onSelectStartAndEndWeekClick(position);
            } else if (view.getId() == R.id.tvAddCourseTime) {
                onSelectTimeClick(position);
            } else if (view.getId() == R.id.tvAddCourseLocation) {
                onCourseLocationClick(position);
            } else if (view.getId() == R.id.tvAddCourseTeacher) {
                onCourseTeacherClick(position);
            } else if (view.getId() == R.id.ivAddClass) {
                onAddClassClick(position);
            }

        });
        binding.timeFrameRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.timeFrameRecycler.setAdapter(courseTimeFrameAdapter);
    }

    /**
     * 初始化教材布局
     */
    private void initResRecycle() {
        // After any change to courseBookBeans, the code calls notifyDataSetChanged and then
        // setResEmptyView.
        resAdapter = new AddCourseSelectResAdapter(courseBookBeans);
        resAdapter.addChildClickViewIds(R.id.tvTextbookSelected, R.id.tvTextbookDelete);
        resAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvTextbookDelete) {
                onTextbookDeleteClick(position);
            } else if (view.getId() == R.id.tvTextbookSelected) {
                onTextbookSelectedClick(position);
            }
        });
        binding.selectedResRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.selectedResRecycler.setAdapter(resAdapter);
        // Called once here so the no-data layout shows before any book is chosen.
        setResEmptyView();
    }

    /**
     * 删除课程时段
     * 弹窗确定删除后进行删除
     */
    private void onDeleteTimeFrameClick(int parentPosition) {
        // The position is captured when the dialog opens, and the period is removed only when the
        // right-hand button is pressed.
        new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除当前时段?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        Log.e(TAG, "onRightClick: " + frameList.size());
                        courseTimeFrameAdapter.removeAt(parentPosition);
                        // After the removal, rows from the removed position to the end are rebound
                        // so their positions again match their new indexes in frameList, which the
                        // click handlers use.
                        courseTimeFrameAdapter.notifyItemRangeChanged(parentPosition, frameList.size() - parentPosition);
                        Log.e(TAG, "onRightClick: " + frameList.size());

                    }
                }).show();
    }

    /**
     * 选择哪些周上课
     */
    private void onSelectStartAndEndWeekClick(int parentPosition) {
        CommonUtil.hideSoftKeyboard(this);
        // The dialog is given the period's stored week array so earlier choices show again.
        new SelectWeekDialog(context)  //调用SelectWeekDialog，return周次的集合
                .setWeeks(frameList.get(parentPosition).getWeekArray())
                .setOnWeekSelectFinishListener(weekDataList -> {
                    frameList.get(parentPosition).setWeekArray(weekDataList);  //当前ADAPTER，设置周集合
                    List<Integer> weeks = new ArrayList<>();    //要上课的最终周的集合
                    // Index i of the dialog list stands for week i + 1; for example, selected
                    // flags at indexes 0, 1 and 4 give [1, 2, 5]. That list is stored as
                    // detail_week and turned into the start–end text by WeekUtils.
                    for (int i = 0; i < weekDataList.size(); i++) {
                        // 遍历该集合，当此周上课，则加入
                        if (weekDataList.get(i).isSelect()) {
                            weeks.add(i + 1);
                        }
                    }
                    // 设置请求的周次集合
                    frameList.get(parentPosition).setDetail_week(weeks);
                    // 根据周次集合设置开始与结束周次
                    frameList.get(parentPosition).setStartAndEndWeek(WeekUtils.getWeekString(weeks)); //根据选中的周，返回起始周终止周，返回起始-终止周
                    courseTimeFrameAdapter.notifyItemChanged(parentPosition);
                })
                .show();

    }

    /**
     * 选择课程时间，三级联动选择器
     */
    private void onSelectTimeClick(int parentPosition) {
        CommonUtil.hideSoftKeyboard(this);
        //                解析数据
        List<WeekBean> items = JsonDataUtil.stringToList(new JsonDataUtil().getJson(context, "week.json"),
                WeekBean.class);
        List<List<WeekBean.StartBean>> subItem = new ArrayList<>();//start的集合
        List<List<List<String>>> EndList = new ArrayList<>();//end的集合

        //遍历数据，是为了获取到数据中的所有元素，否则默认只获取第一组数组
        for (WeekBean item : items) {
            //获取该 item中的startBean的数组，获取到之后用itemStart来进行遍历
            List<WeekBean.StartBean> itemStart = item.getStart();

            List<List<String>> endItem1 = new ArrayList<>();

            //添加start集合到start父集合中
            subItem.add(itemStart);
            //遍历start集合中的元素
            for (WeekBean.StartBean i : itemStart) {
                //获取end集合中的元素，由于end中的元素也是数组形式，所以打算集合解析
                List<String> endList = i.getEnd();
                endItem1.add(endList);
            }
            EndList.add(endItem1);
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = items.get(options1).getPickerViewText();
            String tx1 = subItem.get(options1).get(options2).getPickerViewText();
            String tx2 = EndList.get(options1).get(options2).get(options3);
            // Lesson numbers come from the first digit run in the start and end labels; for
            // example, a start label holding 3 and an end label holding 4 set lesson 3 and
            // end_lesson 4. group() is read without checking what find() returned, so every label
            // must contain a digit.
            Pattern p = Pattern.compile("\\d+");
            Matcher m1 = p.matcher(tx1);
            Matcher m2 = p.matcher(tx2);
            m1.find();
            m2.find();
            frameList.get(parentPosition).setCourseTime(tx + tx1 + tx2);
            // The picker's day index starts at zero, so the first day is stored as weeks 1.
            frameList.get(parentPosition).setWeeks(options1 + 1);
            frameList.get(parentPosition).setLesson(Integer.parseInt(m1.group()));
            frameList.get(parentPosition).setEnd_lesson(Integer.parseInt(m2.group()));
            courseTimeFrameAdapter.notifyItemChanged(parentPosition);
        }).setTitleText("选择时间").setCancelText("取消").setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme)).build();
        pvCustomOptions.setPicker(items, subItem, EndList);
        pvCustomOptions.show();
    }

    private void onCourseLocationClick(int parentPosition) {
        // The typed location is stored as given, with no check for empty text, and only this
        // period's row is rebound.
        new EditTextDialog(context)
                .setTitleText("授课地点")
                .setInputTextHintText(getResources().getString(R.string.input_location))
                .setDialogButtonOnclickListener(new EditTextDialog.EditTextDialogOnClickListener() {
                    @Override
                    public void onCancelClick(EditTextDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(EditTextDialog dialog, String userInputCode) {
                        dialog.dismiss();
                        // 更新数据！
                        frameList.get(parentPosition).setCourseLocation(userInputCode);
                        courseTimeFrameAdapter.notifyItemChanged(parentPosition);
                        CommonUtil.hideSoftKeyboard(AddCourseActivity.this);
                    }
                })
                .show();
    }

    private void onCourseTeacherClick(int parentPosition) {
        // Works like the location dialog but stores the teacher name.
        new EditTextDialog(context)
                .setTitleText("授课老师")
                .setInputTextHintText(getResources().getString(R.string.input_teacher_name))
                .setDialogButtonOnclickListener(new EditTextDialog.EditTextDialogOnClickListener() {
                    @Override
                    public void onCancelClick(EditTextDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirmClick(EditTextDialog dialog, String userInputCode) {
                        dialog.dismiss();
                        frameList.get(parentPosition).setCourseTeacher(userInputCode);
                        courseTimeFrameAdapter.notifyItemChanged(parentPosition);
                        CommonUtil.hideSoftKeyboard(AddCourseActivity.this);
                    }
                })
                .show();
    }

    private void onAddClassClick(int parentPosition) {
        // Opens class selection with request code 656 and this period's position. onActivityResult
        // accepts the list only with result code 566 and reads the target period from "parentPos",
        // falling back to 0.
        SelectClassActivity.startActivityForResult(context, 656, parentPosition);
    }

    @Override
    public void onDeleteChildClassClick(int parentPosition, int childPosition) {
        CommonUtil.hideSoftKeyboard(this);
        String className = frameList.get(parentPosition).getClassDataList().get(childPosition).getClass_name();
        new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除" + className + "?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // Removes the class straight from the period's own list and rebinds only
                        // that period row.
                        frameList.get(parentPosition).getClassDataList().remove(childPosition);
                        courseTimeFrameAdapter.notifyItemChanged(parentPosition);
                    }
                }).show();
    }

    private void onTextbookSelectedClick(int position) {
        // Tapping a selected textbook only hides the keyboard; nothing else opens.
        CommonUtil.hideSoftKeyboard(this);
    }

    private void onTextbookDeleteClick(int position) {
        CommonUtil.hideSoftKeyboard(this);
        new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("删除")
                .setTitleText("确定删除当前教材?")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        // The position was captured when the dialog opened. The whole list is
                        // redrawn and the empty state checked again, since this may have been the
                        // last book.
                        courseBookBeans.remove(position);
                        resAdapter.notifyDataSetChanged();
                        setResEmptyView();
                    }
                }).show();
    }

    /**
     * Must run after every change to courseBookBeans so the list and the no-data layout stay in
     * step.
     */
    private void setResEmptyView() {
        if (courseBookBeans.size() > 0) {
            binding.selectedResRecycler.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
        } else {
            binding.selectedResRecycler.setVisibility(View.GONE);
            binding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches button clicks by view id; each branch handles one button on the page.
     */
    public void addCourseClick(View view) {
        int id = view.getId();

        if (id == R.id.tvSemester) {
        } else if (id == R.id.tvSelectCourse) {
            SelectCourseActivity.startActivity(context);
        } else if (id == R.id.btnAddOtherTimeFrame) {
            addTimeFrame();
        } else if (id == R.id.btnAddTextbook) {
            CommonUtil.hideSoftKeyboard(this);
            // A course name is required before picking textbooks because it is passed to the
            // textbook screen.
            String courseName = binding.edCourseName.getText().toString().trim();
            if (TextUtils.isEmpty(courseName)) {
                toast("请输入课程名");
                return;
            }
            CourseSelectTextbookV2Activity.startActivityForResult(
                    context, SELECT_BOOK_REQUEST_CODE, courseName, "2");
        } else if (id == R.id.submitCourse) {
            CommonUtil.hideSoftKeyboard(this);
            // All validation and submission go through checkList.
            checkList();
        }
    }

    private void addTimeFrame() {
        CourseTimeFrameData courseTimeFrameData = new CourseTimeFrameData();
        courseTimeFrameData.setClassDataList(new ArrayList<>());
        // The new empty period is inserted at the end index and every row is redrawn.
        courseTimeFrameAdapter.addData(frameList.size(), courseTimeFrameData);
        courseTimeFrameAdapter.notifyDataSetChanged();
    }


    private void getSemesters() {
        // Requests the semesters for the current userId and roleType.
        RetrofitManager.getInstance().getCourseService()
                .getSemester(userId, roleType)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseArrayBean<SemesterBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseArrayBean<SemesterBean> bean) {
                        // Only error 200 counts as success. The semesters are appended, and the
                        // first one with is_select 1 becomes the default. If none has that flag,
                        // the label and batchId stay unset and checkList asks the user to choose.
                        if (bean.getError() == 200) {
                            semesters.addAll(bean.getData());
                            for (SemesterBean semester : semesters) {
                                // 设置为接口返回的选中项目
                                if (semester.getIs_select() == 1) {
                                    binding.tvSemester.setText(semester.getBatch_name());
                                    batchId = semester.getId();
                                    break;
                                }

                            }
                        } else {
                            // On failure the list stays empty, so the semester dialog has nothing
                            // to offer.
                            Log.e(TAG, "getSemesters onNext: " + bean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getSemesters onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 显示学期选项
     */
    private void selectSemester() {
        // The same semesters list is handed to the dialog, so each clicked position indexes it
        // directly.
        new BottomListDialog.Builder<SemesterBean>(context)
                .addList(semesters)
                .setOnItemClickListener((dialog, view, position) -> {
                    dialog.dismiss();
                    binding.tvSemester.setText(semesters.get(position).getBatch_name());
                    batchId = semesters.get(position).getId();
                })
                .setOnDismissListener(DialogInterface::dismiss)
                .setOutSideCancelable(true)
                .build()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取到选中的班级信息
        if (requestCode == 656 && resultCode == 566) {
            if (data != null) {
                String json = data.getStringExtra("classZ");
                int parentPosition = data.getIntExtra("parentPos", 0);
                Gson gson = new Gson();
                Type type = new TypeToken<List<CourseTimeFrameData.ClassForClassData>>() {
                }.getType();
                List<CourseTimeFrameData.ClassForClassData> list = gson.fromJson(json, type);
                if (list != null) {
                    Log.e(TAG, "onActivityResult: " + list);
                    // New classes are appended before delRepeat runs, and because delRepeat keeps
                    // the earlier entry, classes already on the period keep their place.
                    frameList.get(parentPosition).getClassDataList().addAll(list);
                    // 去重处理
                    frameList.get(parentPosition).setClassDataList(delRepeat(frameList.get(parentPosition).getClassDataList()));
                    courseTimeFrameAdapter.notifyItemChanged(parentPosition);
                }
            }
        } else if (requestCode == 565 && resultCode == 665) {
            if (data != null) {
                // This is the existing-course result: the returned name fills the field and
                // isSelectCourse is set.
                String courseName = data.getStringExtra("courseName");
                binding.edCourseName.setText(courseName);
                // Removing the key listener and the focus makes the name read-only, so the
                // submitted name stays that of the chosen course.
                binding.edCourseName.setKeyListener(null);
                binding.edCourseName.setFocusable(false);
                isSelectCourse = true;
            }
        } else if (requestCode == SELECT_BOOK_REQUEST_CODE && resultCode == SELECT_BOOK_RESULT_CODE) {
            if (data != null) {
                // The chosen book arrives as JSON in "bookItem".
                String bookData = data.getStringExtra("bookItem");
                CourseBookBean book = JsonDataUtil.stringToObject(bookData, CourseBookBean.class);
                if (courseBookBeans.size() > 0) {
                    // 删除重复的项目
                    for (int i = 0; i < courseBookBeans.size(); i++) {
                        if (courseBookBeans.get(i).getBook_id() ==
                                book.getBook_id()) {
                            courseBookBeans.remove(i);
                        }
                    }
                }
                courseBookBeans.add(book);
                resAdapter.notifyDataSetChanged();
                setResEmptyView();
            }
        }
    }

    /**
     * 列表去重
     *
     * @param list 列表
     * @return 去重后的列表
     */
    public static List<CourseTimeFrameData.ClassForClassData> delRepeat(List<CourseTimeFrameData.ClassForClassData> list) {
        // Works in place and returns the same list, keeping the first occurrence of each class_id.
        // j runs from the end down, so removing at j never shifts an index still to be checked.
        // For example, ids [1, 2, 1, 3, 2] become [1, 2, 3, 2] when i = 0 and then [1, 2, 3] when
        // i = 1.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getClass_id() == list.get(i).getClass_id()) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * 发送前筛查课程时段
     */
    private void checkList() {
        // The semester is checked first, then the name, then each period in order; the first
        // failure shows a toast and stops the submit.
        if (batchId <= 0) {
            toast("请选择课程学期");
            return;
        }
        if (TextUtils.isEmpty(binding.edCourseName.getText().toString().trim())) {
            toast("请输入课程名");
            return;
        }
        // Each period becomes one element through toCoursePeriod, and the whole list is serialized
        // as a JSON array string for course_schedule.
        List<Object> dataList = new ArrayList<>();
        for (int i = 0; i < frameList.size(); i++) {
            CourseTimeFrameData courseTimeFrameData = frameList.get(i);
            // 如果选择了课程则检测是否选择了时间
            if (isSelectCourse && TextUtils.isEmpty(courseTimeFrameData.getStartAndEndWeek())) {
                toast("请选择时段" + (i + 1) + "的开始结束周次");
                return;
            }
            if (isSelectCourse && TextUtils.isEmpty(courseTimeFrameData.getCourseTime())) {
                toast("请选择时段" + (i + 1) + "的授课时间");
                return;
            }
            dataList.add(courseTimeFrameData.toCoursePeriod());
        }
        String json = new Gson().toJson(dataList);
        Log.e(TAG, "checkList: " + json);
        // 提交课程创建请求
        addCourse(getParamMap(json));
    }

    /**
     * 获取书籍的isbn
     *
     * @return 以逗号连接的isbn
     */
    private String getBookIsbn() {
        // Appends each ISBN followed by a comma and drops the last comma; for example, books A and
        // B give "A,B," and then "A,B", while no books gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (CourseBookBean book : courseBookBeans) {
            sb.append(book.getISBN());
            sb.append(",");
        }
        return courseBookBeans.size() > 0 ? sb.substring(0, sb.toString().length() - 1)
                : "";
    }

    private Map<String, Object> getParamMap(String courseSchedule) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("user_id", userId);
        paramMap.put("role_type", roleType);
        paramMap.put("course_name", binding.edCourseName.getText().toString().trim());
        // Both name keys get the same trimmed text from the name field.
        paramMap.put("course_old_name", binding.edCourseName.getText().toString().trim());
        paramMap.put("course_schedule", courseSchedule);
        // 选择了已有课程为 2，否则为 3
        paramMap.put("init_type", isSelectCourse ? 2 : 3);
        paramMap.put("batch_id", batchId);
        paramMap.put("input_isbn", getBookIsbn());
        return paramMap;
    }

    /**
     * 提交请求
     */
    private void addCourse(Map<String, Object> paramMap) {
        // Sends the parameter map; showMergeDialog can send the same map object again.
        RetrofitManager.getInstance().getCourseService()
                .addOrEditCourse(paramMap)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(NoBodyBean bodyBean) {
                        // On 200 the server message is shown and a sticky CourseChangeData(true)
                        // is posted, so subscribers that register later still get it; the page
                        // then closes after 1000 ms.
                        if (bodyBean.getError() == 200) {
                            toast(bodyBean.getErrMsg());
                            EventBus.getDefault().postSticky(new CourseChangeData(true));
                            // 延迟关闭页面
                            binding.topBar.postDelayed(AddCourseActivity.this::finish, 1000);
                        } else if (bodyBean.getError() == 208) {
                            // 针对课程合并提示框
                            showMergeDialog(bodyBean.getErrMsg(), paramMap);
                        } else {
                            toast(bodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures show a generic retry message, and the page
                        // stays open with its input intact.
                        toast("提交失败,请稍后重试");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showMergeDialog(String title, Map<String, Object> paramMap) {
        // Both answers resend the same map: "否" sets is_merge to 2 and "是" sets it to 1. If
        // another 208 arrives, the key is overwritten rather than removed.
        new MultipleChoiceDialog(context).setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("否")
                .setRightText("是")
                .setTitleText(title)
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                        paramMap.put("is_merge", 2);
                        addCourse(paramMap);
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        paramMap.put("is_merge", 1);
                        addCourse(paramMap);
                    }
                }).show();
    }

    @Override
    protected String activityName() {
        return "课程空间添加课程页面";
    }
}
