/*
 * Shows a full-screen popup that lists similar books, so the user can pick one or continue without
 * one. Tapping a row records its position both in the adapter and in selectPosition. The select
 * button passes the item at that position to popupListener and does nothing until a row has been
 * chosen. Tapping the top area or the close icon dismisses the popup, and every dismissal reports
 * onDismiss.
 */
package com.fenvonix.student.widget.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvonix.student.R
import com.fenvonix.teacher.adapter.AlikeBookAdapter
import com.drarero.model.AddCustomBookItemBean
import com.fenvonix.student.databinding.PopupAddBookBinding

/**
 *   Description : 书籍相似性项popupwindow
 */
class AddBookPopupWindow(context: Context, private val popupListener: PopupListener? = null) : PopupWindow(context) {

    /**
     * -1 means no row has been chosen yet.
     */
    private var selectPosition = -1

    /**
     * initView runs in init and touches this, so the adapter is created during construction.
     */
    private val alikeBookAdapter by lazy {
        AlikeBookAdapter().apply {
            setOnItemClickListener { _, _, pos ->
                setSelectPosition(pos)
                this@AddBookPopupWindow.selectPosition = pos
            }
        }
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding = PopupAddBookBinding.inflate(LayoutInflater.from(context))

        binding.rvBook.layoutManager = LinearLayoutManager(context)
        binding.rvBook.adapter = alikeBookAdapter

        binding.llTop.setOnClickListener {
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // Continuing does not dismiss the popup; the listener decides what happens next.
        binding.tvContinue.setOnClickListener {
            popupListener?.onContinue()
        }

        binding.tvSelectBook.setOnClickListener {
            if (selectPosition < 0) return@setOnClickListener
            popupListener?.onSelectBook(alikeBookAdapter.getItem(selectPosition))
        }

        setOnDismissListener {
            popupListener?.onDismiss()
        }

        contentView = binding.root
        // Focusable together with outside-touchable lets outside taps and the back key dismiss the
        // popup, which also triggers onDismiss.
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

        fun onContinue()

        fun onDismiss()

        fun onSelectBook(bean: AddCustomBookItemBean)

    }
}
