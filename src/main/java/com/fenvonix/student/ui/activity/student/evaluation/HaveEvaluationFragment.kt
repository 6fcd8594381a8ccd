/*
 * Shows the student's evaluated books for one semester and lets them switch semester from a bottom
 * list dialog. On setup it asks the view model for the semester list and the evaluated books. Two
 * observers then feed the semesterList cache, the selector's visibility, the adapter and the
 * batchId field. The field is set only from a successful book reply. Item clicks read that field,
 * so a detail screen opens with the semester whose books are shown.
 */
package com.fenvonix.student.ui.activity.student.evaluation

import android.util.Log
import androidx.fragment.app.viewModels
import com.fenvonix.student.adapter.HaveEvaluationBookAdapter
import com.fenvonix.student.base.BaseVmFragment
import com.fenvonix.student.data.bean.SemesterInfoBean
import com.fenvonix.student.databinding.FragmentHaveEvaluationBinding
import com.fenvonix.student.ext.isVisible
import com.fenvonix.student.widget.dialog.BottomListDialog
import com.fenvonix.student.widget.emptyview.NeedEvaluationEmptyView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HaveEvaluationFragment : Hilt_HaveEvaluationFragment<FragmentHaveEvaluationBinding>() {

    companion object {
        fun newInstance() = HaveEvaluationFragment()
    }

    private val vm: HaveEvaluationViewModel by viewModels()

    // 已评价列表的筛选学期列表
    private val semesterList = ArrayList<SemesterInfoBean>()

    private lateinit var emptyView: NeedEvaluationEmptyView
    /**
     * The listener reads batchId when it is clicked, not when the adapter is built, so it always
     * passes the last confirmed semester id.
     */
    private val haveAdapter = HaveEvaluationBookAdapter().apply {
        setOnItemClickListener { _, _, position ->
            HaveEvaluationDetailsActivity.start(context, batchId, getItem(position).id, getItem(position).bookAdapterCourse)
        }
    }

    // 记录学期id
    private var batchId = 0

    override fun initView() {
        binding.vm = vm
        // emptyView is assigned only here. When context is null it stays unset and the adapter
        // gets no empty view.
        context?.let {
            emptyView = NeedEvaluationEmptyView(it, "暂无已评价数据")
            haveAdapter.setEmptyView(emptyView)
        }
        binding.rvHaveEvaluation.adapter = haveAdapter

        // 获取已评价列表的全部信息
        vm.getSemesterList()
        // On a first setup batchId still holds 0 at this point. The semesterId in the reply then
        // replaces it.
        vm.getHaveEvaluationData(batchId)

        binding.tvSelectSemester.setOnClickListener {
            // The dialog has nothing to offer until the semesterData observer has filled
            // semesterList.
            if (semesterList.isNullOrEmpty()) return@setOnClickListener
            BottomListDialog.Builder(context)
                .addList(semesterList)
                .setOnItemClickListener { bottomListDialog, _, position ->
                    bottomListDialog.dismiss()
                    // batchId is taken from the reply, so item clicks keep the semester whose books
                    // are shown if this request fails.
                    vm.getHaveEvaluationData(semesterList[position].id)
                }
                .setOnDismissListener {
                    it.dismiss()
                }
                .setOutSideCancelable(true)
                .build()
                .show()
        }

    }

    override fun startObserve() {
        vm.data.observe(this) {
            it.success?.let { data ->
                batchId = data.semesterId
                // An empty result clears the list and keeps the selector while semesters are loaded.
                if (data.evaluations.isNotEmpty()) {
                    haveAdapter.setList(data.evaluations)
                } else {
                    haveAdapter.setList(data.evaluations)
                    // The visibility set here reflects semesterList at this moment. A later
                    // semesterData success sets it again.
                    binding.tvSelectSemester.isVisible(semesterList.isNotEmpty())
                }
            }
            // Each result field is checked on its own. A tip message is toasted as given, while
            // errorMsg gets a fixed toast plus a log.
            it.tipErrorMsg?.let { tip ->
                toast(tip)
            }
            it.errorMsg?.let { error ->
                toast("获取已评价列表失败,请稍后")
                Log.e(vm.TAG, "获取已评价列表失败: $error")
            }
        }
        vm.semesterData.observe(this) {
            it.success?.let { list ->
                binding.tvSelectSemester.isVisible(list.isNotEmpty())
                // Clearing before addAll replaces the cache, so the dialog never shows semesters
                // from an earlier reply.
                semesterList.clear()
                semesterList.addAll(list)
            }
            it.tipErrorMsg?.let { tip ->
                Log.e(vm.TAG, "获取已评价列表失败$tip ")
            }
            it.errorMsg?.let { error ->
                Log.e(vm.TAG, "获取已评价列表失败: $error")
            }
        }
    }
}
