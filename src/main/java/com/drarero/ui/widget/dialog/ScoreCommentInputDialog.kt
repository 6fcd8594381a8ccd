/*
 * Stores the title, hints and confirm callback in fields, and onCreate applies them when the
 * dialog is first shown. The dialog reuses the single-input layout: the first input takes the
 * score with a number keyboard, and the second input is made visible for the comment.
 */
package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drarero.ui.R

/**
 * Asks for a score and a comment. Confirm hands the dialog and both texts to the caller, who checks them
 * and dismisses it; cancel dismisses it.
 */
class ScoreCommentInputDialog(context: Context) : Dialog(context, R.style.CustomDialog) {

    private var titleText: String? = null
    private var scoreHint: String? = null
    private var commentHint: String? = null
    /**
     * When this is null, confirm only dismisses the dialog.
     */
    private var onConfirm: ((Dialog, String, String) -> Unit)? = null

    fun setTitleText(text: String) = apply { titleText = text }

    fun setScoreHintText(text: String) = apply { scoreHint = text }

    fun setCommentHintText(text: String) = apply { commentHint = text }

    fun setOnConfirmClick(click: (dialog: Dialog, score: String, comment: String) -> Unit) = apply { onConfirm = click }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cxui_dialog_input_text)
        findViewById<TextView>(R.id.cxuiDialogTitle).text = titleText
        val score = findViewById<EditText>(R.id.cxuiDialogInput)
        score.hint = scoreHint
        // Brings up the number keyboard, but the score still reaches the caller as text that it
        // must parse.
        score.inputType = InputType.TYPE_CLASS_NUMBER
        val comment = findViewById<EditText>(R.id.cxuiDialogInput2)
        comment.hint = commentHint
        // The second input has to be made visible because the layout is shared with the
        // single-input dialog.
        comment.visibility = View.VISIBLE
        findViewById<TextView>(R.id.cxuiDialogCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.cxuiDialogConfirm).setOnClickListener {
            // Once onConfirm is set, invoke returns Unit, which is not null, so the elvis branch
            // never runs and the dialog stays open until the caller dismisses it.
            onConfirm?.invoke(this, score.text.toString(), comment.text.toString()) ?: dismiss()
        }
    }
}
