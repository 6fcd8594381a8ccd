/*
 * Bottom-sheet-style dialog that lets the user pick one level from a supplied list and type an
 * optional remark, then hands both to a listener. Callers chain setStudentInfo, setLevelList and
 * setOnConfirmClickListener before show(), because onCreate reads title and levelList once while
 * building the view. Tapping a level row stores its level in selectLevel and redraws both the old
 * and the new row. Confirm passes ids, selectLevel and the remark to the listener and then
 * dismisses.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvonix.student.R
import com.drarero.model.CommentLevelItemBean
import com.fenvonix.student.databinding.DialogReviewStudentTaskBinding
import com.hjq.toast.ToastUtils
import com.cyronia.base.ext.setLeftDrawable

class ReviewStudentTaskDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var title: String = ""
    /**
     * Passed back unchanged to the listener on confirm; nothing in this class reads its contents.
     */
    private var ids: String = ""
    private var listener: OnConfirmClickListener? = null
    /**
     * Holds the chosen item's level, with 0 meaning nothing chosen yet; confirm refuses while it
     * is 0, so an item whose level is 0 can never be confirmed.
     */
    private var selectLevel = 0
    private val levelList = arrayListOf<CommentLevelItemBean>()

    fun setStudentInfo(title: String, ids: String): ReviewStudentTaskDialog {
        this.title = title
        this.ids = ids
        return this
    }

    /**
     * Appends rather than replaces, so calling it twice adds the items twice; it only has an
     * effect if called before onCreate builds the list.
     */
    fun setLevelList(list: List<CommentLevelItemBean>): ReviewStudentTaskDialog {
        levelList.addAll(list)
        return this
    }

    fun setOnConfirmClickListener(listener: OnConfirmClickListener): ReviewStudentTaskDialog {
        this.listener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pins the window to the bottom at full width and content height; attributes is assigned
        // back so the window applies the changed layout params.
        window?.run {
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.DialogAnim)
            setGravity(Gravity.BOTTOM)
            decorView.setPadding(0, 0, 0, 0)
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }.also {
                attributes = it
            }
        }

        val binding = DialogReviewStudentTaskBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        binding.ivClose.setOnClickListener { dismiss() }

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.tvClearRemark.setOnClickListener { binding.edInputRemark.setText("") }

        // Caps typing at 50 characters, so the comment passed on confirm is never longer than
        // that.
        binding.edInputRemark.filters = arrayOf(InputFilter.LengthFilter(50))

        binding.tvTitle.text = title


        // With an empty list no adapter is set and selectLevel stays 0, so confirm can only show
        // the prompt toast.
        if (levelList.isNotEmpty()) {
            // At most five levels are offered
            val list = if (levelList.size > 5) {
                levelList.subList(0, 5)
            } else {
                levelList
            }

            // Resets selectedStake on the caller's own bean objects, so the dialog opens with no
            // row highlighted even when beans are reused from an earlier selection.
            val cList = arrayListOf<CommentLevelItemBean>()
            for (i in list) {
                i.selectedStake = 0
                cList.add(i)
            }
            val adapter = object :
                BaseQuickAdapter<CommentLevelItemBean, BaseViewHolder>(
                    R.layout.item_comment_level,
                    cList
                ) {

                // Adapter position of the highlighted row; it stays -1 until the first tap.
                var selectPos = -1
                override fun convert(holder: BaseViewHolder, item: CommentLevelItemBean) {
                    val tv = holder.getView<TextView>(R.id.tvStudentName)
                    tv.text = item.title
                    // When unselected, levels 1 to 4 get distinct icons and every other level gets
                    // ic_evaluation_0_0; when selected, level 5 also gets its own icon, so only
                    // levels 1 to 5 look different once selected.
                    if (item.selectedStake == 0) {
                        val drawable = when (item.level) {
                            1 -> R.mipmap.ic_evaluation_4_0
                            2 -> R.mipmap.ic_evaluation_3_0
                            3 -> R.mipmap.ic_evaluation_2_0
                            4 -> R.mipmap.ic_evaluation_1_0
                            else -> R.mipmap.ic_evaluation_0_0
                        }
                        tv.setLeftDrawable(drawable)
                        tv.setTextColor(Color.parseColor("#D9000000"))
                    } else {
                        val drawable = when (item.level) {
                            1 -> R.mipmap.ic_evaluation_4_1
                            2 -> R.mipmap.ic_evaluation_3_1
                            3 -> R.mipmap.ic_evaluation_2_1
                            4 -> R.mipmap.ic_evaluation_1_1
                            5 -> R.mipmap.ic_evaluation_0_1
                            else -> R.mipmap.ic_evaluation_0_0
                        }
                        tv.setLeftDrawable(drawable)
                        tv.setTextColor(Color.parseColor("#D9FF7309"))
                    }
                }

            }.apply {
                // Clears the previous row before marking the new one, so at most one row shows as
                // selected; e.g. tapping row 2 then row 0 resets row 2's stake, sets row 0's
                // stake, and selectLevel becomes row 0's level.
                setOnItemClickListener { _, _, position ->
                    val bean = getItem(position)
                    if (selectPos >= 0) {
                        val beforeBean = getItem(selectPos)
                        beforeBean.selectedStake = 0
                        setData(selectPos, beforeBean)
                    }
                    selectLevel = bean.level
                    bean.selectedStake = 1
                    selectPos = position
                    setData(position, bean)
                }
            }

            binding.rvList.adapter = adapter
        }

        binding.btnConfirm.setOnClickListener {
            if (selectLevel == 0) {
                ToastUtils.show("请选择批阅等级")
                return@setOnClickListener
            }
            // The remark may be empty and is passed exactly as typed.
            this.listener?.onConfirmClick(ids, selectLevel, binding.edInputRemark.text.toString())
            dismiss()
        }

    }

    interface OnConfirmClickListener {
        fun onConfirmClick(ids: String, ranks: Int, comment: String)
    }
}
