/*
 * Shows a full-screen dialog anchored at the bottom that lists the given classes. Tapping a row's
 * ivSelect switches its selectedStake between 0 and 1, but rows at 3 ignore taps. Submit collects
 * the dataId of every class whose stake is not 0, joins them with commas, passes them to the
 * listener and closes. If nothing is chosen, it shows a toast and stays open.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.task

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.fenvonix.student.R
import com.fenvonix.student.adapter.ChooseClassAdapter
import com.drarero.model.ClassItemBean
import com.fenvonix.student.databinding.DialogChooseTaskDistributeClassBinding
import com.hjq.toast.ToastUtils

class ChooseTaskDistributeClassDialog(context: Context, private val classList: List<ClassItemBean>) :
    Dialog(context, R.style.CustomDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Zero decor padding with MATCH_PARENT width and height makes the content fill the window,
        // and it slides in from the bottom with DialogAnim.
        window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            it.setWindowAnimations(R.style.DialogAnim)
            it.setGravity(Gravity.BOTTOM)
            it.decorView.setPadding(0, 0, 0, 0)
            val lp: WindowManager.LayoutParams = it.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }

        val binding = DialogChooseTaskDistributeClassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setLeftBackImgClick { dismiss() }


        // The cast hands the caller's list to the adapter, so toggles change those same beans.
        classAdapter.setNewInstance(classList as MutableList<ClassItemBean>)

        binding.rvList.adapter = classAdapter

        binding.btnSubmit.setOnClickListener {

            // Any non-zero stake counts, so locked rows at 3 are always included; stakes 1, 0, 3
            // with dataIds 4, 7, 8 give "4,8".
            val selectedList = classAdapter.data.filter {
                it.selectedStake != 0
            }

            val classIds = selectedList.map { it.dataId }.joinToString(",")

            if (classIds.isEmpty()) {
                ToastUtils.show("请选择班级后在提交")
                return@setOnClickListener
            }

            listener?.onClick(classIds)

            dismiss()
        }

    }

    private var listener: OnSubmitClickListener? = null

    /**
     * Built on first use in onCreate, and ivSelect is registered so the child click listener fires
     * for it.
     */
    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().apply {
            addChildClickViewIds(R.id.ivSelect)
            setOnItemChildClickListener { _, v, position ->

                if (R.id.ivSelect == v.id) {
                    val item = getItem(position)

                    // Rows at 3 are fixed and cannot be toggled.
                    if (item.selectedStake == 3) {
                        return@setOnItemChildClickListener
                    }

                    // 1 becomes 0, and any other value becomes 1.
                    item.selectedStake = if (item.selectedStake == 1) 0 else 1

                    setData(position, item)
                }
            }
        }
    }

    /**
     * Returns this for chaining after the constructor.
     */
    fun setOnSubmitClickListener(listener: OnSubmitClickListener): ChooseTaskDistributeClassDialog {
        this.listener = listener
        return this
    }



    /**
     * Receives the comma-joined class dataIds.
     */
    interface OnSubmitClickListener {
        fun onClick(ids: String)
    }
}
