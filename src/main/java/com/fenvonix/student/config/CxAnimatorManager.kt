/*
 * Runs a one-shot, two-step pulse on an ImageView. Each step dips its alpha to 0.9 and back over 3
 * seconds, then swaps its drawable, so the image changes at 3 s and again at 6 s.
 */
package com.fenvonix.student.config

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.fenvonix.student.R

/**
 * 动画相关
 */
object CxAnimatorManager {

    @JvmStatic
    fun addBookComments(imageView: ImageView) {
        // Step 1
        val animator1 = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.9f, 1f)
        // Keyframes 1, 0.9, 1 leave the view fully opaque when each step ends and the drawable is
        // swapped.
        animator1.duration = 3000
        animator1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.mipmap.ic_add_comments_2
                    )
                )
            }
        })

        // Step 2
        val animator2 = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0.9f, 1f)
        animator2.duration = 3000
        animator2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        imageView.context,
                        R.mipmap.ic_add_comments_1
                    )
                )
            }
        })

        // Combine animator1 and animator2
        val animatorSet = AnimatorSet()
        // Sequential play starts animator2 only after animator1 ends, so the whole set runs 6000
        // ms and the swaps land in order: ic_add_comments_2 first, then ic_add_comments_1.
        animatorSet.playSequentially(animator1, animator2)

        animatorSet.start()
    }

}
