/*
 * Shows a full-screen bottom dialog that lists classes and lets the teacher tick some of them,
 * then hands the chosen class ids to a submit listener as one comma-joined string. The caller
 * passes the class list to the constructor and registers the listener with
 * setOnSubmitClickListener before the dialog is shown. Ticking changes each item's selectedStake
 * in place, and the submit button reads those flags back from the adapter's data.
 */
package com.fenvonix.teacher.ui.coursecenter.task

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.fenvonix.student.databinding.DialogChooseTaskDistributeClassBinding
import com.fenvonix.teacher.adapter.ChooseClassAdapter
import com.drarero.feature.epub.R
import com.drarero.model.ClassItemBean
import com.hjq.toast.Toaster

class ChooseTaskDistributeClassDialog(context: Context, private val classList: List<ClassItemBean>) :
    Dialog(context, R.style.CustomDialog) {

    private var listener: OnSubmitClickListener? = null

    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().apply {
            // Only taps on the ivSelect child view reach the listener below, so a tap elsewhere on
            // the row leaves the selection unchanged.
            addChildClickViewIds(com.fenvonix.student.R.id.ivSelect)
            setOnItemChildClickListener { _, view, position ->
                if (com.fenvonix.student.R.id.ivSelect == view.id) {
                    val item = getItem(position)
                    // A stake of 3 cannot be toggled; otherwise switch between 0 and 1
                    if (item.selectedStake != 3) {
                        item.selectedStake = if (item.selectedStake == 1) 0 else 1
                        // setData puts the changed item back at its position so that the row is
                        // redrawn with its new state.
                        setData(position, item)
                    }
                }
            }
        }
    }

    /**
     * Returns the dialog itself so that the call can be chained onto the constructor before
     * show().
     */
    fun setOnSubmitClickListener(listener: OnSubmitClickListener): ChooseTaskDistributeClassDialog =
        this.apply {
            this.listener = listener
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(com.drarero.core.ui.R.style.DialogAnim)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }

        val binding = DialogChooseTaskDistributeClassBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.setLeftBackImgClick {
            dismiss()
        }

        // The adapter works on the ClassItemBean objects passed in, so the toggles change those
        // same objects.
        classAdapter.setNewInstance(classList as MutableList<ClassItemBean>)
        binding.rvList.adapter = classAdapter

        binding.btnSubmit.setOnClickListener {
            // Any item whose stake is not 0 is sent, which includes stake 3 items that cannot be
            // unticked; for example, stakes [1, 0, 3] on ids a, b, c give "a,c".
            val ids =
                classAdapter.data.filter { it.selectedStake != 0 }.map { it.dataId }.joinToString(
                    separator = ","
                )
            // An empty string means nothing is selected, so the dialog shows a toast and stays
            // open.
            if (ids.isEmpty()) {
                Toaster.show("请选择班级后在提交")
                return@setOnClickListener
            }
            listener?.onClick(ids)
            dismiss()
        }
    }

    fun interface OnSubmitClickListener {
        fun onClick(ids: String)
    }
}
