/*
 * Shows a teacher a paged list of courses, filtered by faculty, by teaching-research room and by a
 * search keyword, and lets the teacher claim a course from it. mOnCreate builds the API object
 * first, then the list and the two pickers, then asks for the faculty list and the first course
 * page. Every reply arrives in onRequestSuccess or onRequestError with the integer request code
 * given at the call, and the code picks the branch: 35 fills the faculty picker, 36 fills and
 * opens the room picker, 37 fills the list, and 65 handles a claim. The fields page, isLoadMore,
 * currentFacultyId, roomId, searchKey and courseIndex are shared by the listeners and those
 * callbacks, so a reply is read against whatever they hold when it arrives.
 */
package com.fenvonix.student.ui.bookselect.teacher;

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
import com.fenvonix.student.adapter.teacher.BookCourseAdapter;
import com.fenvonix.student.base.activity.BaseBindingActivity;
import com.fenvonix.student.bean.SearchCourseBean;
import com.fenvonix.student.bean.bookselect.DeclareCourseResultBean;
import com.fenvonix.student.bean.bookselect.SelectFacultyBean;
import com.fenvonix.student.bean.bookselect.SelectRoomBean;
import com.fenvonix.student.config.KVManager;
import com.fenvonix.student.databinding.ActivityClaimCourseBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.util.CommonUtil;
import com.fenvonix.student.widget.dialog.ClaimCourseSuccessDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.TipKnowDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is passed to RequestBookSelectionApi as both constructor arguments, and results
 * come back through the INetResult methods below rather than as return values.
 */
public class ClaimCourseActivity extends BaseBindingActivity<ActivityClaimCourseBinding> implements INetResult {


    /**
     * The picker's option index is used directly as an index into the matching bean list, so each
     * list must be set on its picker in the same order.
     */
    private OptionsPickerView<SelectFacultyBean> pickerFaculty;
    private OptionsPickerView<SelectRoomBean> pickerRoom;
    private RequestBookSelectionApi requestBookSelectionApi;
    /**
     * Filled only by the code 35 reply, which first adds a placeholder with id 0, so picker index
     * 0 means all faculties.
     */
    private final List<SelectFacultyBean> facultyBeans = new ArrayList<>();
    /**
     * Replaced on each non-empty code 36 reply, so it always holds the rooms of the faculty the
     * last room request asked for.
     */
    private final List<SelectRoomBean> roomBeans = new ArrayList<>();
    private BookCourseAdapter bookCourseAdapter;

    //开启页面类型的参数键
    private final static String START_TYPE = "start_type";

    /**
     * @param context   上下文
     * @param startType 开启页面
     */
    public static void startAct(Context context, String startType) {
        // The given context must be an Activity, because it is cast to one to start this page for
        // a result.
        Intent intent = new Intent(context, ClaimCourseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(START_TYPE, startType);
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent, SELECT_COURSE_REQUEST_CODE);
    }

    /**
     * The request code handed to startActivityForResult in startAct, so the caller can recognise
     * the result when this page finishes.
     */
    public static final int SELECT_COURSE_REQUEST_CODE = 565;





    //  院系id
    private int currentFacultyId = 0;
    //    教研室id
    private int roomId = 0;
    //搜索关键字
    private String searchKey = "";
    //是否是加载更多
    private boolean isLoadMore;
    //记录操作position
    private int courseIndex;

    //开启页面类型，为 1 时认领成功后打开课程详情
    private String startType = "";

    /**
     * A 1-based page number; load more raises it before the request, a failed load more lowers it
     * again, and any new query resets it to 1.
     */
    private int page = 1;

    @Override
    public void mOnCreate(Bundle savedInstanceState) {
        binding.topBar
                .addLeftBackImgButton()
                .setOnClickListener(v -> finish());
        // Must come before initFaculty and loadNormalCourse, since both make requests through this
        // object right away.
        requestBookSelectionApi = new RequestBookSelectionApi(this, this);
        // When this is "1", a successful claim followed by the right-hand dialog button opens
        // course details before the page closes.
        startType = getStringExtras(START_TYPE, "");
        initRecycler();
        initFaculty();
        initRoom();
        loadNormalCourse();
        //搜索监听
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // searchKey is assigned before the empty check, so a blank box shows a toast
                // without reloading, but the blank key is still used by the next refresh or picker
                // change.
                searchKey = binding.searchEdit.getText().toString().trim();
                if (searchKey.isEmpty()) {
                    toast("请输入搜索内容");
                } else {
                    page = 1;
                    isLoadMore = false;
                    loadCourse();
                }
                CommonUtil.hideSoftKeyboard(this);
                // Returning true consumes the search action; any other IME action returns false
                // and is left to the default handling.
                return true;
            }
            return false;
        });
//        院系选择
        binding.pickerFacultyLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            pickerFaculty.show();
        });
//        教研室选择
        binding.pickerRoomLayout.setOnClickListener(v -> {
            CommonUtil.hideSoftKeyboard(this);
            // An id of 0 is both the starting value and the "all faculties" placeholder, so rooms
            // can be chosen only after a specific faculty has been picked.
            if (currentFacultyId == 0) {
                toast("请选择学院");
            } else {
                // Nothing opens here directly; the picker is shown by the code 36 branch once the
                // room list arrives.
                requestBookSelectionApi.getOpenRoomList(36, userId, roleType, schoolId, currentFacultyId,"11");
            }
        });

    }


    private void initRecycler() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(this));
        bookCourseAdapter = new BookCourseAdapter();
        binding.courseRecycler.setAdapter(bookCourseAdapter);
        bookCourseAdapter.setEmptyView(R.layout.view_empty_course);
        // Pull to refresh starts again from page 1 with the current faculty, room and keyword, and
        // the reply replaces the list.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            isLoadMore = false;
            page = 1;
            loadCourse();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = true;
            // The page is raised before the request, so the code 37 reply must carry this new page
            // number or it is dropped.
            page++;
            loadCourse();
        });

        bookCourseAdapter.addChildClickViewIds(R.id.course_select_btn);
        bookCourseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.course_select_btn) {
                SearchCourseBean.ListBean courseBean = bookCourseAdapter.getItem(position);
                // The tapped position is kept so the code 65 reply, which carries no position, can
                // update or re-claim the same row; it is correct only while the list has not been
                // reloaded in between.
                courseIndex = position;
//                选择认领
                if (courseBean.getIs_selected() == 0) {
                    MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定").setTitleText("确认要认领此课程？")
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // The final 0 marks a first attempt; if the reply reports the
                                    // course is already claimed, the code 65 branch asks again and
                                    // repeats the call with 1.
                                    requestBookSelectionApi.declareCourse(65, userId, schoolId, "1", courseBean.getCourse_teacher_id(), 0);
                                }
                            }).show();
                } else if (courseBean.getIs_selected() == 2) {

                    MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                    multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消").setRightText("确定").setTitleText("该课程的授课老师为" + courseBean.getTeacher_name() + "，请确认是否代认领？")
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    requestBookSelectionApi.declareCourse(65, userId, schoolId, "1", courseBean.getCourse_teacher_id(), 0);
                                }
                            }).show();
                }

            }
        });

    }

    /**
     * 教研室选择
     */
    private void initRoom() {
        pickerRoom = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // An empty list would make get(options1) throw, so a confirm on an empty picker is
            // ignored.
            if (roomBeans.size() > 0) {
                SelectRoomBean selectCourseBean = roomBeans.get(options1);
                roomId = selectCourseBean.getRoom_id();
                binding.selectRoomName.setText(selectCourseBean.getRoom_name());
                // A room change keeps the chosen faculty but restarts paging, so the reply
                // replaces the list rather than adding to it.
                page = 1;
                isLoadMore = false;
                loadCourse();
            }
        }).setTitleText("选择教研室")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
    }

    private void loadNormalCourse() {
        // With no stored value the default "0" selects all faculties; Integer.parseInt throws
        // NumberFormatException if the stored text is not a number.
        String normalFacultyId = KVManager.INSTANCE.getString("userFacultyId", "0");
        if (normalFacultyId != null) {
            currentFacultyId = Integer.parseInt(normalFacultyId);
            binding.selectFacultyName.setText(KVManager.INSTANCE.getString("userFacultyName", ""));
            // Runs the same query as loadCourse; at this point the room is 0, the keyword is empty
            // and the page is 1.
            requestBookSelectionApi.searchCourse(37, userId, schoolId, "1", currentFacultyId, roomId, searchKey, page);
        }
    }


    /**
     * 加载课程中心数据
     */
    private void loadCourse() {
        requestBookSelectionApi.searchCourse(37, userId, schoolId, "1", currentFacultyId, roomId, searchKey, page);
    }


    /**
     * 学院选择
     */
    private void initFaculty() {
        pickerFaculty = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            if (facultyBeans.size() > 0) {
                SelectFacultyBean selectCourseBean = facultyBeans.get(options1);
                // Confirming the faculty that is already selected changes nothing and sends no
                // request.
                if (currentFacultyId != selectCourseBean.getFaculty_id()) {
                    currentFacultyId = selectCourseBean.getFaculty_id();
                    binding.selectFacultyName.setText(selectCourseBean.getFaculty_name());
                    // The old room belongs to the previous faculty, so the room filter and its
                    // label are reset before the reload.
                    roomId = 0;
                    binding.selectRoomName.setText("选择教研室");
                    page = 1;
                    isLoadMore = false;
                    loadCourse();
                }
            }
        }).setTitleText("选择学院")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setSubmitColor(ContextCompat.getColor(context, R.color.app_color_main_theme))
                .build();
        // The faculty picker has no options until this request's code 35 reply calls setPicker.
        requestBookSelectionApi.getOpenFacultyList(35, userId, roleType, schoolId, "111");
    }

    @Override
    public void onRequestSuccess(int requestCode) {

//        选择院系
        if (requestCode == 35) {
            List<SelectFacultyBean> selectFacultyBeans = requestBookSelectionApi.getSelectFacultyBeans();
            // This placeholder lines up picker index 0 with id 0, which the course query treats as
            // no faculty filter.
            facultyBeans.add(new SelectFacultyBean(0, "全部学院"));
            facultyBeans.addAll(selectFacultyBeans);
            pickerFaculty.setPicker(facultyBeans);


//            选择教研室
        } else if (requestCode == 36) {
            List<SelectRoomBean> selectRoomBeans = requestBookSelectionApi.getSelectRoomBeans();
            // An empty reply keeps the previous room list and does not show the picker, only a
            // toast.
            if (selectRoomBeans.size() > 0) {
                roomBeans.clear();
                roomBeans.addAll(selectRoomBeans);
                pickerRoom.setPicker(roomBeans);
                pickerRoom.show();
            } else {
                runOnUiThread(() -> toast("当前暂无教研室可以选择"));
            }


//        请求获取开课信息
        } else if (requestCode == 37) {
            SearchCourseBean searchCourseBean = requestBookSelectionApi.getSearchCourseBean();
            // A reply for another page than the latest request asked for (a load-more still
            // pending when a search or a faculty or room change restarted at page 1) belongs to the
            // old list and is dropped.
            if (searchCourseBean.getCurrent_page() != page) {
                return;
            }
            List<SearchCourseBean.ListBean> data = searchCourseBean.getList();
            // Page 1 replaces the adapter contents and any later page adds to them; for example,
            // two replies of 10 rows on pages 1 and 2 leave 20 rows.
            if (page == 1) {
                bookCourseAdapter.setNewInstance(data);
            } else {
                bookCourseAdapter.addData(data);
            }
            // isLoadMore decides which animation to end, the footer for load more or the header
            // for refresh.
            if (isLoadMore) {
                // Load more stays on while the current page differs from the total and the total
                // is not 0; for example current 2 of 5 keeps it on, while 5 of 5, or a total of 0,
                // turns it off.
                if (searchCourseBean.getCurrent_page() != searchCourseBean.getTotal() && searchCourseBean.getTotal() != 0) {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.finishLoadMore();
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            } else {
                if (searchCourseBean.getCurrent_page() != searchCourseBean.getTotal() && searchCourseBean.getTotal() != 0) {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(true);
                } else {
                    binding.refreshLayout.finishRefresh();
                    binding.refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (requestCode == 65) {

            DeclareCourseResultBean bean = requestBookSelectionApi.getDeclareCourseResultBean();
            // A special code of 1 means the reply asks for confirmation first; on confirm the same
            // row is claimed again with the final argument set to 1.
            if (bean.getSpecial_code() == 1) {
                MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog(context);
                multipleChoiceDialog.setLeftColor(ContextCompat.getColor(context, R.color.black))
                        .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                        .setLeftText("取消").setRightText("确定").setTitleText("已有教师已经认领此课程，是否继续认领课程")
                        .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                            @Override
                            public void onLeftClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(Dialog dialog) {
                                dialog.dismiss();
                                requestBookSelectionApi.declareCourse(65, userId, schoolId, "1",
                                        bookCourseAdapter.getItem(courseIndex).getCourse_teacher_id(), 1);
                            }
                        }).show();
            } else {

                // The row is updated locally without a reload; status 1 makes its button do
                // nothing on later taps.
                bookCourseAdapter.getItem(courseIndex).setIs_selected(1);
                bookCourseAdapter.notifyItemChanged(courseIndex);
                // The id for course details comes from the claim reply, not from the list row.
                String courseTeacherId = bean.getCourse_teacher_id();

                ClaimCourseSuccessDialog claimCourseSuccessDialog = new ClaimCourseSuccessDialog(context);
                claimCourseSuccessDialog.show();
                claimCourseSuccessDialog.setOnClickInterface(new ClaimCourseSuccessDialog.OnClickInterface() {
                    @Override
                    public void clickLeft() {
                        claimCourseSuccessDialog.dismiss();
                    }

                    @Override
                    public void clickRight() {
                        claimCourseSuccessDialog.dismiss();
                        // The right-hand button closes this page whether or not course details are
                        // opened; the left-hand one only closes the dialog and leaves the user on
                        // the list.
                        if ("1".equals(startType)) {
                            CourseDetailsActivity.startAct(context, courseTeacherId);
                        }
                        finish();
                    }
                });
            }

        }


    }

    @Override
    public void onRequestError(int requestCode, String errorMsg,int code, String originInfo) {
        if (requestCode == 37) {
            if (isLoadMore) {
                // Undoing the increment makes the next pull-up ask for the same page again; for
                // example, if page 3 fails, page goes back to 2 and the next load more asks for 3.
                page--;
                binding.refreshLayout.finishLoadMore(false);
            } else {
                binding.refreshLayout.finishRefresh(false);
            }
        }
        // This runs for every request code: a 401 shows a dialog that needs to be acknowledged,
        // and any other error shows a toast with the message.
        if (code == 401) {
            TipKnowDialog dialog = new TipKnowDialog(context, "小提示", errorMsg,
                    "确定", true, Dialog::dismiss);
            dialog.show();
        } else {
            toast(errorMsg);
        }
    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String activityName() {
        return "认领课程页面";
    }

}
