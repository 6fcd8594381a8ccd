/*
 * Shows the student's reserved textbook orders in a pull-to-refresh list, where the student can
 * select optional books, pay the prepayment for them, or cancel reservations. loadOrder fetches
 * the list and the server flags: prepay amount, whether online payment is on, and whether the
 * school allows only select-all. Its onComplete then rebuilds certainlyPrice, allPrice and
 * isSelectAll. The selection handlers change each Ordered item's select flag and the running
 * allPrice, and finish in setPayMoney, which redraws the total and the select-all icon. Payment
 * runs toPay, then getSelectAndMustPayIds, then checkStudentSwitch, then PayTextBookActivity;
 * cancelling runs through dialogs to cancelOrder, which reloads on success.
 */
package com.fenvonix.student.ui.mine;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvonix.student.R;
import com.fenvonix.student.base.fragment.BaseBindingFragment;
import com.fenvonix.student.bean.base.BaseObjectBean;
import com.fenvonix.student.bean.base.NoBodyBean;
import com.fenvonix.student.bean.bookselect.student.StudentSwitchBean;
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData;
import com.fenvonix.student.bean.mine.student.Ordered;
import com.fenvonix.student.bean.mine.student.StudentOrder;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.FragmentStudentOrderBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.bookselect.student.PayTextBookActivity;
import com.fenvonix.student.ui.bookselect.student.StudentOrderStakeActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.MathUtils;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 学生我的订单 已预订
 */
public class OrderOrderedFragment extends BaseBindingFragment<FragmentStudentOrderBinding> {

    /**
     * Set by casting getActivity() in initView, so the fragment must be hosted by
     * StudentOrder2Activity; it is read for isNeedDeposit and for the mail-address and tip
     * dialogs.
     */
    private StudentOrder2Activity activity;
    /**
     * The same list instance is handed to OderAdapter, so clearing and refilling it here and then
     * notifying the adapter is what updates the rows.
     */
    private List<Ordered> list;
    private OderAdapter oderAdapter;

    /**
     * 最终预付金额
     */
    private double prepayMoney = 0;
    /**
     * 肯定有的总金额,这一部分金额是将必须支付的预付金额的钱加起来即可
     */
    private double certainlyPrice = 0;
    /**
     * 总金额
     */
    private double allPrice = 0;

    /**
     * 是否是全选 true:是
     */
    private boolean isSelectAll = false;

    /**
     * 是否是需要全选,学校需要,true:是
     * 1 需要全选 2 无需全选
     */
    private boolean isNeedSelectAll = false;

    /**
     * 是否开启支付功能 默认关闭
     */
    private boolean isOnlinePayment = false;
    /**
     * When true, the select-all button, the pay button and the per-row select and cancel buttons
     * only show a toast and do nothing else.
     */
    private boolean isMonitor = false;

    @Override
    protected void initView() {
        // The subscription is sticky, so a ReturnBookSuccessData posted before this fragment
        // existed is still delivered on registering and can trigger a reload; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        // Read before any click listener is installed, and not read again later, so a change to
        // the stored value needs a new fragment.
        isMonitor = KVManager.INSTANCE.getBoolean("isMonitor", false);

        // Must run before initAdapter, which calls activity.isNeedDeposit() while building the
        // adapter.
        activity = (StudentOrder2Activity) getActivity();

        initRefreshLayout();
        // The adapter and list must exist before loadOrder, because its onNext writes into both.
        initAdapter();

        loadOrder();

        // Toggles between selectAll and cancelAll based on the current isSelectAll state, which
        // setPayMoney shows through this button's icon.
        binding.ivSelectAll.setOnClickListener(view -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
                return;
            }
            if (isSelectAll) {
                cancelAll();
            } else {
                selectAll();
            }
        });

        // Payment goes through toPay, which checks the select-all rule and the selected ids before
        // any network call.
        binding.tvPay.setOnClickListener(view -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
                return;
            }
            toPay();
        });
    }

    @Override
    protected FragmentStudentOrderBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentStudentOrderBinding.inflate(inflater, container, false);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        oderAdapter = new OderAdapter(list);
        // The deposit flag is handed over once when the adapter is built; reloads do not update
        // it.
        oderAdapter.setNeedDeposit(activity.isNeedDeposit());
        // Only these two child views fire the child click listener below; taps elsewhere on the
        // row go to the item click listener.
        oderAdapter.addChildClickViewIds(R.id.ivSelect, R.id.tvOperation);

        // Shown by the adapter whenever the list is empty, for example before the first load
        // finishes or when the server returns no orders.
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty_view, binding.orderLayout, false);
        oderAdapter.setEmptyView(view);

        // A blank 40dp footer gives the list extra space after its last row.
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(context, 40)));
        oderAdapter.addFooterView(layout);

        oderAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
                return;
            }
            // Captured here because the dialog callback below runs later and still needs this
            // row's order id.
            Ordered ordered = oderAdapter.getItem(position);
            if (view1.getId() == R.id.ivSelect) {//选中/取消选中
                disposeSelect(position, ordered);
            } else if (view1.getId() == R.id.tvOperation) {//取消预定

                String message = "是否取消预定?";
                // The stored studentPrepay flag only changes the wording of the prompt, which then
                // says the deposit is returned by its original route.
                if (KVManager.INSTANCE.getBoolean("studentPrepay", false)) {
                    message = "确定要取消预订吗?取消后定金原路返回";
                }

                //判断是否要全选才能课取消预定,学校要求
                MultipleChoiceDialog dialog = new MultipleChoiceDialog(context);
                dialog.setLeftColor(ContextCompat.getColor(context, R.color.black));
                dialog.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary));
                dialog.setLeftText("取消");
                dialog.setRightText("确定");
                dialog.setTitleText(message);
                dialog.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        // Confirming either cancels just the tapped order, or, when the school
                        // allows only select-all, opens a second prompt that cancels every
                        // cancellable order together.
                        dialog.dismiss();
                        //判断是否需要选中全部
                        if (isNeedSelectAll) {
                            showCancelReserveDialog();
                        } else {
                            cancelOrder(String.valueOf(ordered.getOrder_student_id()));
                        }
                    }
                });
                dialog.show();
            }
        });

        // Opening the detail page is not blocked by isMonitor, unlike the select and cancel
        // buttons.
        oderAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Ordered ordered = oderAdapter.getItem(position);
            //订单详情页
            StudentOrderStakeActivity.start(context, String.valueOf(ordered.getOrder_student_id()), 1);
        });

        // The adapter is set before the layout manager; both are needed before any row is drawn.
        binding.orderRecycler.setAdapter(oderAdapter);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Each pull re-runs loadOrder, whose callbacks end the refresh animation with a success or
        // failure result.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadOrder());
    }

    private void loadOrder() {
        // The request parameters come from getParamMap, and the subscription is tied to the
        // fragment's lifecycle through bindAutoDispose.
        RetrofitManager.getInstance().getSelection().getOrder1(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StudentOrder<Ordered>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StudentOrder<Ordered>> studentOrderBaseObjectBean) {
                        // Code 200 is success, 206 hands the server message to the activity's
                        // info-change dialog, and any other code shows the message as a toast;
                        // each branch ends a running refresh.
                        if (studentOrderBaseObjectBean.getError() == 200) {//成功
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(true);
                            }
                            // With null data the old list, flags and prepay amount are kept
                            // unchanged.
                            if (studentOrderBaseObjectBean.getData() != null) {
                                list.clear();

                                // The bottom bar with the total and pay button is shown only when
                                // student_prepay is 1.
                                if (studentOrderBaseObjectBean.getData().getStudent_prepay() == 1) {
                                    binding.bottomOptionLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.bottomOptionLayout.setVisibility(View.GONE);
                                }
                                //可以在线支付
                                isOnlinePayment = studentOrderBaseObjectBean.getData().getCan_settle() == 2;
                                //预付金额
                                prepayMoney = Double.parseDouble(studentOrderBaseObjectBean.getData().getPrepay_money());
                                //是否是全选
                                isNeedSelectAll = studentOrderBaseObjectBean.getData().getDisp_type() == 1;
                                // The adapter keeps the raw string and formats it itself for each
                                // row's money label.
                                oderAdapter.setPrepayMoney(studentOrderBaseObjectBean.getData().getPrepay_money());
                                oderAdapter.setOpenOnlinePay(isOnlinePayment);
                                // The list is cleared first, so a reload replaces the rows instead
                                // of appending duplicates.
                                list.addAll(studentOrderBaseObjectBean.getData().getList());
                                oderAdapter.notifyDataSetChanged();
                                // Only the value 2 shows the maintenance mail address; no other
                                // value hides it again.
                                if (studentOrderBaseObjectBean.getData().getMail_book() == 2) { //运维服务,维护邮寄地址
                                    activity.showMaintenanceMailAddress(true, studentOrderBaseObjectBean.getData().getMail_book_msg());
                                }
                            }
                        } else if (studentOrderBaseObjectBean.getError() == 206) {
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false);
                            }
                            // This local variable hides the field of the same name and is cast
                            // from requireActivity.
                            StudentOrder2Activity activity = (StudentOrder2Activity) requireActivity();
                            activity.showTipInfoChangeDialog(studentOrderBaseObjectBean.getErrMsg());
                        } else {
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(false);
                            }
                            toast(studentOrderBaseObjectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the refresh animation is stopped; onComplete does not run after
                        // onError, so the totals and icon keep their previous values.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has refilled the list, so the prices come from the new
                        // data. allPrice is reset to certainlyPrice, then isSelectAll is
                        // rechecked, then the label and icon are redrawn in that order.
                        countCertainlyPrice();
                        isSelectAll = checkAll();
                        setPayMoney();
                    }
                });
    }

    /**
     * 校验学校选书开关(学校,老师,班级)
     */
    private void checkStudentSwitch(final String ids) {
        // The class id comes from the key-value store and falls back to 0 when it was never saved.
        int class_id = KVManager.INSTANCE.getInt("userClassId", 0);

        RetrofitManager.getInstance().getSelection().checkStudentSwitch(schoolId, userId, roleType, class_id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        Type type = new TypeToken<BaseObjectBean<StudentSwitchBean>>() {
                        }.getType();
                        // The raw response string is parsed with a TypeToken so that Gson keeps
                        // the generic StudentSwitchBean type inside BaseObjectBean.
                        BaseObjectBean<StudentSwitchBean> baseObjectBean = GsonFactory.getSingletonGson().fromJson(s, type);
                        //1:选书 2：购书
                        if (baseObjectBean.getData().getStudent_switch() != 2) {
                            // Any switch value other than 2 blocks payment and shows only an
                            // informational dialog.
                            new TipKnowDialog(context, "支付提示", "选书开关已关闭,无法进行支付", "知道了", true, null).show();
                        } else {
                            // The order type passed on is 7 when a deposit is needed and 2
                            // otherwise, the same mapping getParamMap uses, and the amount is
                            // allPrice formatted by MathUtils.DF.
                            if (activity.isNeedDeposit()){
                                PayTextBookActivity.startAct(context, MathUtils.DF(allPrice), ids, "1", 7);
                            }else {
                                PayTextBookActivity.startAct(context, MathUtils.DF(allPrice), ids, "1", 2);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failure only shows a toast; no payment screen is opened.
                        toast("网络异常,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 计算必须支付的金额
     */
    private void countCertainlyPrice() {
        // Reset first, because this runs after every load and would otherwise add onto the
        // previous total.
        certainlyPrice = 0;
        for (Ordered ordered : list) {
            // Each unpaid item with student_buy 1 adds one prepayMoney, whatever its book_sum. For
            // example, with prepayMoney 20 and three such items the total is 60.
            if (ordered.getPay_status() == 0 && ordered.getStudent_buy() == 1) {
                certainlyPrice = MathUtils.add(certainlyPrice, prepayMoney);
            }
        }
        // The required amount becomes the starting total before any optional item is selected.
        allPrice = certainlyPrice;
    }

    private void selectAll() {
        isSelectAll = true;
        // Counts every unpaid item that is not class-maintained, including required ones that are
        // never flagged, because each one costs one prepayMoney.
        int size = 0;
        for (Ordered ordered : list) {

            //班级维护的教材
            if (ordered.getClass_status() == 1) {
                // Class-maintained items are skipped, so they add nothing to the total and keep
                // their selection state.
                continue;
            }

            if (ordered.getPay_status() == 0) {
                size++;
            }
            // Only editable items get the select flag; required items already count through the
            // size above.
            if (ordered.getEdit_status() == 1) {
                ordered.setSelect(true);
            }
        }
        // The list passed back is the adapter's own list, so this mainly redraws every row with
        // the new flags.
        oderAdapter.setList(list);
        // The total is the unpaid count times the prepay amount; for example, 4 counted items at
        // 15 each give 60.
        allPrice = MathUtils.mul(size, prepayMoney);
        setPayMoney();
    }

    private void cancelAll() {
        isSelectAll = false;
        // Only editable items are cleared, so required items stay counted through certainlyPrice.
        for (Ordered ordered : list) {
            if (ordered.getEdit_status() == 1) {
                ordered.setSelect(false);
            }
        }
        oderAdapter.setList(list);
        // Drops back to the required amount alone, the same starting value countCertainlyPrice
        // sets.
        allPrice = certainlyPrice;
        setPayMoney();
    }

    /**
     * 判断选中的是否是全部
     */
    private boolean checkAll() {
        // An item counts as covered when it is paid, required, or selected.
        int select = 0;
        for (Ordered ordered : list) {
            if (ordered.getPay_status() == 1 || ordered.getEdit_status() == 0 || ordered.getSelect()) {
                select++;
            }
        }
        // True only when every item is covered; an empty list gives 0 == 0 and so returns true.
        // For example, items that are paid, required, selected and unselected give 3 of 4, so the
        // result is false.
        if (select == list.size()) {
            return true;
        }
        return false;
    }

    private void disposeSelect(int position, Ordered ordered) {
        //学校或者班主任维护的考试教材或者是最新添加的教材
        if (ordered.getClass_status() == 1) {
            toast(ordered.getClass_status_name());
            return;
        }

        //已支付不处理
        if (ordered.getPay_status() == 1) {
            toast("该订单已支付预定金,不能进行操作");
            return;
        }

        //如果是必选书籍,不允许操作取消
        if (ordered.getEdit_status() == 0) {
            toast("该订单属于必选订单,不可以取消哦");
            return;
        }

        //判断是否要全选才能课取消预定,学校要求
        if (isNeedSelectAll) {
            // Under the school rule single items cannot be toggled; the dialog offers to select or
            // clear the whole set instead.
            showSelectAllTipDialog();
            return;
        }

        if (ordered.getSelect()) {
            ordered.setSelect(false);
            // Unselecting takes exactly one prepayMoney off the running total, mirroring the
            // addition in the other branch.
            allPrice = allPrice - prepayMoney;
            //当取消其中一项时,那么就会影响到全选状态
            if (isSelectAll) {//取消全选,需要去重新计算
                // Removing any one item means the set can no longer be complete, so no full
                // recheck is needed here.
                isSelectAll = false;
            }
        } else {
            ordered.setSelect(true);
            // Adding an item may complete the set, so checkAll is rerun on the next line.
            allPrice = allPrice + prepayMoney;
            //判断是否是全选了
            isSelectAll = checkAll();
        }

        setPayMoney();
        // Only this row is redrawn after its select flag changed, while setPayMoney above
        // refreshes the total and icon.
        oderAdapter.setData(position, ordered);
    }

    /**
     * Reached from disposeSelect and toPay; confirming toggles the whole selection, clearing it if
     * everything is already selected and selecting all otherwise.
     */
    private void showSelectAllTipDialog() {
        //判断是否要全选才能课取消预定,学校要求
        MultipleChoiceDialog dialog2 = new MultipleChoiceDialog(context);
        dialog2.setLeftColor(ContextCompat.getColor(context, R.color.black));
        dialog2.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        dialog2.setLeftText("取消");
        dialog2.setRightText("确定");
        dialog2.setTitleText("因学校已对订购教材做限制,只可全选,是否全部选择");
        dialog2.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
                if (isSelectAll) {
                    cancelAll();
                } else {
                    selectAll();
                }
            }
        });
        dialog2.show();
    }

    /**
     * Confirming cancels every cancellable order in one request rather than only the tapped row.
     */
    private void showCancelReserveDialog() {
        //判断是否要全选才能课取消预定,学校要求
        MultipleChoiceDialog dialog2 = new MultipleChoiceDialog(context);
        dialog2.setLeftColor(ContextCompat.getColor(context, R.color.black));
        dialog2.setRightColor(ContextCompat.getColor(context, R.color.colorPrimary));
        dialog2.setLeftText("取消");
        dialog2.setRightText("确定");
        dialog2.setTitleText("因学校已对订购教材做限制,只可全选,是否全部取消预定");
        dialog2.setListener(new MultipleChoiceDialog.OnChooseClickListener() {
            @Override
            public void onLeftClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(Dialog dialog) {
                dialog.dismiss();
                cancelOrder(getCanCancelOrderId());
            }
        });
        dialog2.show();
    }

    /**
     * 需要全选的情况下获取所有可以取消的订单
     */
    private String getCanCancelOrderId() {
        StringBuilder builder = new StringBuilder();
        for (Ordered ordered : list) {
            //所有可以取消的
            if (ordered.getPay_status() != 1 && ordered.getEdit_status() == 1) {
                builder.append(ordered.getOrder_student_id()).append(",");
            }
        }
        String orders = builder.toString();
        // Removes the trailing comma; for ids 12 and 34 the builder holds "12,34," and this
        // returns "12,34". With no matches the builder is empty and nothing is cut.
        if (orders.length() > 1) {
            orders = orders.substring(0, orders.length() - 1);
        }
        return orders;
    }

    /**
     * 获取所有选中的及必选的id
     */
    private String getSelectAndMustPayIds() {
        StringBuilder builder = new StringBuilder();
        for (Ordered ordered : list) {
            // Only unpaid items count; within them every required item is included and editable
            // items only when selected.
            if (ordered.getPay_status() == 0) {//只算未支付过的
                if (ordered.getEdit_status() == 0) {//必选书籍
                    builder.append(ordered.getOrder_student_id()).append(",");
                } else {//被选中的
                    if (ordered.getSelect()) {
                        builder.append(ordered.getOrder_student_id()).append(",");
                    }
                }
            }
        }
        String orders = builder.toString();
        // Same trailing-comma trim as getCanCancelOrderId, so a single id "5," becomes "5".
        if (orders.length() > 1) {
            orders = orders.substring(0, orders.length() - 1);
        }
        return orders;
    }

    private void toPay() {
        //启用全选状态
        if (isNeedSelectAll) {
            // When the school allows only select-all and not everything is selected, the prompt
            // replaces payment.
            if (!isSelectAll) {
                showSelectAllTipDialog();
                return;
            }
        }

        //判断是否被选中
        String selectIds = getSelectAndMustPayIds();
        // Both the ids and the total are logged at error level before the empty check.
        Log.e(TAG, "toPay: " + selectIds);
        Log.e(TAG, "toPay: " + allPrice);
        // Payment needs at least one id and a non-zero total; either one missing stops it with a
        // toast.
        if (TextUtils.isEmpty(selectIds) || allPrice == 0) {
            toast("暂无需要支付的订单");
            return;
        }

        //线上支付,其他支付方式 支付不支持
        checkStudentSwitch(selectIds);
    }

    /**
     * 取消预定
     */
    private void cancelOrder(String orderId) {
        // The orderId argument is either one id or a comma-joined list from getCanCancelOrderId.
        RetrofitManager.getInstance().getSelection().cancelOrder(schoolId,
                "0", userId, 1, 0, orderId)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean baseObjectBean) {
                        // The server message is shown whether or not it succeeded; only code 200
                        // reloads the list.
                        toast(baseObjectBean.getErrMsg());
                        if (baseObjectBean.getError() == 200) {
                            loadOrder();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error only shows a toast; the list stays as it was.
                        toast("取消预定失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setPayMoney() {
        // The amount is formatted by MathUtils.DF before being put into the template.
        String prepayText = MessageFormat.format("预付金额:¥ {0}", MathUtils.DF(allPrice));
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_cc));
        SpannableStringBuilder builder = new SpannableStringBuilder(prepayText);
        // The span covers characters 0 to 5, which is exactly the "预付金额:" label, so only the label
        // gets the black_cc color and the amount keeps the default text color.
        builder.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAllMoney.setText(builder);

        // The select-all icon uses the same drawables as a row's select icon: ic_order_stake_1 for
        // selected, ic_order_stake_2 for not selected.
        if (isSelectAll) {
            binding.ivSelectAll.setImageResource(R.drawable.ic_order_stake_1);
        } else {
            binding.ivSelectAll.setImageResource(R.drawable.ic_order_stake_2);
        }
    }

    private Map<String, Object> getParamMap() {
        int class_id = KVManager.INSTANCE.getInt("userClassId", 0);

        // Sized for the six entries put below.
        Map<String, Object> paramMap = new HashMap<>(6);
        paramMap.put("role_type", roleType);
        paramMap.put("school_id", schoolId);
        paramMap.put("student_id", userId);
        paramMap.put("class_id", class_id);
        // The order type follows the host activity's deposit setting: 7 with a deposit, 2 without.
        if (activity.isNeedDeposit()) {
            paramMap.put("order_type", 7);
        }else {
            paramMap.put("order_type", 2);
        }

        paramMap.put("student_type", 1);
        return paramMap;
    }

    /**
     * 订单内部操作刷新处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(ReturnBookSuccessData data) {
        // Only a successful event reloads; it is delivered on the main thread, so the request
        // starts there.
        if (data.isSuccess()) {
            loadOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A static nested class, so its state comes only through the three setters, which the fragment
     * calls before the rows are drawn.
     */
    private static class OderAdapter extends BaseQuickAdapter<Ordered, BaseViewHolder> {

        /**
         * loadOrder sets this from the server before filling the list, and rows are only bound
         * once the list has items.
         */
        private String prepayMoney = "";
        private boolean isOpenOnlinePay = false;
        /**
         * Replaced right after construction in initAdapter with the host activity's value.
         */
        private boolean isNeedDeposit = true; //在线支付是否需要定金

        public OderAdapter(List<Ordered> data) {
            super(R.layout.item_student_order, data);
        }

        public void setNeedDeposit(boolean needDeposit) {
            isNeedDeposit = needDeposit;
        }

        public void setPrepayMoney(String prepayMoney) {
            this.prepayMoney = prepayMoney;
        }

        public void setOpenOnlinePay(boolean openOnlinePay) {
            isOpenOnlinePay = openOnlinePay;
        }

        @Override
        protected void convert(BaseViewHolder helper, Ordered item) {
            // The per-row deposit label is shown only when a deposit is needed.
            helper.setVisible(R.id.tvMoney, isNeedDeposit); //定金
            // With online payment off, the select icon is removed and the course name is given
            // 16dp left and top margins.
            if (isOpenOnlinePay) {
                helper.setVisible(R.id.ivSelect, true);
            } else {
                helper.setGone(R.id.ivSelect, true);
                ConstraintLayout.LayoutParams c = (ConstraintLayout.LayoutParams) helper.getView(R.id.tvCourseName).getLayoutParams();
                c.setMargins(DisplayUtil.dp2px(getContext(), 16), DisplayUtil.dp2px(getContext(), 16), 0, 0);
                helper.getView(R.id.tvCourseName).setLayoutParams(c);
            }

            GlideUtil.INSTANCE.loadBookImg(item.getCover(), (ImageView) helper.getView(R.id.ivBookCover));
            // Hidden on every bind and shown again only for unpaid, non-class rows, because
            // recycled row views keep their earlier visibility.
            helper.setGone(R.id.tvOperation, true);
            //班级状态维护
            if (item.getClass_status() == 1) {
                // Class-maintained rows always show the unselected icon and print their class
                // status name instead of allowing selection.
                helper.setImageResource(R.id.ivSelect, R.drawable.ic_order_stake_2);
                helper.setText(R.id.tvClassStakeName, item.getClass_status_name());
            } else {
                //支付状态
                if (item.getPay_status() == 1) { //已支付
                    // Paid and required rows share the ic_order_stake_3 icon, which marks them as
                    // not toggleable.
                    helper.setImageResource(R.id.ivSelect, R.drawable.ic_order_stake_3);
                } else {
                    //编辑状态
                    helper.setVisible(R.id.tvOperation, true);
                    if (item.getEdit_status() == 0) {
                        helper.setImageResource(R.id.ivSelect, R.drawable.ic_order_stake_3);
                    } else {
                        if (item.getSelect()) {
                            helper.setImageResource(R.id.ivSelect, R.drawable.ic_order_stake_1);
                        } else {
                            helper.setImageResource(R.id.ivSelect, R.drawable.ic_order_stake_2);
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(item.getTeacher_name())) {
                // Formats the teacher name into a string resource; an empty name clears the field
                // so recycled rows do not keep old text.
                helper.setText(R.id.tvTeacherName, String.format(getContext().getString(R.string.course_teacher_name), item.getTeacher_name()));
            } else {
                helper.setText(R.id.tvTeacherName, "");
            }

            //学生可购
            if (item.getStudent_buy() == 1) {
                // student_buy 1 marks the book as required and bought together; other values leave
                // the label blank.
                helper.setText(R.id.tvBookInfo, "(必选,统一订购)");
            } else {
                helper.setText(R.id.tvBookInfo, "");
            }

            TextView tvOrderState = helper.getView(R.id.tvOrderState);
            // The status color is set on every bind so that recycled views all show the theme
            // color.
            tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
            // Every row shows the same prepay amount, parsed from the adapter's string and
            // formatted by MathUtils.DF.
            helper.setText(R.id.tvCourseName, item.getCourse_name())
                    .setText(R.id.tvOrderState, item.getStatus_name())
                    .setText(R.id.tvBookName, item.getBook_name())
                    .setText(R.id.tvBookSize, "x" + item.getBook_sum())
                    .setText(R.id.tvMoney, "¥ " + MathUtils.DF(Double.parseDouble(prepayMoney)))
                    .setText(R.id.tvOperation, "取消预定");
            // An empty original price clears the label instead of showing the prefix with no
            // amount.
            if (!TextUtils.isEmpty(item.getOriginal_price())) {
                helper.setText(R.id.tvDiscount2, "估定价:¥ " + item.getOriginal_price());
            } else {
                helper.setText(R.id.tvDiscount2, "");
            }
        }
    }
}
