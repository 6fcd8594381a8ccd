package com.fenvonix.student.ui.student.evaluation

import android.util.Log
import androidx.fragment.app.viewModels
import com.fenvonix.student.adapter.HaveEvaluationBookAdapter
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.fenvonix.student.databinding.FragmentHaveEvaluationBinding
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.fenvonix.student.widget.emptyview.NeedEvaluationEmptyView
import com.cyronia.base.ext.isVisible
import dagger.hilt.android.AndroidEntryPoint

/**
 * @description : 已评价信息
 */
@AndroidEntryPoint
class HaveEvaluationFragment : Hilt_HaveEvaluationFragment<FragmentHaveEvaluationBinding>() {
    private val vm: HaveEvaluationViewModel by viewModels()

    //批次id
    private var batchId = 0
    private val semesterList = ArrayList<SemesterInfoBean>()
    private var emptyView:NeedEvaluationEmptyView?= null

    companion object {
        fun newInstance() = HaveEvaluationFragment()
    }


    override fun initView() {
        context?.let {
            val view = NeedEvaluationEmptyView(it, "暂无已评价数据")
            emptyView = view
            haveAdapter.setEmptyView(view)
        }
        binding.rvHaveEvaluation.adapter = haveAdapter
        vm.getSemesterList()
        // The first request sends batchId 0; the response's semesterId then replaces it.
        vm.getHaveEvaluationData(batchId)
        //切换学期
        binding.tvSelectSemester.setOnClickListener {
            // Taps before the semester list arrives do nothing.
            if (semesterList.isNotEmpty()) {
                BottomListDialog.Builder<SemesterInfoBean>(context)
                    .addList(semesterList)
                    .setOnItemClickListener { dialog, _, position ->
                        dialog.dismiss()
                        // Set before the request so detail clicks use the chosen semester until
                        // the response reports its own.
                        batchId = semesterList[position].id
                        vm.getHaveEvaluationData(semesterList[position].id)
                    }
                    .setOnDismissListener { dialog -> dialog.dismiss() }
                    .setOutSideCancelable(true)
                    .build()
                    .show()
            }
        }

    }

    /**
     * The click handler reads batchId when tapped, so the detail screen gets the semester picked
     * or last returned, not the one at creation.
     */
    private val haveAdapter = HaveEvaluationBookAdapter().apply {
        setOnItemClickListener { _, _, position ->
            HaveEvaluationDetailsActivity.start(context, batchId,this.getItem(position).id,this.getItem(position).bookAdapterCourse)
        }
    }

    override fun startObserve() {
        vm.data.observe(this) { ret ->
            ret.success?.let { model ->
                batchId = model.semesterId
                if (model.evaluations.isNotEmpty()) {
                    haveAdapter.setList(model.evaluations)
                } else {
                    // An empty result hides the semester picker and leaves the current list in
                    // place.
                    binding.tvSelectSemester.isVisible(false)
                }
            }
            ret.tipErrorMsg?.apply {
                toast(this)
            }
            // Users see a generic message; the raw error goes only to the log.
            ret.errorMsg?.apply {
                toast("获取已评价列表失败,请稍后")
                Log.e(vm.TAG, "获取已评价列表失败: $this")
            }
        }

        vm.semesterData.observe(this) { ret ->
            ret.success?.let { model ->
                binding.tvSelectSemester.isVisible(model.isNotEmpty())
                // Clear first so a repeated load replaces the semesters instead of appending.
                semesterList.clear()
                semesterList.addAll(model)
            }
            ret.tipErrorMsg?.apply {
                Log.e(vm.TAG, "获取已评价列表失败" + this + " ")
            }
            ret.errorMsg?.apply {
                Log.e(vm.TAG, "获取已评价列表失败: $this")
            }
        }
    }

}
