/*
 * Shows the list of books awaiting evaluation, fed by the needData LiveData of
 * NeedEvaluationViewModel. initView registers with EventBus, sets up the empty view and the
 * RecyclerView, then asks the view model to load. startObserve pushes each loaded result into the
 * adapter and reports the item count to the hosting AllEvaluationActivity. An EventBus event with
 * id 1005 reloads the list, and onDestroy unregisters the fragment.
 */
package com.fenvonix.student.ui.student.evaluation

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.NeedEvaluationBookAdapter
import com.fenvonix.student.data.bean.BookNeedEvaluationBean
import com.fenvonix.student.data.bean.base.EventBusData
import com.fenvonix.student.databinding.FragmentNeedEvaluationBinding
import com.fenvonix.student.widget.emptyview.NeedEvaluationEmptyView
import com.cyronia.base.BaseFragment
import com.cyronia.base.ext.visibleOrInVisible
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class NeedEvaluationFragment :
    Hilt_NeedEvaluationFragment<FragmentNeedEvaluationBinding>() {

    /**
     * The observer in startObserve reads needData, and so does the row click handler, which takes
     * the semester id from it.
     */
    private val vm: NeedEvaluationViewModel by viewModels()

    /**
     * 待评价列表
     */
    private val needAdapter = NeedEvaluationBookAdapter().apply {
        // Only clicks on this button inside a row reach the child-click listener below.
        addChildClickViewIds(R.id.btnEvaluationNow)
        setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.btnEvaluationNow -> {
                    // If no result has loaded yet, needData is null and the click does nothing;
                    // position indexes the adapter's current data.
                    vm.needData.value?.let {
                        NeedEvaluationDetailsActivity.start(
                            context,
                            it.semesterId,
                            getItem(position)
                        )
                    }
                }
            }
        }
    }

    /**
     * This is assigned in initView only when context is non-null, and the empty branch in
     * startObserve uses it.
     */
    private lateinit var emptyView: NeedEvaluationEmptyView

    override fun initView() {
        //注册订阅者，事件分发
        EventBus.getDefault().register(this)


        context?.let {
            // This is the initial tip shown while the adapter has no items.
            emptyView = NeedEvaluationEmptyView(it, "该学校暂未开启教材评价")
            needAdapter.setEmptyView(emptyView)
        }

        binding.rvNeedEvaluation.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = needAdapter
        }

        // The load runs after registration and view setup, so its result reaches the observer.
        vm.getNeedEvaluationList()
    }

    override fun startObserve() {
        vm.needData.observe(this) {
            val activity = activity as AllEvaluationActivity
            // The semester header is toggled by whether any evaluations came back, independent of
            // openStake.
            binding.clSemester.visibleOrInVisible(it.evaluations.isNotEmpty())
            // When openStake is 0 the adapter is left untouched, so the empty view keeps its
            // initial tip.
            if (it.openStake != 0) {
                if (it.evaluations.isNotEmpty()) {
                    needAdapter.setNewInstance(it.evaluations as MutableList<BookNeedEvaluationBean>)
                    activity.setNeedEvaluationCount(needAdapter.data.size)
                } else {
                    // Clearing the old items makes the reported count 0, and the tip is swapped
                    // for the no-content text.
                    needAdapter.setNewInstance(arrayListOf())
                    activity.setNeedEvaluationCount(needAdapter.data.size)
                    emptyView.upTipStr("暂无评价内容")
                }
            }
        }
    }

    /**
     * 事件分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getData(bus: EventBusData) {
        when (bus.id) {
            // Id 1005 triggers a reload; any other id is ignored.
            1005 -> {
                vm.getNeedEvaluationList()
            }
        }
    }

    override fun onDestroy() {
        //解绑
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    companion object {
        fun newInstance() = NeedEvaluationFragment()
    }
}
