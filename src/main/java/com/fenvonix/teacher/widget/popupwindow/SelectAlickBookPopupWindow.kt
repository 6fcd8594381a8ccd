/*
 * Shows a full-screen popup listing books and reports the choice through PopupListener. A row tap
 * highlights it in AlikeBookAdapter and stores its position; the select button passes the item at
 * that position to onSelectBook, the continue button calls onContinue, and every dismissal reaches
 * onDismiss.
 */
package com.fenvonix.teacher.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvonix.student.R
import com.fenvonix.student.databinding.PopupAddBookBinding
import com.fenvonix.teacher.adapter.AlikeBookAdapter
import com.drarero.model.AddCustomBookItemBean
import com.hjq.toast.Toaster

class SelectAlickBookPopupWindow(
    context: Context,
    private val popupListener: PopupListener? = null
) : PopupWindow(context) {
    /**
     * Each row tap updates two copies of the choice: the adapter's highlight and selectPosition,
     * which the select button reads.
     */
    private val alikeBookAdapter: AlikeBookAdapter by lazy {
        AlikeBookAdapter().apply {
            setOnItemClickListener { _, _, position ->
                setSelectPosition(position)
                this@SelectAlickBookPopupWindow.selectPosition = position
            }
        }
    }
    /**
     * -1 means no row has been tapped yet.
     */
    private var selectPosition = -1
    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: PopupAddBookBinding = PopupAddBookBinding.inflate(LayoutInflater.from(context))
        binding.rvBook.layoutManager = LinearLayoutManager(context)
        binding.rvBook.adapter = alikeBookAdapter
        binding.llTop.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvContinue.setOnClickListener {
            popupListener?.onContinue()
        }

        binding.tvSelectBook.setOnClickListener {
            if (selectPosition < 0) {
                Toaster.show("请先选择一本教材")
                return@setOnClickListener
            }
            popupListener?.onSelectBook(alikeBookAdapter.getItem(selectPosition))
        }
        // Runs for every dismissal, whether from llTop, ivClose, an outside touch or the back key.
        setOnDismissListener {
            popupListener?.onDismiss()
        }
        contentView = binding.root

        // Focus lets the back key and outside touches close the popup.
        isFocusable = true

        isOutsideTouchable = true

        width = ViewGroup.LayoutParams.MATCH_PARENT

        height = ViewGroup.LayoutParams.MATCH_PARENT

        animationStyle = R.style.popwindow_anim_style

    }

    fun setBookList(list: List<AddCustomBookItemBean>) {
        alikeBookAdapter.setNewInstance(list as MutableList<AddCustomBookItemBean>)
    }

    interface PopupListener {
        fun onSelectBook(bean: AddCustomBookItemBean)
        fun onContinue()
        fun onDismiss()
    }

}
