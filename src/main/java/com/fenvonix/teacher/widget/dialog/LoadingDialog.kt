package com.fenvonix.teacher.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogLoadingBinding

/**
 * message null keeps the layout's own text, and mCancelable also decides whether back or an
 * outside tap can close the dialog.
 */
class LoadingDialog(context: Context, val message: String? = null, private val mCancelable: Boolean = true) : Dialog(
    context,
    R.style.ProgressHUD
) {
    private lateinit var binding: DialogLoadingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DialogLoadingBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            message?.let { msg ->
                it.tvLoadingMsg.text = msg
            }
            setCancelable(mCancelable)
            // The edited attributes are assigned back to the window so the centred gravity and 0.2
            // dim are applied.
            window?.attributes.also { lp ->
                lp?.gravity = Gravity.CENTER
                lp?.dimAmount = 0.2f
            }.also { lp ->
                window?.attributes = lp
            }
        }
    }

    /**
     * Runs on every focus change, gain or loss. A background that is not an AnimationDrawable is
     * left alone.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if(binding.ivLoading.background is AnimationDrawable) {
            (binding.ivLoading.background as AnimationDrawable).start()
        }
    }
    /**
     * Throws if called before onCreate, since binding is not yet set.
     */
    fun upProgress(tipString: String){
        this.binding.tvLoadingMsg.text = tipString
    }
}
