/*
 * Shows a centred loading indicator with an optional message, a light dim behind it and a frame
 * animation on the image's background; upProgress replaces the message text later.
 */
package com.fenvonix.student.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import com.fenvonix.student.R
import com.fenvonix.student.databinding.DialogLoadingBinding

class LoadingDialog(
    context: Context,
    val message: String? = null,
    private val cancelable: Boolean = true,
    ) : Dialog(context, R.style.ProgressHUD) {

    private lateinit var binding: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A null message keeps whatever text the layout already defines.
        message?.let { binding.tvLoadingMsg.text = it }

        // With cancelable false, back presses and outside taps cannot close it, so the caller must
        // call dismiss.
        setCancelable(cancelable)

        //window dim
        window?.also {
            val layoutParams = it.attributes.apply {
                gravity = Gravity.CENTER
                // On the 0 (no dim) to 1 (opaque) scale, 0.2 darkens the content behind only
                // slightly.
                dimAmount = 0.2F
            }
            it.attributes = layoutParams
        }
    }

    /**
     * Starts the animation once the window is on screen; if the background is not an
     * AnimationDrawable, the safe cast yields null and nothing happens.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val loadingAd = binding.ivLoading.background as? AnimationDrawable
        loadingAd?.start()
    }

    fun upProgress(tipString: String) {
        binding.tvLoadingMsg.text = tipString
    }
}
