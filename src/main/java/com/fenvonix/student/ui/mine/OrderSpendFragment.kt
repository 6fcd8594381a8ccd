/*
 * Shows a student's textbook orders as a list and lets the student confirm that textbooks were
 * received, one row at a time or all pending rows at once. loadOrder fetches the list through
 * RetrofitManager, fills orderAdapter and then calls checkBottomLayout, which shows the bottom bar
 * only while some row still has receiveStake 0. Confirmation goes through confirmBook, which
 * changes the adapter's rows in place and calls checkBottomLayout again. Pull-to-refresh and a
 * sticky EventBus ReturnBookSuccessData event both reload the list, and the EventBus registration
 * made in initView is removed in onDestroy.
 */
package com.fenvonix.student.ui.mine

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.fenvonix.student.base.fragment.BaseBindingFragment
import com.fenvonix.student.bean.base.BaseObjectBean
import com.fenvonix.student.bean.base.NoBodyBean
import com.fenvonix.student.bean.eventbus.ReturnBookSuccessData
import com.fenvonix.student.bean.mine.student.Other
import com.fenvonix.student.bean.mine.student.StudentOrder
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.student.databinding.FragmentStudentOrderBinding
import com.fenvonix.teacher.network.RetrofitManager
import com.fenvonix.student.network.RxScheduler
import com.fenvonix.student.ui.bookselect.student.StudentOrderStakeActivity
import com.fenvonix.student.ui.mine.student.StudentOrder2Activity
import com.drarero.base.utils.GlideUtil
import com.fenvonix.student.util.MathUtils
import com.drarero.ui.widget.dialog.MultipleChoiceDialog
import com.drarero.ui.widget.dialog.TipKnowDialog
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.constant.RefreshState

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 学生端 教材签收 标签页
 */
class OrderSpendFragment : BaseBindingFragment<FragmentStudentOrderBinding>() {

    /**
     * The adapter is built lazily on first use in initAdapter, so its click handlers exist before
     * any data arrives. Both handlers read the row with getItem(position) at click time, so they
     * act on whatever row sits at that position then.
     */
    private val orderAdapter: OrderAdapter by lazy {
        OrderAdapter().apply {
            addChildClickViewIds(R.id.ivSelect, R.id.tvOperation)
            setOnItemChildClickListener { _, view, position ->
                val item = getItem(position)
                when (view.id) {
                    R.id.tvOperation -> {
                        // The confirmation dialog only calls confirmBook on the right button,
                        // passing the row's presort_student_id as a string with no comma, so
                        // confirmBook takes its single-row path.
                        MultipleChoiceDialog(context)
                            .setLeftColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                            .setRightColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.colorPrimary
                                )
                            )
                            .setLeftText("取消")
                            .setRightText("确定")
                            .setTitleText("请确认教材领取成功,确认后将同步到班长处")
                            .setListener(object : MultipleChoiceDialog.OnChooseClickListener {
                                override fun onLeftClick(dialog: Dialog) {
                                    dialog.dismiss()
                                }

                                override fun onRightClick(dialog: Dialog) {
                                    dialog.dismiss()
                                    confirmBook(item.presort_student_id.toString())
                                }
                            }
                            )
                            .show()
                    }
                }
            }
            // A tap anywhere else on a row opens the stake detail screen for that row's
            // presort_student_id, with 2 as the third argument.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                StudentOrderStakeActivity.start(
                    context,
                    item.presort_student_id.toString(),
                    2
                )
            }
        }
    }


    override fun initView() {
        // Registration comes first, and the subscriber is sticky, so an earlier
        // ReturnBookSuccessData with isSuccess true is delivered during register and can start a
        // load alongside the one at the end of this method.
        EventBus.getDefault().register(this)
        initRefreshLayout()
        initAdapter()
        loadOrder()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStudentOrderBinding {
        // attachToParent is false because the fragment base class is expected to attach the
        // returned root itself.
        return FragmentStudentOrderBinding.inflate(inflater, container, false)
    }

    /**
     * 下拉刷新
     */
    private fun initRefreshLayout() {
        binding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(this@OrderSpendFragment.context))
            // Each pull triggers a fresh loadOrder, and the refresh spinner is stopped in
            // loadOrder's callbacks, not here.
            setOnRefreshListener {
                loadOrder()
            }
        }
    }

    private fun initAdapter() {
        val emptyView: View = LayoutInflater.from(context).inflate(
            R.layout.view_empty_view, binding.orderLayout, false
        )
        // The empty view is shown by the adapter whenever setNewInstance gives it an empty list.
        orderAdapter.setEmptyView(emptyView)
        binding.orderRecycler.adapter = orderAdapter
        binding.orderRecycler.layoutManager = LinearLayoutManager(context)
    }

    /**
     * 加载订单
     */
    private fun loadOrder() {
        // The response comes back on the main thread through Obs_io_main and is tied to the
        // fragment lifecycle through bindAutoDispose, so the callbacks below can touch binding
        // directly.
        RetrofitManager.getInstance()
            .selection
            .getOrder2(getParamMap())
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(object : Observer<BaseObjectBean<StudentOrder<Other>>> {
                override fun onSubscribe(disposable: Disposable) {

                }

                override fun onNext(bean: BaseObjectBean<StudentOrder<Other>>) {
                    // Error code 200 means success. Only then does a running refresh get finished
                    // with success before the list is replaced.
                    if (bean.error == 200) {
                        if (binding.refreshLayout.state == RefreshState.Refreshing) {
                            binding.refreshLayout.finishRefresh(true)
                        }
                        // With code 200 but null data, the current rows and the bottom bar stay as
                        // they were.
                        if (bean.data != null) {
                            // setNewInstance replaces the whole adapter list with the server's
                            // list, so any in-place changes from confirmBook are dropped on
                            // reload.
                            orderAdapter.setNewInstance(bean.data!!.list as MutableList<Other>)
                            checkBottomLayout()
                        }
                    } else if (bean.error == 206) {
                        // Code 206 assumes the host activity is StudentOrder2Activity. Any other
                        // host makes this cast throw ClassCastException.
                        val activity =
                            requireActivity() as StudentOrder2Activity
                        activity.showTipInfoChangeDialog(bean.errMsg)
                    } else {
                        toast(bean.errMsg)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed request ends the refresh with a failure state and shows a message.
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh(false)
                    }
                    toast("加载失败")
                }

                // For codes other than 200, onNext does not end the refresh, so the spinner is
                // stopped here once the stream completes.
                override fun onComplete() {
                    if (binding.refreshLayout.state == RefreshState.Refreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
            })
    }

    /**
     * 领取教材
     */
    fun confirmBook(bookId: String) {
        // roleType, schoolId and userId come from the base fragment. presort_student_id carries
        // either one id or a comma-joined list built by the tvPay handler.
        val map = HashMap<String, Any>()
        map["role_type"] = roleType
        map["school_id"] = schoolId
        map["student_id"] = userId
        map["presort_student_id"] = bookId
        RetrofitManager.getInstance()
            .selection
            .confirmBookReceive(map)
            .compose(RxScheduler.Obs_io_main())
            .to(bindAutoDispose())
            .subscribe(Consumer { bean: NoBodyBean ->
                if (bean.error == 200) {
                    val data: MutableList<Other> = orderAdapter.data
                    // A comma in bookId means the select-all batch from tvPay, so every row is
                    // marked received. Rows already at 1 are unaffected, and status_name is set
                    // as on the single-row path.
                    if (bookId.contains(",")) {
                        for (other in data) {
                            other.receiveStake = 1
                            other.status_name = "已领取"
                        }
                        // A full notifyDataSetChanged is used because many rows may have changed.
                        orderAdapter.notifyDataSetChanged()
                    } else {
                        // Ids are compared as strings, so an id of 12 matches bookId "12". Each
                        // match is updated through setData, which refreshes only that row.
                        for (i in data.indices) {
                            if (data[i].presort_student_id.toString() == bookId) {
                                data[i].receiveStake = 1
                                data[i].status_name = "已领取"
                                orderAdapter.setData(i, data[i])
                            }
                        }
                    }
                    toast("领取成功")
                    // Rechecking hides the bottom bar once no row has receiveStake 0 left, and
                    // resets the select-all state otherwise.
                    checkBottomLayout()
                } else {
                    val errMsg: String = bean.errMsg
                    // A non-200 result leaves all rows untouched and shows the server's errMsg in
                    // a dialog that closes on its only button.
                    val tipKnowDialog = TipKnowDialog(
                        context,
                        "提示",
                        errMsg,
                        "知道了"
                    ) { dialog: Dialog -> dialog.dismiss() }
                    tipKnowDialog.show()
                }
            }, Consumer { _: Throwable -> toast("领取失败") })
    }

    /**
     * Called after every load and every confirmation. It rebuilds the bottom bar from the current
     * rows, so the select-all choice never carries over between calls.
     */
    private fun checkBottomLayout() {
        var show = false
        for (other in orderAdapter.data) {
            // show becomes true if any row is still unreceived. An empty list leaves it false, so
            // the bar is hidden.
            if (other.receiveStake == 0) {
                show = true
            }
        }
        if (show) {
            binding.bottomOptionLayout.visibility = View.VISIBLE
            binding.tvPay.text = "确认领取"
            // The select-all checkbox state is kept in the view's tag: true means checked, null
            // means unchecked. It is reset here together with its icon.
            binding.ivSelectAll.tag = null
            binding.ivSelectAll.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_order_stake_2
                )
            )
            binding.ivSelectAll.setOnClickListener {
                // The tag is an untyped Any?, so it is compared to true instead of being read as a
                // Boolean.
                if (binding.ivSelectAll.tag != null && binding.ivSelectAll.tag == true) {
                    binding.ivSelectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_order_stake_2
                        )
                    )
                    binding.ivSelectAll.tag = null
                } else {
                    binding.ivSelectAll.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_order_stake_1
                        )
                    )
                    binding.ivSelectAll.tag = true
                }
            }
            // The button does nothing unless select-all is checked. When it is, it confirms every
            // row whose receiveStake is 0.
            binding.tvPay.setOnClickListener {
                if (binding.ivSelectAll.tag != null && binding.ivSelectAll.tag == true) {
                    val sb = StringBuilder()
                    for (other in orderAdapter.data) {
                        if (other.receiveStake == 0) {
                            // For rows 11 (0), 12 (1) and 13 (0) this builds "11,13,", and the
                            // trailing comma is trimmed below to "11,13". With only one pending
                            // row the result has no comma, so confirmBook takes its single-row
                            // path.
                            sb.append(other.presort_student_id).append(",")
                        }
                    }
                    var ids = sb.toString()
                    if (ids.endsWith(",")) {
                        ids = ids.substring(0, ids.length - 1)
                    }
                    confirmBook(ids)
                }
            }
        } else {
            binding.bottomOptionLayout.visibility = View.GONE
        }
    }

    private fun getParamMap(): Map<String, Any?> {
        // If no class id has been stored, 0 is sent as class_id.
        val classId = KVManager.getInt("userClassId", 0)
        val map: MutableMap<String, Any?> = HashMap()
        map["role_type"] = roleType
        map["school_id"] = schoolId
        map["student_id"] = userId
        map["class_id"] = classId
        map["order_type"] = 5
        map["student_type"] = 1
        return map
    }


    /**
     * Rows are recycled, so convert sets the visibility, text and colours of the bottom area in
     * both branches rather than relying on the layout's defaults.
     */
    internal class OrderAdapter : BaseQuickAdapter<Other, BaseViewHolder>(R.layout.item_student_order) {
        override fun convert(holder: BaseViewHolder, item: Other) {
            GlideUtil.loadBookImg(item.cover, holder.getView(R.id.ivBookCover))
            // The per-row select icon is always hidden here, so selection is only possible through
            // the select-all control in the bottom bar.
            holder.setGone(R.id.ivSelect, true)
            // Received rows (receiveStake 1) hide their confirm button. Pending rows show it
            // styled as a blue "确认领取" button.
            if (item.receiveStake == 1) {
                holder.setGone(R.id.bottomLayout, true)
            } else {
                holder.setVisible(R.id.bottomLayout, true)
                val tvOperation = holder.getView<TextView>(R.id.tvOperation)
                tvOperation.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_round_corner_btn_blue_8dp
                )
                tvOperation.text = "确认领取"
                tvOperation.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
            }
            val layoutParams =
                holder.getView<View>(R.id.tvCourseName).layoutParams as ConstraintLayout.LayoutParams
            // Converts 16dp to pixels with the screen density. At density 2.0 this gives 32, used
            // as the left and top margins of the course name.
            val multiple = 16 * context.resources.displayMetrics.density
            layoutParams.setMargins(multiple.toInt(), multiple.toInt(), 0, 0)
            holder.getView<View>(R.id.tvCourseName).layoutParams = layoutParams
            holder.getView<TextView>(R.id.tvOrderState)
                .setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.app_color_main_theme
                    )
                )
            // The status text shown here is the one confirmBook overwrites with "已领取" after a
            // successful confirmation.
            holder.setText(R.id.tvCourseName, item.course_name)
                .setText(R.id.tvOrderState, item.status_name)
                .setText(R.id.tvBookName, item.book_name)
                .setText(R.id.tvBookSize, "x " + item.book_sum)
                .setText(
                    R.id.tvDiscount2,
                    "总金额:¥ "
                            + MathUtils.DF(item.original_price.toDouble())
                )
                .setText(
                    (R.id.tvMoney),
                    "¥ " + MathUtils.DF(item.real_price.toDouble())
                )
        }

    }

    /**
     * Sticky events stay stored after posting, so each new registration of this fragment also
     * receives the latest one. Delivery is on the main thread, where loadOrder may touch binding.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onRefresh(data: ReturnBookSuccessData) {
        // Events with isSuccess false are ignored and the list is not reloaded.
        if (data.isSuccess) {
            loadOrder()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check keeps unregister from being called on a subscriber that was never
        // registered, for example when initView did not run.
        if (EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault()
                .unregister(this)
        }
    }
}
