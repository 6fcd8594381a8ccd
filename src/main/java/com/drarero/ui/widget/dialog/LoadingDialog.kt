/*
 * A centred, lightly dimmed loading dialog in the ProgressHUD style. The chainable setters store
 * the message and the cancel flag, and onCreate inflates the layout and applies them, so calls
 * made after creation only change the stored fields. The spinner's frame animation starts when the
 * window's focus changes.
 */
package com.drarero.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import com.drarero.ui.R
import com.fenvonix.student.databinding.DialogLoadingBinding

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    var message: String? = null,
    private var mCancelable: Boolean = true
) : Dialog(
    context,
    R.style.ProgressHUD
) {
    /**
     * Null until onCreate runs, so upProgress and the focus callback leave the views untouched
     * before then.
     */
    private var binding: DialogLoadingBinding? = null

    fun setLoadingText(text: String) = apply { message = text }

    fun setDialogCancelable(cancelable: Boolean) = apply { mCancelable = cancelable }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DialogLoadingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            message?.let { msg ->
                it.tvLoadingMsg.text = msg
            }
            setCancelable(mCancelable)
            // Centres the window and dims what lies behind it to 20%; the edited attributes are
            // then assigned back to the window.
            window?.attributes.also { lp ->
                lp?.gravity = Gravity.CENTER
                lp?.dimAmount = 0.2f
            }.also { lp ->
                window?.attributes = lp
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        (binding?.ivLoading?.background as? AnimationDrawable)?.start()
    }
    /**
     * Shows a new text, e.g. a download's progress; before the dialog is first shown it becomes its text.
     */
    fun upProgress(tipString: String){
        message = tipString
        binding?.tvLoadingMsg?.text = tipString
    }
}
