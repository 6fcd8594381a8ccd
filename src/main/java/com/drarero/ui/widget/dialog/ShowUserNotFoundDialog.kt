package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.fenvonix.student.databinding.DialogSearchSutdentUnproductiveBinding
import com.drarero.ui.R

/**
 * Tells that the search found no such user and offers to fill in the certification by hand. The button hands
 * the dialog to the caller, who dismisses it; the close icon dismisses it.
 */
open class ShowUserNotFoundDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var onGotoSgs: ((Dialog) -> Unit)? = null

    fun setOnGotoSgsClick(click: (Dialog) -> Unit) = apply { onGotoSgs = click }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSearchSutdentUnproductiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnGotoSGS.setOnClickListener { onGotoSgs?.invoke(this) ?: dismiss() }
    }
}
