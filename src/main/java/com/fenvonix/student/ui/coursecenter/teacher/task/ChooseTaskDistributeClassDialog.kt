/*
 * Shows a full-screen dialog, anchored at the bottom, that lists the given classes so a teacher
 * can choose which ones receive a task. Tapping a row's select icon flips that ClassItemBean's
 * selectedStake between 0 and 1 in place, and rows at 3 cannot be changed. Submit collects every
 * item whose value is not 0, joins their dataIds with commas, passes the result to the listener
 * from setOnSubmitClickListener and closes the dialog.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ChooseClassAdapter
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.DialogChooseTaskDistributeClassBinding
import com.hjq.toast.ToastUtils

class ChooseTaskDistributeClassDialog(
    context: Context,
    private val classList: List<ClassItemBean>
) : Dialog(context, R.style.CustomDialog) {

    private var listener: OnSubmitClickListener? = null
    /**
     * Built on first use in onCreate; only taps on ivSelect reach the child click listener.
     */
    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().apply {
            addChildClickViewIds(R.id.ivSelect)
            setOnItemChildClickListener { _, view, position ->
                if (R.id.ivSelect == view.id) {
                    val item = getItem(position)
                    // Items at 3 cannot be toggled, yet they still count as chosen on submit,
                    // because submit keeps every non-zero value.
                    if (item.selectedStake == 3) return@setOnItemChildClickListener
                    item.selectedStake = if (item.selectedStake == 1) 0 else 1
                    setData(position, item)
                }
            }
        }
    }

    fun setOnSubmitClickListener(listener: OnSubmitClickListener): ChooseTaskDistributeClassDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.DialogAnim)
            // Bottom gravity, the window animation and zero decor padding make the content fill
            // the screen from the bottom edge.
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        val binding = DialogChooseTaskDistributeClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.setLeftBackImgClick {
            this.dismiss()
        }
        // The given list becomes the adapter's data, so the caller's items carry the selection
        // state after any toggles.
        classAdapter.setNewInstance(classList as MutableList<ClassItemBean>)
        binding.rvList.adapter = classAdapter
        binding.btnSubmit.setOnClickListener {
            // Items with dataId 4 at value 1 and dataId 7 at value 3 give "4,7"; the joined string
            // is empty only when every item is at 0.
            val dataList = classAdapter.data.filter { it.selectedStake != 0 }.map { it }
                .toMutableList()
            val classIds = dataList.map { item -> item.dataId }.joinToString(",")
            if (classIds.isEmpty()) {
                ToastUtils.show("请选择班级后在提交")
                return@setOnClickListener
            }
            listener?.onClick(classIds)
            dismiss()
        }
    }

    interface OnSubmitClickListener {
        fun onClick(ids: String)
    }
}
