/*
 * Shows the books a student has already evaluated for one semester and lets the student switch
 * semester through a bottom list dialog. initView attaches the adapter and asks the view model for
 * the semester list and for the evaluations of batchId. startObserve takes both replies:
 * evaluation replies fill the adapter and overwrite batchId, and semester replies refill
 * semesterList, which the picker dialog reads. Item taps read batchId at tap time.
 */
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
    /**
     * Filled only from successful semester replies; the picker dialog shows this list.
     */
    private val semesterList = ArrayList<SemesterInfoBean>()
    private var emptyView:NeedEvaluationEmptyView?= null

    companion object {
        fun newInstance() = HaveEvaluationFragment()
    }


    /**
     * Runs after haveAdapter exists, because that property is set when the fragment is
     * constructed.
     */
    override fun initView() {
        context?.let {
            val view = NeedEvaluationEmptyView(it, "暂无已评价数据")
            emptyView = view
            haveAdapter.setEmptyView(view)
        }
        binding.rvHaveEvaluation.adapter = haveAdapter
        vm.getSemesterList()
        // The first load sends batchId 0, before any reply has set it; the reply's semesterId then
        // replaces it.
        vm.getHaveEvaluationData(batchId)
        //切换学期
        binding.tvSelectSemester.setOnClickListener {
            // Taps do nothing until a semester reply has filled the list.
            if (semesterList.isNotEmpty()) {
                BottomListDialog.Builder<SemesterInfoBean>(context)
                    .addList(semesterList)
                    .setOnItemClickListener { dialog, _, position ->
                        dialog.dismiss()
                        // batchId is taken from the reply, so detail clicks keep the semester whose
                        // books are shown if this request fails.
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
     * The click handler reads batchId when tapped, so the detail screen gets the semester last
     * returned, not the one at creation.
     */
    private val haveAdapter = HaveEvaluationBookAdapter().apply {
        setOnItemClickListener { _, _, position ->
            HaveEvaluationDetailsActivity.start(context, batchId,this.getItem(position).id,this.getItem(position).bookAdapterCourse)
        }
    }

    /**
     * Both observers use the fragment as lifecycle owner.
     */
    override fun startObserve() {
        vm.data.observe(this) { ret ->
            ret.success?.let { model ->
                batchId = model.semesterId
                // An empty result clears the list; the picker stays for choosing another semester.
                haveAdapter.setList(model.evaluations)
            }
            // tipErrorMsg is shown as it is, while errorMsg gets a fixed toast and only the raw
            // text is logged.
            ret.tipErrorMsg?.apply {
                toast(this)
            }
            ret.errorMsg?.apply {
                toast("获取已评价列表失败,请稍后")
                Log.e(vm.TAG, "获取已评价列表失败: $this")
            }
        }

        vm.semesterData.observe(this) { ret ->
            ret.success?.let { model ->
                binding.tvSelectSemester.isVisible(model.isNotEmpty())
                // Clearing first makes a repeated reply replace the list instead of appending
                // duplicates.
                semesterList.clear()
                semesterList.addAll(model)
            }
            ret.tipErrorMsg?.apply {
                // Semester failures are only logged, never shown to the user.
                Log.e(vm.TAG, "获取已评价列表失败" + this + " ")
            }
            ret.errorMsg?.apply {
                Log.e(vm.TAG, "获取已评价列表失败: $this")
            }
        }
    }

}
