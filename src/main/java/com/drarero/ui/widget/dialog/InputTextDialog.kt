package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import android.widget.TextView
import com.drarero.ui.R

/**
 * Asks for one line of text: a title, an input with a hint, an optional first text and length limit, and
 * cancel/confirm. Confirm hands the dialog and the typed text to the caller, who dismisses it; cancel
 * dismisses it.
 */
open class InputTextDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var titleText: String? = null
    private var hintText: String? = null
    private var contentText: String? = null
    private var maxInputTextSize = 0
    private var onConfirm: ((Dialog, String?) -> Unit)? = null
    private var onCancel: ((Dialog) -> Unit)? = null

    open fun setTitleText(text: String?): InputTextDialog = apply { titleText = text }

    open fun setInputTextHintText(text: String?): InputTextDialog = apply { hintText = text }

    /** The text the input starts with. */
    open fun setContentText(text: String?): InputTextDialog = apply { contentText = text }

    /** The most characters the input takes. */
    open fun setMaxInputTextSize(size: Int): InputTextDialog = apply { maxInputTextSize = size }

    fun setOnConfirmClick(click: (Dialog, String?) -> Unit): InputTextDialog = apply { onConfirm = click }

    protected fun setOnCancelClick(click: (Dialog) -> Unit) {
        onCancel = click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cxui_dialog_input_text)
        findViewById<TextView>(R.id.cxuiDialogTitle).text = titleText
        val input = findViewById<EditText>(R.id.cxuiDialogInput)
        input.hint = hintText
        if (maxInputTextSize > 0) input.filters = arrayOf(InputFilter.LengthFilter(maxInputTextSize))
        contentText?.let {
            input.setText(it)
            input.setSelection(input.text.length)
        }
        findViewById<TextView>(R.id.cxuiDialogCancel).setOnClickListener {
            onCancel?.invoke(this) ?: dismiss()
        }
        findViewById<TextView>(R.id.cxuiDialogConfirm).setOnClickListener {
            onConfirm?.invoke(this, input.text?.toString()) ?: dismiss()
        }
    }
}
