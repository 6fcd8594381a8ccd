/*
 * Shows a student's orders (order_type 1) in a pull-to-refresh list, and from each row the student
 * can cancel a reservation or apply to return a book. initView registers for EventBus, then builds
 * the refresh header and the adapter before the first loadOrder, because loadOrder's callbacks use
 * the binding, the list and the adapter. Each successful load refills the shared list and updates
 * unReturnBookMsg and isNeedSelectAll. The button handler reads both later to choose between a
 * direct action and a dialog. A successful cancel or a successful return-book event runs loadOrder
 * again, so the rows show the server's current state.
 */
package com.fenvonix.student.ui.mine;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData;
import com.fenvonix.student.bean.mine.student.OrderType2;
import com.fenvonix.student.bean.mine.student.StudentOrder;
import com.fenvonix.teacher.config.KVManager;
import com.fenvonix.student.databinding.FragmentStudentOrderBinding;
import com.fenvonix.teacher.network.RetrofitManager;
import com.fenvonix.student.network.RxScheduler;
import com.fenvonix.student.ui.bookselect.student.StudentOrderStakeActivity;
import com.fenvonix.student.ui.mine.student.ApplyForReturnBookActivity;
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity;
import com.fenvonix.student.util.DisplayUtil;
import com.drarero.base.utils.GlideUtil;
import com.fenvonix.student.util.MathUtils;
import com.drarero.ui.widget.dialog.MultipleChoiceDialog;
import com.drarero.ui.widget.dialog.TipKnowDialog;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderAllFragment extends BaseBindingFragment<FragmentStudentOrderBinding> {

    /**
     * Backing list handed to the adapter. loadOrder clears and refills this same instance and then
     * calls notifyDataSetChanged, so it must stay the list that was passed to OrderAdapter.
     */
    private List<OrderType2> list;

    private OrderAdapter orderAdapter;

    /**
     * 是否全选
     */
    private boolean isNeedSelectAll = false;

    /**
     * Read once in initView from the stored "isMonitor" flag. When it is true, every tap on a
     * row's operation button is refused with a toast, but tapping the row itself still opens the
     * detail page.
     */
    private boolean isMonitor = false;

    /**
     * Set by each successful load. When it is null or empty, 申请退书 opens the return form; any text
     * blocks the form and is shown in a dialog instead.
     */
    private String unReturnBookMsg = null;

    @Override
    protected void initView() {
        // Registered before the first load. Because onRefresh is a sticky subscriber, a
        // ReturnBookSuccessData posted earlier is delivered at registration too, and it can start
        // a second load next to the one below.
        EventBus.getDefault().register(this);
        isMonitor = KVManager.INSTANCE.getBoolean("isMonitor", false);
        // Refresh and adapter setup must come before loadOrder, because its callbacks touch
        // binding.refreshLayout, list and orderAdapter.
        initRefreshLayout();
        initAdapter();
        loadOrder();
    }

    @Override
    protected FragmentStudentOrderBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentStudentOrderBinding.inflate(layoutInflater, viewGroup, false);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        orderAdapter = new OrderAdapter(list);
        // Only tvOperation is registered, so the child-click listener below fires just for that
        // button. The tag that convert sets on the button tells which action the row offers.
        orderAdapter.addChildClickViewIds(R.id.tvOperation);
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (isMonitor) {
                toast("您所在学校为班长选书,请联系班长选书");
                return;
            }
            final OrderType2 item = orderAdapter.getItem(position);
            if (view.getId() == R.id.tvOperation) {
                // The tag is "B" for rows with order_type 9 and "C" for rows with edit_status 1;
                // rows matching neither case have their button bar hidden.
                String tag = (String) view.getTag();
                if ("B".equals(tag)) {//退书
                    if (TextUtils.isEmpty(unReturnBookMsg)) {
                        ApplyForReturnBookActivity.start(context, item.getPresort_student_id());
                    } else {
                        new TipKnowDialog(context, "提示", unReturnBookMsg, "知道了", true, Dialog::dismiss).show();
                    }
                } else if ("C".equals(tag)) {//取消预定
                    new MultipleChoiceDialog(context)
                            .setLeftColor(ContextCompat.getColor(context, R.color.black))
                            .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setTitleText("是否取消预定?")
                            .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                                @Override
                                public void onLeftClick(Dialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRightClick(Dialog dialog) {
                                    dialog.dismiss();
                                    // If the last load reported disp_type 1, a single order cannot
                                    // be cancelled alone, so a second dialog offers to cancel
                                    // every cancellable order at once. Otherwise only this row's
                                    // order_student_id is sent.
                                    if (isNeedSelectAll) {
                                        showCancelReserveDialog();
                                    } else {
                                        cancelOrder(String.valueOf(item.getOrder_student_id()));
                                    }
                                }
                            }).show();
                }
            }
        });
        // Inflated with orderLayout as the parent for its layout params but not attached to it;
        // the adapter shows it while list is empty.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_view,
                binding.orderLayout, false);
        orderAdapter.setEmptyView(emptyView);
        //底部添加一个线性布局,可以控制BottomEdge间隙
        LinearLayout bottomLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , DisplayUtil.dp2px(context, 40));
        bottomLayout.setLayoutParams(layoutParams);
        orderAdapter.addFooterView(bottomLayout);
        // An order_student_id of 0 makes the detail page look the row up by presort_student_id
        // with mode 2. Any other value is passed itself with mode 1.
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            final OrderType2 item = orderAdapter.getItem(position);
            if (item.getOrder_student_id() == 0) {
                StudentOrderStakeActivity.start(context, String.valueOf(item.getPresort_student_id())
                        , 2);
            } else {
                StudentOrderStakeActivity.start(context, String.valueOf(item.getOrder_student_id())
                        , 1);
            }
        });
        binding.orderRecycler.setAdapter(orderAdapter);
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        // Pulling down reloads the whole list, and loadOrder's callbacks close the refresh
        // indicator.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadOrder();
        });
    }

    /**
     * 显示需取消预定对话框
     */
    private void showCancelReserveDialog() {
        new MultipleChoiceDialog(context)
                .setLeftColor(ContextCompat.getColor(context, R.color.black))
                .setRightColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLeftText("取消")
                .setRightText("确定")
                .setTitleText("因学校已对订购教材做限制,只可全选,是否全部取消预定")
                .setListener(new MultipleChoiceDialog.OnChooseClickListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        dialog.dismiss();
                        cancelOrder(getCanCancelOrderId());
                    }
                }).show();
    }

    /**
     * Joins, with commas, the order_student_id of every row whose edit_status is not 0, then drops
     * the trailing comma. Example: rows with ids 12 and 34 build "12,34," and return "12,34". With
     * no such rows the builder stays empty and "" is returned unchanged.
     */
    private String getCanCancelOrderId() {
        StringBuilder stringBuilder = new StringBuilder();
        for (OrderType2 item : list) {
            if (item.getEdit_status() != 0) {
                stringBuilder.append(item.getOrder_student_id()).append(",");
            }
        }
        String id = stringBuilder.toString();
        return id.length() > 1 ? id.substring(0, id.length() - 1) : id;
    }

    /**
     * 取消预定
     */
    private void cancelOrder(String id) {
        // id is either one order_student_id or the comma-joined list from getCanCancelOrderId; the
        // other arguments are the same on every call.
        RetrofitManager.getInstance().getSelection().cancelOrder(schoolId, "0", userId, 1, 0, id)
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<NoBodyBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NoBodyBean bodyBean) {
                        // Error 200 means success: the list is reloaded so the cancelled rows show
                        // their new state. Any other code shows the server's message and leaves
                        // the list as it is.
                        if (bodyBean.getError() == 200) {
                            toast("取消预定成功");
                            loadOrder();
                        } else {
                            toast(bodyBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parse failure ends here with a generic toast and no reload.
                        toast("取消预定失败,请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadOrder() {
        RetrofitManager.getInstance().getSelection()
                .getOrderAll(getParamMap())
                .compose(RxScheduler.Obs_io_main())
                .to(bindAutoDispose())
                .subscribe(new Observer<BaseObjectBean<StudentOrder<OrderType2>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<StudentOrder<OrderType2>> objectBean) {
                        // There are three outcomes. Code 200 updates the list, 206 passes the
                        // message to the host activity's info-change dialog, and any other code is
                        // shown as a toast.
                        if (objectBean.getError() == 200) {
                            // A pull-to-refresh is closed as successful here only for code 200;
                            // with other codes the indicator stays open until onComplete closes
                            // it.
                            if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                                binding.refreshLayout.finishRefresh(true);
                            }
                            if (objectBean.getData() != null) {
                                // Both flags are taken only from a successful response that
                                // carries data, so a failed or empty reload keeps the values of
                                // the previous load.
                                unReturnBookMsg = objectBean.getData().getUnReturnBookMsg();
                                //是否全选
                                isNeedSelectAll = (objectBean.getData().getDisp_type() == 1);

                                // Cleared and refilled in place, then notifyDataSetChanged redraws
                                // every row. getList must not be null here, since addAll throws on
                                // a null collection.
                                list.clear();
                                list.addAll(objectBean.getData().getList());
                                orderAdapter.notifyDataSetChanged();
                                // mail_book 2 asks the host screen to show its mail-address
                                // notice. This cast, like the one in the 206 branch, requires the
                                // fragment to be hosted by StudentOrder2Activity.
                                if (objectBean.getData().getMail_book() == 2) {
                                    ((StudentOrder2Activity) requireActivity()).showMaintenanceMailAddress(true
                                            , objectBean.getData().getMail_book_msg());
                                }
                            }
                        } else if (objectBean.getError() == 206) {
                            ((StudentOrder2Activity) requireActivity()).showTipInfoChangeDialog(objectBean.getErrMsg());
                        } else {
                            toast(objectBean.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request closes a pull-to-refresh as failed. A load started by
                        // initView or an event is not refreshing, so it shows a toast.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(false);
                        } else {
                            toast("加载失败,请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // If the layout is still refreshing at completion, onNext did not close
                        // it, as happens with a non-200 code, so it is closed here with the
                        // default result.
                        if (binding.refreshLayout.getState() == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh();
                        }
                    }
                });
    }

    private Map<String, Object> getParamMap() {
        // class_id falls back to 0 when no class id is stored. order_type 1 is the value that
        // differs from OrderIssuedFragment's request, which sends 9.
        int userClassId = KVManager.INSTANCE.getInt("userClassId", 0);
        Map<String, Object> map = new HashMap<>();
        map.put("role_type", roleType);
        map.put("school_id", schoolId);
        map.put("student_id", userId);
        map.put("class_id", userClassId);
        map.put("order_type", 1);
        map.put("student_type", 1);
        return map;
    }

    /**
     * Binds each OrderType2 to item_student_order and decides which single action, if any, the
     * row's button offers.
     */
    private static class OrderAdapter extends BaseQuickAdapter<OrderType2, BaseViewHolder> {

        public OrderAdapter(List<OrderType2> data) {
            super(R.layout.item_student_order, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderType2 item) {
            // Margins, colours, texts and visibility are set on every bind because holders are
            // recycled; without this, a holder would keep another row's state.
            helper.setGone(R.id.ivSelect, true);
            TextView tvOrderState = helper.getView(R.id.tvOrderState);
            tvOrderState.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_main_theme));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) helper.getView(R.id.tvCourseName).getLayoutParams();
            layoutParams.setMargins(DisplayUtil.dp2px(getContext(), 16),
                    DisplayUtil.dp2px(getContext(), 16), 0, 0);
            helper.getView(R.id.tvCourseName).setLayoutParams(layoutParams);
            GlideUtil.INSTANCE.loadBookImg(item.getCover(), helper.getView(R.id.ivBookCover));
            helper.setText(R.id.tvCourseName, item.getCourse_name())
                    .setText(R.id.tvOrderState, item.getStatus_name())
                    .setText(R.id.tvBookName, item.getBook_name())
                    .setText(R.id.tvBookSize, "x" + item.getBook_sum());
            // Both prices are optional, and an empty value clears the field instead of showing a
            // bare label. A non-empty real_price must parse as a double before MathUtils.DF
            // formats it.
            if (!TextUtils.isEmpty(item.getOriginal_price())) {
                helper.setText(R.id.tvDiscount2, "总金额:¥ " + item.getOriginal_price());
            } else {
                helper.setText(R.id.tvDiscount2, "");
            }
            if (!TextUtils.isEmpty(item.getReal_price())) {
                helper.setText(R.id.tvMoney, "¥ " + MathUtils.DF(Double.parseDouble(item.getReal_price())));
            } else {
                helper.setText(R.id.tvMoney, "");
            }
            if (item.getStudent_buy() == 1) {
                helper.setText(R.id.tvBookInfo, "必须,统一购买");
            } else {
                helper.setText(R.id.tvBookInfo, "");
            }
            // order_type 2 hides the amount; every other type shows it.
            if (item.getOrder_type() == 2) {
                helper.setVisible(R.id.tvMoney, false);
            } else {
                helper.setVisible(R.id.tvMoney, true);
            }
            // order_type 9 is checked first, so such a row offers return-book even when its
            // edit_status is 1. A row matching neither case hides the whole bottom bar.
            if (item.getOrder_type() == 9) {
                helper.getView(R.id.tvOperation).setTag("B");
                helper.setVisible(R.id.bottomLayout, true)
                        .setText(R.id.tvOperation, "申请退书");
            } else if (item.getEdit_status() == 1) {
                helper.getView(R.id.tvOperation).setTag("C");
                helper.setVisible(R.id.bottomLayout, true).setText(R.id.tvOperation, "取消预定");
            } else {
                helper.setGone(R.id.bottomLayout, true);
            }
        }
    }

    /**
     * 申请退书结果更新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(ReturnBookSuccessData data) {
        // Only a successful return reloads the list; a failed result changes nothing.
        if (data.isSuccess()) {
            loadOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initView, so a destroyed fragment gets no further events. The
        // check skips unregistering when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
