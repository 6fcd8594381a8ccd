/*
 * Shows the teacher's courses filtered by review status, with a row of status tabs above a
 * pull-to-refresh list. initView creates one request API that reports back to this fragment, then
 * builds the tabs, list and refresh, then checks the teacher switch. The flag-51 reply to that
 * check triggers the first list load. Every load sends the current checkStatus, which tab taps and
 * selectTabIndex change and pull-to-refresh reuses. Row buttons open dialogs whose confirmations
 * send delete, no-book or reselection requests, and onRequestSuccess routes each reply by its
 * flag, mostly by reloading the list.
 */
package com.fenvonix.student.ui.bookselect;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonix.student.R;
import com.fenvonix.student.adapter.bookselect.SelectBookRightAdapter;
import com.fenvonix.student.adapter.bookselect.SelectBookTabAdapter;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.TeacherCourseBean;
import com.fenvonix.student.bean.bookselect.CourseTabBean;
import com.fenvonix.student.bean.bookselect.NoBuyBookResult;
import com.fenvonix.student.databinding.FragmentSelectBookRightBinding;
import com.fenvonix.student.network.INetResult;
import com.fenvonix.student.network.teacher.RequestBookSelectionApi;
import com.fenvonix.student.ui.bookselect.teacher.OrderAuditStateActivity;
import com.fenvonix.student.widget.dialog.ApplyReelectionDialog;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.fenvonix.student.widget.dialog.NoBuyBookDialog;
import com.fenvonix.student.widget.recyclerview.CenterLayoutManager;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * 教材选择页面教材选用情况列表
 */
public class TeacherSelectBookRightFragment extends BaseBindingFragment<FragmentSelectBookRightBinding> implements INetResult {
	/**
	 * Six fixed tabs built in initTopTab; each pairs a label with the check status string sent to
	 * the list request.
	 */
	private final List<CourseTabBean> courseTabBeans = new ArrayList<>();
	private SelectBookTabAdapter selectBookTabAdapter;
	private SelectBookRightAdapter selectBookRightAdapter;
	private CenterLayoutManager centerLayoutManager;
	
	/**
	 * Course and reason from the last no-book submit, kept so a flag-59 reply with error 405 can
	 * resend the same request after confirmation.
	 */
	private int noBuyCourseTeacherId;
	/**
	 * Filter sent by loadData; it starts at "1", the status of the first tab, and is replaced by
	 * the tapped tab's status.
	 */
	private String checkStatus = "1";
	
	private RequestBookSelectionApi requestBookSelectionApi;
	private String noBuyInput;
	
	
	public static TeacherSelectBookRightFragment newInstance() {
		Bundle args = new Bundle();
		TeacherSelectBookRightFragment fragment = new TeacherSelectBookRightFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	protected void initView() {
		// Must exist before checkTeacherSwitch runs; loadData skips the request while this is
		// still null.
		requestBookSelectionApi = new RequestBookSelectionApi(getActivity(), this);
		initTopTab();
		initContent();
		initRefresh();
		// The list is not loaded here; onRequestSuccess loads it when the flag-51 reply arrives.
		checkTeacherSwitch();
	}
	
	@Override
	protected FragmentSelectBookRightBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
		return FragmentSelectBookRightBinding.inflate(inflater, container, false);
	}
	
	private void initContent() {
		binding.contentRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
		selectBookRightAdapter = new SelectBookRightAdapter();
		// Maps check_status to the state passed to the audit page. Status 2 becomes 2 when
		// view_status is 1 or 2 and 3 otherwise; 3 to 6 pass through; 1 or any other value leaves
		// 0. For example, status 2 with view_status 0 opens the page with state 3.
		selectBookRightAdapter.setOnItemClickListener((adapter, view, position) -> {
			TeacherCourseBean.ListBean item = selectBookRightAdapter.getItem(position);
			int checkStatus = item.getCheck_status();
			int auditState = 0;
			switch (checkStatus) {
				case 2:
					if (item.getView_status() == 1 || item.getView_status() == 2) {
						//2-审核中（审核中 想看详情）
						auditState = 2;
					} else {
						//3-审核通过
						auditState = 3;
					}
					break;
				case 3:
					//3-审核通过
					auditState = 3;
					break;
				case 4:
					//4-已驳回
					auditState = 4;
					break;
				case 5:
					//5-申请重选待审核
					auditState = 5;
					break;
				case 6:
					//6-订单已生成
					auditState = 6;
					break;
				case 1:
				default:
					break;
			}
			OrderAuditStateActivity.startAct(context, "" + item.getCourse_teacher_id(), auditState);
		});
		binding.contentRecycler.setAdapter(selectBookRightAdapter);
		selectBookRightAdapter.setEmptyView(R.layout.view_empty_view);
		// Child clicks fire only for the ids registered here, and each one is routed by view id to
		// its handler with the row position.
		selectBookRightAdapter.addChildClickViewIds(R.id.no_buy_btn, R.id.apply_select_btn, R.id.re_select_btn, R.id.del_btn);
		selectBookRightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (R.id.del_btn == view.getId()) {
				onItemDel(position);
			} else if (R.id.re_select_btn == view.getId()) {
				reSelectBook(position);
			} else if (R.id.apply_select_btn == view.getId()) {
				applySelectBook(position);
			} else if (R.id.no_buy_btn == view.getId()) {
				clickNoBuyBook(position);
			}
		});
	}
	
	private void initTopTab() {
		courseTabBeans.add(new CourseTabBean("全部", "1"));
		courseTabBeans.add(new CourseTabBean("待审核", "2"));
		courseTabBeans.add(new CourseTabBean("已审核", "3"));
		courseTabBeans.add(new CourseTabBean("已驳回", "4"));
		courseTabBeans.add(new CourseTabBean("申请重选待审核", "5"));
		courseTabBeans.add(new CourseTabBean("订单已生成", "6"));
		centerLayoutManager = new CenterLayoutManager(getActivity(), CenterLayoutManager.HORIZONTAL, false);
		binding.tabRecycler.setLayoutManager(centerLayoutManager);
		selectBookTabAdapter = new SelectBookTabAdapter(courseTabBeans);
		binding.tabRecycler.setAdapter(selectBookTabAdapter);
		selectBookTabAdapter.addChildClickViewIds(R.id.tab_name);
		// Scrolls the tapped tab toward the center, marks it selected, switches the filter and
		// reloads; selectTabIndex repeats these steps for callers outside.
		selectBookTabAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (R.id.tab_name == view.getId()) {
				CourseTabBean item = selectBookTabAdapter.getItem(position);
				centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new
						RecyclerView.State(), position);
				selectBookTabAdapter.setSelectPosition(position);
				checkStatus = item.getCheck_status();
				loadData();
			}
		});
	}
	
	private void initRefresh() {
		//不需要加载更多功能
		binding.refreshLayout.setEnableLoadMore(false);
		// With load-more off, a pull reloads the whole list for the current filter; the spinner is
		// closed by the flag-52 reply or by onRequestError.
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadData());
	}
	
	private void checkTeacherSwitch() {
		requestBookSelectionApi.checkTeacherSwitch(51, userId, roleType, schoolId);
	}
	
	private void loadData() {
		if (null != requestBookSelectionApi) {
			// The flag-52 reply replaces the adapter's data with the returned list, so a reload
			// never merges rows.
			requestBookSelectionApi.getCourseTeacherList(52, userId, roleType, schoolId, "2", "11",
					checkStatus);
		}
	}
	
	@Override
	public void onRequestSuccess(int flag) {
		if (flag == 52) {
			TeacherCourseBean teacherCourseBean = requestBookSelectionApi.getTeacherCourseBean();
			List<TeacherCourseBean.ListBean> list = teacherCourseBean.getList();
			selectBookRightAdapter.setNewInstance(list);
			binding.refreshLayout.finishRefresh();
		} else if (flag == 60) {
			//删除已选课程
			loadData();
		} else if (flag == 59) {
			//选择不需要买教材
			NoBuyBookResult noBuyBookResult = requestBookSelectionApi.getNoBuyBookResult();
			// Error 200 reloads and confirms. Error 405 shows the server message and, on confirm,
			// resends the stored course and reason with the last argument "1" instead of "0".
			// Other codes do nothing here.
			if (noBuyBookResult.getError() == 200) {
				refreshData();
				toast("不需买书设置成功");
			} else if (noBuyBookResult.getError() == 405) {
				new MultipleChoiceDialog(context)
						.setLeftColor(ContextCompat.getColor(context, R.color.black))
						.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
						.setLeftText("取消")
						.setRightText("确定")
						.setTitleText(noBuyBookResult.getMessage())
						.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
							@Override
							public void onLeftClick(Dialog dialog) {
								dialog.dismiss();
							}
							
							@Override
							public void onRightClick(Dialog dialog) {
								dialog.dismiss();
								requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", "" + noBuyCourseTeacherId, noBuyInput, "1");
							}
						}).show();
			}
		} else if (flag == 67) {
			//申请重选
			toast("申请成功");
			loadData();
		} else if (flag == 51) {
			loadData();
		}
	}
	
	@Override
	public void onRequestError(int flag, String message, int code, String data) {
		// Code 206 hands the message to the parent's not-certified view, with the parent cast to
		// TeacherTextbookSelectionFragment. Other codes toast and close the spinner only while a
		// pull refresh is running.
		if (code == 206) {
			//未认证
			requireActivity().runOnUiThread(() -> {
				if (null != getParentFragment()) {
					((TeacherTextbookSelectionFragment) getParentFragment()).showNoCreLayout(message);
				}
			});
		} else {
			requireActivity().runOnUiThread(() -> {
				toast(message);
				if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
					binding.refreshLayout.finishRefresh();
				}
			});
		}
	}
	
	@Override
	public void onRequestFailed() {
	
	}
	
	public void refreshData() {
		loadData();
	}
	
	/**
	 * 不需要买教材
	 *
	 * @param position position
	 */
	private void clickNoBuyBook(int position) {
		// Kept in a field so the flag-59 reply can reuse it for the confirmed resend.
		noBuyCourseTeacherId = selectBookRightAdapter.getItem(position).getCourse_teacher_id();
		NoBuyBookDialog noBuyBookDialog = new NoBuyBookDialog(context, new NoBuyBookDialog.OnItemClick() {
			@Override
			public void clickSubmit(NoBuyBookDialog dialog, String code, String inputText) {
				//点击提交回调
				dialog.dismiss();
				noBuyInput = inputText;
				requestBookSelectionApi.noNeedBook(59, userId, schoolId, "1", "" + noBuyCourseTeacherId,
						noBuyInput, "0");
			}
			
			@Override
			public void clickCancel(NoBuyBookDialog dialog) {
				//点击取消回调
				dialog.dismiss();
			}
		});
		noBuyBookDialog.show();
	}
	
	/**
	 * 删除已选课
	 *
	 * @param pos position
	 */
	private void onItemDel(int pos) {
		TeacherCourseBean.ListBean item = selectBookRightAdapter.getItem(pos);
		new MultipleChoiceDialog(context)
				.setLeftColor(ContextCompat.getColor(context, R.color.black))
				.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
				.setLeftText("取消")
				.setRightText("确认")
				.setTitleText("确定后该课程的已选教材信息同步删除，确认删除该课程吗？")
				.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
					@Override
					public void onLeftClick(Dialog dialog) {
						dialog.dismiss();
					}
					
					@Override
					public void onRightClick(Dialog dialog) {
						dialog.dismiss();
						// Uses the item captured when the dialog was built, even if the list
						// reloads before confirming. The flag-60 reply reloads the list.
						requestBookSelectionApi.deleteCourse(60, userId, schoolId, "1", "" + item.getCourse_teacher_id());
					}
				}).show();
	}
	
	/**
	 * 重新选择教材
	 *
	 * @param position position
	 */
	private void reSelectBook(int position) {
		TeacherCourseBean.ListBean item = selectBookRightAdapter.getItem(position);
		// Unlike a row tap, the raw check_status is passed as the state without mapping.
		OrderAuditStateActivity.startAct(context, "" + item.getCourse_teacher_id(), item.getCheck_status());
	}
	
	/**
	 * 申请重新选择教材
	 *
	 * @param position position
	 */
	private void applySelectBook(int position) {
		TeacherCourseBean.ListBean item = selectBookRightAdapter.getItem(position);
		//弹出申请重选 dialog 用户输入原因 点击提交
		ApplyReelectionDialog applyReelectionDialog = new ApplyReelectionDialog(context, new ApplyReelectionDialog.OnItemClick() {
			@Override
			public void clickSubmit(ApplyReelectionDialog dialog, String content) {
				//点击提交回调
				if (content.isEmpty()) {
					toast("请输入申请重选理由");
					return;
				}
				dialog.dismiss();
				requestBookSelectionApi.applyReelection(67, userId, schoolId, "1",
						"" + item.getCourse_teacher_id(), content);
			}
			
			@Override
			public void clickCancel(ApplyReelectionDialog dialog) {
				//点击取消回调
				dialog.dismiss();
			}
		});
		applyReelectionDialog.show();
	}
	
	/**
	 * 外部调用
	 *
	 * @param index index
	 */
	public void selectTabIndex(int index) {
		// Index is a tab position, not a status: index 3 picks the fourth tab, whose status is
		// "4". initView must have run first, since it creates the adapter and layout manager.
		CourseTabBean item = selectBookTabAdapter.getItem(index);
		centerLayoutManager.smoothScrollToPosition(binding.tabRecycler, new
				RecyclerView.State(), index);
		selectBookTabAdapter.setSelectPosition(index);
		checkStatus = item.getCheck_status();
		loadData();
	}
}
