/*
 * Shows the list of books awaiting evaluation and keeps it in step with the view model. The
 * adapter is built at construction, and its button opens a details screen for the tapped book.
 * initView registers for events, wires the list and requests data. startObserve pushes each result
 * into the adapter and the host activity's count, and event 1005 triggers a reload.
 */
package com.fenvonix.student.mvvm.ui.student.evaluation

import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.FragmentNeedEvaluationBinding
import com.fenvonix.student.ext.visibleOrInVisible
import com.fenvonix.student.mvvm.adapter.NeedEvaluationBookAdapter
import com.fenvonix.student.mvvm.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.mvvm.data.bean.base.EventBusData
import com.fenvonix.student.mvvm.view.emptyview.NeedEvaluationEmptyView
import com.fenvonix.student.mvvm.vm.NeedEvaluationViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc:待评价
 */
@AndroidEntryPoint
class NeedEvaluationFragment : Hilt_NeedEvaluationFragment<FragmentNeedEvaluationBinding>() {

    companion object {

        fun newInstance() = NeedEvaluationFragment()

    }

    private val vm: NeedEvaluationViewModel by viewModels()
    private lateinit var emptyView: NeedEvaluationEmptyView

    private var needAdapter: NeedEvaluationBookAdapter

    /**
     * The click listener reads vm and context only when tapped, so building the adapter before the
     * view exists is fine.
     */
    init {
        needAdapter = NeedEvaluationBookAdapter().apply {
            addChildClickViewIds(R.id.btnEvaluationNow)
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.btnEvaluationNow->{
                        Log.e(TAG, "立即注册:${position} " )
                        // If no list has loaded yet, needData is null and the tap does nothing.
                        // Otherwise the current semesterId is sent with the tapped book.
                        vm.needData.value?.let {
                            NeedEvaluationDetailsActivity.start(context,it.semesterId,getItem(position) )
                        }
                    }
                }
            }
        }
    }


    override fun initView() {
        // Paired with the guarded unregister in onDestroy.
        EventBus.getDefault().register(this)
        binding.vm = vm
        context?.let {
            emptyView = NeedEvaluationEmptyView(it, "该学校暂未开启教材评价")
            needAdapter.setEmptyView(emptyView)
        }
        binding.rvNeedEvaluation.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = needAdapter
        }
        vm.getNeedEvaluationList(userId, roleType, schoolId)
    }

    override fun startObserve() {
        vm.needData.observe(this) {
            // The host must be AllEvaluationActivity, or this cast throws.
            val activity = activity as AllEvaluationActivity
            binding.clSemester.visibleOrInVisible(it.evaluations.isNotEmpty())
            // The list is only updated while evaluation is opened for the school
            if (it.openStake != 0) {
                if (it.evaluations.isNotEmpty()) {
                    needAdapter.setNewInstance(it.evaluations as MutableList<BookNeedEvaluationBean>)
                    // The host's badge count always equals the adapter size, for example 3 books
                    // gives 3.
                    activity.setNeedEvaluationCount(needAdapter.data.size)
                } else {
                    needAdapter.setNewInstance(arrayListOf())
                    activity.setNeedEvaluationCount(needAdapter.data.size)
                    emptyView.upTipStr("暂无评价内容")
                }
            }
        }
    }

    /**
     * Delivered on the main thread. Ids other than 1005 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getData(bus: EventBusData) {
        when (bus.id) {
            1005 -> {
                vm.getNeedEvaluationList(userId, roleType, schoolId)
            }
        }
    }

    override fun onDestroy() {
        // Guarded because registration happens only once initView has run.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
