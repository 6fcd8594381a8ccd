/*
 * Bottom-anchored, full-screen dialog that lists classes and lets the user pick the ones to
 * submit. Each ClassItemBean's selectedStake drives both the row icon and whether the row counts
 * as chosen: 1 is ticked, 3 is fixed and cannot be toggled, and any other value shows unticked.
 * Submitting gathers the chosen rows, passes their joined ids and names to the registered
 * listener, and closes the dialog.
 */
package com.fenvonix.teacher.ui.coursecenter.course

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.databinding.DialogChooseTaskDistributeClassBinding
import com.drarero.base.binding.PageName
import com.drarero.base.ext.color_bdbdbd
import com.drarero.base.ext.dp1
import com.drarero.feature.epub.R
import com.drarero.model.ClassItemBean
import com.hjq.toast.Toaster

/**
 * 选择班级
 */
@PageName("选择班级")
class ChooseClassDialog(
    context: Context,
    private val classList: List<ClassItemBean>
) : Dialog(context, R.style.CustomDialog) {
    /**
     * When unset, a valid submit still closes the dialog without reporting the choice.
     */
    private var listener: OnSubmitClickListener? = null

    /**
     * Returns the dialog itself so registration can be chained with other calls.
     */
    fun setOnSubmitClickListener(listener: OnSubmitClickListener): ChooseClassDialog {
        this.listener = listener
        return this
    }

    /**
     * Built on first use in onCreate; only taps on the ivSelect child view reach the handler
     * below.
     */
    private val classAdapter: ChooseClassAdapter by lazy {
        ChooseClassAdapter().apply {
            addChildClickViewIds(com.fenvonix.student.R.id.ivSelect)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    com.fenvonix.student.R.id.ivSelect -> {
                        val data = getItem(position)
                        // 状态 3 不可切换
                        if (data.selectedStake != 3) {
                            // Turns 1 into 0 and any other non-3 value into 1, writing onto the
                            // item itself; setData then rebinds that row so convert redraws its
                            // icon.
                            data.selectedStake = if (data.selectedStake == 1) 0 else 1
                            setData(position, data)
                        }
                    }
                }
            }
        }
    }


    /**
     * Zero decor padding plus MATCH_PARENT width and height make the window cover the screen, with
     * bottom gravity and the dialog animation style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(com.drarero.core.ui.R.style.DialogAnim)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = params
        }
        val dialogBind = DialogChooseTaskDistributeClassBinding.inflate(layoutInflater)
        setContentView(dialogBind.root)
        with(dialogBind) {
            btnSubmit.text = "确定"
            topBar.setLeftBackImgClick {
                dismiss()
            }
            classAdapter.setNewInstance(classList as MutableList<ClassItemBean>)
            rvList.adapter = classAdapter
            btnSubmit.setOnClickListener {
                // Any state other than 0 counts as chosen, so fixed rows with state 3 are always
                // submitted; e.g. states [1, 0, 3] submit the first and third classes.
                val selectedList = classAdapter.data.filter { it.selectedStake != 0 }
                if (selectedList.isEmpty()) {
                    Toaster.show("请选择班级")
                    return@setOnClickListener
                }
                // Both strings follow list order, so the nth id and the nth name belong to the
                // same class.
                val ids= selectedList.map { it.dataId }.joinToString(",")
                val names= selectedList.joinToString(",") { it.className }
                listener?.onClick(ids,names)
                dismiss()
            }
        }


    }

    private inner class ChooseClassAdapter :
        BaseQuickAdapter<ClassItemBean, BaseViewHolder>(com.fenvonix.student.R.layout.item_course_center_choose_class) {
        override fun convert(holder: BaseViewHolder, item: ClassItemBean) {
            holder
                .setText(com.fenvonix.student.R.id.tvClassName, item.className)
                .setText(com.fenvonix.student.R.id.tvClassCode, item.classCode)
                .setText(com.fenvonix.student.R.id.tvClassStudentCount, "${item.studentNum}人")
            holder.getView<ImageView>(com.fenvonix.student.R.id.ivSelect).apply {
                // States 1 and 3 use their own images; every other value gets a drawn empty box
                // with a 1dp grey stroke and 3dp corners, converted with the system display
                // density.
                background = when (item.selectedStake) {
                    1 -> {
                        ContextCompat.getDrawable(this@ChooseClassAdapter.context, com.fenvonix.student.R.mipmap.ic_item_select_1)
                    }

                    3 -> {
                        ContextCompat.getDrawable(this@ChooseClassAdapter.context, com.fenvonix.student.R.mipmap.ic_course_center_14)
                    }

                    else -> {
                        GradientDrawable().apply {
                            setStroke(dp1.toInt(), color_bdbdbd)
                            cornerRadius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                3f,
                                Resources.getSystem().displayMetrics
                            )
                        }
                    }
                }
            }

        }

    }

    /**
     * 完成
     */
    fun interface OnSubmitClickListener {
        /**
         * Receives comma-separated class ids and names, both in the list's order.
         */
        fun onClick(ids: String, classNames: String)
    }
}
