/*
 * Shows a teacher's original classes for a course next to a list of chosen classes, keeps the two
 * lists in step, and submits the chosen class ids. On create it registers with EventBus, requests
 * the original list with type 91, and wires the expand, select-all, add and submit buttons.
 * Tapping an original item, select-all, a confirmed delete and an incoming SelectClassData event
 * all change the selection flags on the shared originalClassList beans and the selected adapter,
 * then redraw and recount through setOriginalData, setSelectData or the count helpers. Submitting
 * joins the ids into classIds and sends type 55; a 405 reply asks for confirmation and resends
 * with a final "1".
 */
package com.fenvonix.student.ui.bookselect.teacher;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvonix.student.R;
import com.fenvonix.teacher.adapter.OriginalClassAdapter;
import com.fenvonix.teacher.adapter.SelectedClassAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.AddClassResultBean;
import com.drarero.model.TextBookSelectClassItemBean;
import com.fenvonix.student.bean.eventbus.SelectClassData;
import com.fenvonix.student.databinding.ActivityOriginalClassBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 原始班级-选中班级页
 */
public class OriginalClassActivity extends BaseBindingActivity<ActivityOriginalClassBinding> implements INetResult {

    /**
     * Extra key for the course teacher id, written by startAct and read back in mOnCreate.
     */
    public static final String COURSE_TEACHER_ID = "course_teacher_id";

    public static final String COURSE_BOOK_ID = "course_book_id";

    private SelectedClassAdapter selectedClassAdapter;

    private OriginalClassAdapter originalClassAdapter;

    /**
     * Full list from the server, null until request 91 succeeds; the adapter may show only its
     * first three beans, which are the same objects, so flag changes show in both.
     */
    private List<TextBookSelectClassItemBean> originalClassList;

    private RequestBookSelectionApi requestBookSelectionApi;

    private String courseTeacherId;

    private String courseBookId;

    /**
     * Set by submitClass and kept so the 405 confirmation resends exactly the same ids.
     */
    private String classIds;

    /**
     * True shows every original class; false shows at most the first three.
     */
    private boolean isExpanded = false;

    //原始班级 是否全选
    private boolean originalClassIsAll = false;

    /**
     * Both ids travel as extras under the two keys above.
     */
    public static void startAct(Context context, String courseTeacherId, String courseBookId) {
        Intent intent = new Intent(context, OriginalClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(COURSE_TEACHER_ID, courseTeacherId);
        bundle.putString(COURSE_BOOK_ID, courseBookId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        // Needed for addClassData to receive events; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        binding.topBar.addLeftBackImgButton().setOnClickListener(v -> finish());

        requestBookSelectionApi = new RequestBookSelectionApi(this, this);

        // Falls back to "" when the extra is missing.
        courseTeacherId = getStringExtras(COURSE_TEACHER_ID, "");

        courseBookId = getStringExtras(COURSE_BOOK_ID, "");

        initOriginalRecycler();

        initSelectRecycler();

        loadOriginalClass();

        binding.expandMenu.setOnClickListener(v -> {
            isExpanded = !isExpanded;
            // Scrolls to the top because collapsing can shorten the list below the current scroll
            // position.
            binding.nestedScrollView.scrollTo(0, 0);
            setOriginalData();
        });

        binding.selectAllClass.setOnClickListener(v -> {
            // checkOriginSelectCount later resets this flag from the real item states, so a tap
            // after manual selection flips from the true state.
            originalClassIsAll = !originalClassIsAll;
            checkAll();
        });

        binding.addClassBtn.setOnClickListener(v -> {
            SearchClassActivity.startAct(context, courseTeacherId, "", "1");
        });

        binding.submitBtn.setOnClickListener(v -> {
            submitClass();
        });
    }

    private void initOriginalRecycler() {
        binding.originalClassRecycler.setLayoutManager(new LinearLayoutManager(context));
        List<TextBookSelectClassItemBean> list = new ArrayList<>();
        originalClassAdapter = new OriginalClassAdapter();
        originalClassAdapter.setNewInstance(list);
        binding.originalClassRecycler.setAdapter(originalClassAdapter);

        // position also indexes originalClassList because the shown list is always a prefix of it,
        // either the first three or the whole list.
        originalClassAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextBookSelectClassItemBean bean = originalClassList.get(position);
            boolean isSelected = bean.getSelectStatus();
            bean.setSelectStatus(!isSelected);
            // isSelected is the state before the toggle, so true means the class is being
            // deselected and its entry leaves the selected list.
            if (isSelected) {
                int classId = bean.getClassId();

                List<TextBookSelectClassItemBean> selectClassData = selectedClassAdapter.getData();
                int deletePosition = -1;
                // Without a break the last entry with the same id wins; only that one entry is
                // removed.
                for (int i = 0; i < selectClassData.size(); i++) {
                    TextBookSelectClassItemBean selectedBean = selectClassData.get(i);
                    if (selectedBean.getClassId() == classId) {
                        deletePosition = i;
                    }
                }
                if (deletePosition >= 0) {
                    TextBookSelectClassItemBean deleteBean = selectedClassAdapter.getItem(deletePosition);
                    selectedClassAdapter.remove(deleteBean);
                }
            } else {
                // Adds the same bean object, so later flag changes show in both lists.
                selectedClassAdapter.addData(bean);
            }
            // setSelectData also drops duplicate ids, for example when a class is added here and
            // also by select-all.
            setSelectData();
            setOriginalData();
        });
    }

    private void checkSelectedCount() {
        int selectedCount = selectedClassAdapter.getItemCount();
        // For example four selected entries show "(4)".
        binding.classCountText.setText(String.format(Locale.CHINA, "(%d)", selectedCount));
    }

    /**
     * Counts flagged originals, e.g. two of five shows "(2/5)", and syncs the select-all icon and
     * flag.
     */
    private void checkOriginSelectCount() {
        int originalSelectedCount = 0;
        for (TextBookSelectClassItemBean bean : originalClassList) {
            if (bean.getSelectStatus()) {
                originalSelectedCount++;
            }
        }
        //判断已经选中的班级是否等于原始班级总数
        binding.originalClassCount.setText(String.format(Locale.CHINA, "(%d/%d)", originalSelectedCount, originalClassList.size()));
        // An empty list gives 0 == 0, so it also counts as all selected.
        if (originalSelectedCount == originalClassList.size()) {
            binding.originAllImg.setImageResource(R.mipmap.ic_class_selected);
            originalClassIsAll = true;
        } else {
            binding.originAllImg.setImageResource(R.mipmap.ic_class_normal);
            originalClassIsAll = false;
        }
    }

    private void initSelectRecycler() {
        binding.selectClassRecycler.setLayoutManager(new LinearLayoutManager(context));
        selectedClassAdapter = new SelectedClassAdapter();
        binding.selectClassRecycler.setAdapter(selectedClassAdapter);

        // Registering the id is required for the child click listener below to fire for the delete
        // button.
        selectedClassAdapter.addChildClickViewIds(R.id.delete_btn);

        selectedClassAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.delete_btn == view.getId()) {
                // Read before the dialog opens, so the confirm handler works on this bean even if
                // positions shift meanwhile.
                TextBookSelectClassItemBean selectBean = selectedClassAdapter.getItem(position);
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText("确定删除此班级吗？")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // Clears every original that shares the class id, not just one.
                                for (int i = 0; i < originalClassList.size(); i++) {
                                    TextBookSelectClassItemBean bean = originalClassList.get(i);
                                    if (bean.getClassId() == selectBean.getClassId()) {
                                        originalClassList.get(i).setSelectStatus(false);
                                    }
                                }
                                setOriginalData();
                                selectedClassAdapter.remove(selectBean);
                                checkSelectedCount();
                                checkOriginSelectCount();
                            }
                        })
                        .show();
            }
        });
    }

    private void loadOriginalClass() {
        // Type 91 tags this request so onRequestSuccess can tell its reply apart.
        requestBookSelectionApi.getInitCourseClassList(91, userId, schoolId, courseTeacherId, "1");
    }

    @Override
    public void onRequestSuccess(int type) {
        if (type == 91) {
            originalClassList = requestBookSelectionApi.getOriginalClassList();
            List<TextBookSelectClassItemBean> list = new ArrayList<>();
            // More than three classes, e.g. five, shows the first three collapsed with the expand
            // button; otherwise all show and the button hides.
            if (originalClassList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    TextBookSelectClassItemBean bean = originalClassList.get(i);
                    list.add(bean);
                }
                originalClassAdapter.setNewInstance(list);
                isExpanded = false;
                binding.expandMenu.setVisibility(View.VISIBLE);
            } else {
                originalClassAdapter.setNewInstance(originalClassList);
                binding.expandMenu.setVisibility(View.GONE);
            }
            checkOriginSelectCount();
        } else if (type == 55) {
            AddClassResultBean bean = requestBookSelectionApi.getAddClassResultBean();
            // 200 closes the page, 405 asks the user to confirm and resend, and any other code
            // shows the server message.
            if (bean.getError() == 200) {
                toast("添加成功");
                finish();
            } else if (bean.getError() == 405) {//提示弹框
                new MultipleChoiceDialog(context)
                        .setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消")
                        .setRightText("确定")
                        .setTitleText(bean.getMessage())
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                // Same request as submitClass but with the last argument "1"
                                // instead of "0", using the stored classIds.
                                requestBookSelectionApi.addClass(55,
                                        userId, roleType, schoolId, "1", courseTeacherId, courseBookId, classIds, "1");
                            }
                        })
                        .show();
            } else {
                toast(bean.getMessage());
            }
        }
    }

    @Override
    public void onRequestError(int type, String msg, int errorCode, String responseStr) {
        // Request errors are only reported with a toast.
        toast(msg);
    }

    /**
     * Does nothing before the original list loads; otherwise sets every original to the select-all
     * state and updates the selected list to match.
     */
    private void checkAll() {
        if (originalClassList == null) {
            return;
        }
        for (TextBookSelectClassItemBean bean : originalClassList) {
            bean.setSelectStatus(originalClassIsAll);
        }
        setOriginalData();

        if (originalClassIsAll) {
            // Appends all originals even if some are already selected; setSelectData below removes
            // the repeats.
            selectedClassAdapter.addData(originalClassList);
        } else {
            // On deselect, only entries with class type 1 are removed; entries of any other type
            // stay selected.
            List<TextBookSelectClassItemBean> data = selectedClassAdapter.getData();
            List<TextBookSelectClassItemBean> deleteSelect = new ArrayList<>();
            for (TextBookSelectClassItemBean bean : data) {
                if (bean.getClassType() == 1) {
                    deleteSelect.add(bean);
                }
            }
            // Mutates the adapter's own backing list in place, so notifyDataSetChanged is needed
            // to redraw.
            data.removeAll(deleteSelect);
            selectedClassAdapter.notifyDataSetChanged();
        }
        setSelectData();
    }

    /**
     * Delivered on the main thread, so adapter and view updates here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addClassData(SelectClassData data) {
        List<TextBookSelectClassItemBean> list = data.getList();
        //找到选中班级在原始班级里面的下标
        List<Integer> indexes = new ArrayList<>();
        // Matches incoming classes to originals by class id, marks both with class type 1 and
        // records each matching original index.
        for (int i = 0; i < originalClassList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (originalClassList.get(i).getClassId() == list.get(j).getClassId()) {
                    originalClassList.get(i).setClassType(1);
                    list.get(j).setClassType(1);
                    indexes.add(i);
                }
            }
        }
        // Marks every recorded original as selected and type 1, so select-all later treats these
        // entries as originals.
        for (int i = 0; i < originalClassList.size(); i++) {
            for (int j = 0; j < indexes.size(); j++) {
                originalClassList.get(indexes.get(j)).setSelectStatus(true);
                originalClassList.get(indexes.get(j)).setClassType(1);
            }
        }

        setOriginalData();
        // Incoming classes are appended; setSelectData keeps the first entry for each id.
        selectedClassAdapter.addData(list);
        setSelectData();
    }

    /**
     * Rebuilds the original adapter from the shared list according to isExpanded, updates the
     * expand label and icon, then recounts.
     */
    private void setOriginalData() {
        if (isExpanded) {
            originalClassAdapter.setNewInstance(originalClassList);
            binding.expandText.setText("收起");
            binding.expandImg.setImageResource(R.mipmap.ic_show_menu);
        } else {
            // Collapsed with more than three classes shows a new list holding the first three
            // beans.
            if (originalClassList.size() > 3) {
                List<TextBookSelectClassItemBean> list = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    TextBookSelectClassItemBean bean = originalClassList.get(i);
                    list.add(bean);
                }
                originalClassAdapter.setNewInstance(list);
            } else {
                originalClassAdapter.setNewInstance(originalClassList);
            }
            binding.expandText.setText("展开");
            binding.expandImg.setImageResource(R.mipmap.ic_close_menu);
        }
        originalClassAdapter.notifyDataSetChanged();

        checkOriginSelectCount();
    }

    /**
     * Removes duplicate class ids from the selected list, keeping first-seen order, e.g. ids 7, 3,
     * 7, 5 become 7, 3, 5, then refreshes both counts.
     */
    private void setSelectData() {
        List<TextBookSelectClassItemBean> data = selectedClassAdapter.getData();

        List<TextBookSelectClassItemBean> lastSelectData = new ArrayList<>();

        Map<Integer, TextBookSelectClassItemBean> map = new LinkedHashMap<>();

        // 按班级 id 去重，保留首次出现的顺序
        for (TextBookSelectClassItemBean bean : data) {
            int id = bean.getClassId();
            if (map.containsKey(id)) {
                continue;
            }
            map.put(id, bean);
        }

        for (Map.Entry<Integer, TextBookSelectClassItemBean> entry : map.entrySet()) {
            lastSelectData.add(entry.getValue());
        }

        selectedClassAdapter.setNewInstance(lastSelectData);
        checkSelectedCount();
        checkOriginSelectCount();
    }

    /**
     * Joins selected ids with commas and drops the trailing one, e.g. 12 and 15 give "12,15"; an
     * empty list sends nothing and asks the user to choose.
     */
    private void submitClass() {
        List<TextBookSelectClassItemBean> data = selectedClassAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (TextBookSelectClassItemBean bean : data) {
            builder.append(bean.getClassId()).append(",");
        }
        classIds = builder.toString().length() > 0 ? builder.substring(0, builder.toString().length() - 1) : "";
        if (data.size() > 0) {
            Log.e("classIds", classIds);
            requestBookSelectionApi.addClass(55, userId, roleType, schoolId, "1", courseTeacherId, courseBookId, classIds, "0");
        } else {
            toast("请选择班级");
        }
    }

    @Override
    protected String activityName() {
        return "原始班级-选中班级页面";
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * Unregisters the subscription made in mOnCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
